package app.ui.settings;

import android.content.Context;

import androidx.preference.Preference;

import app.ads.AdManager;
import app.ui.SmartFragment;

/**
 * The remove-ads item: offers removing ads through the ad provider's reward ad. Only a granted
 * reward removes them, stores "ads_enabled" false and takes the item off the list.
 */
public final class RemoveAdsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment.SettingsPreferenceFragment fragment;
    public final Preference pref;

    public RemoveAdsClickListener(SettingsFragment.SettingsPreferenceFragment fragment, Preference pref) {
        this.fragment = fragment;
        this.pref = pref;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = fragment.requireContext().getApplicationContext();
        // The settings page that hosts this list holds the ad provider.
        SmartFragment page = (SmartFragment) fragment.requireParentFragment();
        page.ads.showRewardAd("ad_reward_remove_ads", new RewardCallback(granted -> {
            if (granted) {
                AdManager.removeAds(context);
                FileUtils.putBoolean(context, "ads_enabled", false);
                fragment.getPreferenceScreen().removePreference(pref);
            }
        }));
        return true;
    }
}
