package app.ui.settings;

/**
 * Marks the home popup as loaded, and shows it now if the home screen is in the foreground.
 */
public final class HomeAdListener implements AdLoadCallback {
    public final AdHomeActivity activity;

    public HomeAdListener(AdHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            activity.homeAdReady = true;
            activity.showHomeAd();
        }
    }
}
