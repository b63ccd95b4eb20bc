/*
 * Listener that the splash screen hands to RemoteConfigManager.update; it holds a reference to
 * that SplashActivity.
 */
package app.ui.settings;

import app.remoteconfig.RemoteConfigManager;

public final class PrivacyPolicyCallback implements RemoteConfigManager.UpdateListener {

    public final SplashActivity activity;

    public PrivacyPolicyCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
