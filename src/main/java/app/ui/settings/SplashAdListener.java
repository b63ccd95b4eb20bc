package app.ui.settings;

/**
 * Hears that the ad provider's start is done, and then leaves the splash for the main screen.
 */
public final class SplashAdListener implements AdLoadCallback {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        activity.getWindow().getDecorView().post(new OpenAppRunnable(activity));
    }
}
