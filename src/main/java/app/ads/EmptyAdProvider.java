/*
 * Provider used when the configured provider can't be created or ads are removed. It loads and
 * shows nothing. Every show method returns false, and loadAd and showRewardAd give a false result
 * to any callback passed to them, so callers finish their flow instead of waiting.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.ui.settings.AdLoadCallback;
import app.ui.settings.RewardCallback;

/**
 * 空实现，在广告商无法创建或广告被移除时使用
 */
public class EmptyAdProvider extends AdProvider {

    @Override
    public String providerName() {
        return "empty";
    }

    @Override
    public void loadAd(final String placementId, final AdLoadCallback callback) {
        // A null callback is accepted and simply gets no result.
        if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public boolean showInterstitial(final String placementId, final Activity activity) {
        return false;
    }

    @Override
    public boolean showRewardAd(final String placementId, RewardCallback callback) {
        if (callback != null) {
            // The false result goes to the callback's rewardListener field, so a non-null callback
            // needs that field set.
            callback.rewardListener.onResult(false);
        }
        return false;
    }

    @Override
    public boolean showAppOpen(Activity activity) {
        return false;
    }

    @Override
    public void showBanner(String placementId, ViewGroup container) {

    }
}
