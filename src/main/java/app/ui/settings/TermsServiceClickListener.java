package app.ui.settings;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

import com.qixinginc.module.smartapp.base.SmartFragmentActivity;

import app.ui.PolicyLoader;
import app.ui.WebPageFragment;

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
        Intent intent = new Intent(activity, SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name", WebPageFragment.class.getName());
        intent.putExtra("extra_data", PolicyLoader.getTermsOfService(activity));
        activity.startActivity(intent);
        return true;
    }
}
