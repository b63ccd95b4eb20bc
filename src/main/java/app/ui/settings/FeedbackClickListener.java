/*
 * Opens the feedback screen when its preference is tapped, by starting SmartFragmentActivity with
 * FeedbackFragment's class name in the extra_fragment_class_name extra.
 */
package app.ui.settings;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

import com.qixinginc.module.smartapp.base.SmartFragmentActivity;

/**
 * The feedback item: opens FeedbackFragment inside a SmartFragmentActivity.
 */
public final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment.SettingsPreferenceFragment fragment;

    public FeedbackClickListener(SettingsFragment.SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // requireActivity throws IllegalStateException if the settings fragment is detached.
        Activity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name", FeedbackFragment.class.getName());
        activity.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
