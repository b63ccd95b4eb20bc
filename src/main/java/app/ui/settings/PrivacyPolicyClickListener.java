package app.ui.settings;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

import com.qixinginc.module.smartapp.base.SmartFragmentActivity;

import app.ui.PolicyLoader;
import app.ui.WebPageFragment;

/**
 * The privacy policy item: shows the filled-in policy HTML in a WebPageFragment.
 */
public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment.SettingsPreferenceFragment fragment;

    public PrivacyPolicyClickListener(SettingsFragment.SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Activity activity = fragment.requireActivity();
        showPolicy(activity, PolicyLoader.getPrivacyPolicy(activity));
        return true;
    }

    /** Shows a policy's HTML in a WebPageFragment; the terms of service item uses it too. */
    public static void showPolicy(Activity activity, String html) {
        Intent intent = new Intent(activity, SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name", WebPageFragment.class.getName());
        intent.putExtra("extra_data", html);
        activity.startActivity(intent);
    }
}
