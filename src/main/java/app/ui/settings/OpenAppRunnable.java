/*
 * Leaves the splash screen for the configured main activity. It starts that activity, finishes the
 * splash, then passes 0, 0 to overridePendingTransition to drop the switch animation.
 */
package app.ui.settings;

import android.content.Intent;

import com.qixinginc.module.smartapp.base.AppConfig;

public final class OpenAppRunnable implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, AppConfig.instance.mainActivityClass));
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public OpenAppRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
