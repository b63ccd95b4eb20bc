/*
 * Opens the terms of service through PrivacyPolicyClickListener.showPolicy, so both policy items
 * share one screen launch and differ only in the HTML that PolicyLoader returns.
 */
package app.ui.settings;

import android.app.Activity;

import androidx.preference.Preference;

import app.ui.PolicyLoader;

/**
 * The terms of service item: shows the filled-in terms HTML in a WebPageFragment.
 */
public final class TermsServiceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment.SettingsPreferenceFragment fragment;

    public TermsServiceClickListener(SettingsFragment.SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Activity activity = fragment.requireActivity();
        PrivacyPolicyClickListener.showPolicy(activity, PolicyLoader.getTermsOfService(activity));
        return true;
    }
}
