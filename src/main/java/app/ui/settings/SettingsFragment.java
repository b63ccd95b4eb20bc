/*
 * Settings screen: the outer fragment hosts a banner ad and, on first creation, adds a nested
 * preference fragment. That nested fragment loads the preference XML and attaches a click listener
 * to each entry it finds. Entries absent from the XML are skipped, and the about entry also shows
 * the version name. The remove-ads entry is dropped from the screen unless ads are enabled and a
 * consent item grants it.
 */
package app.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.lanbenia.jigong.R;

import app.consent.ConsentItem;
import app.consent.ConsentManager;
import app.ui.SmartFragment;
import app.util.PackageUtils;

public class SettingsFragment extends SmartFragment {

    /**
     * Static so the fragment manager can recreate it by class after a configuration change, which
     * a non-static inner class would not allow.
     */
    public static class SettingsPreferenceFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle bundle, String s) {
            // Inflate the preferences XML and set it as this fragment's screen
            setPreferencesFromResource(R.xml.smartapp_defaultstyle_settings_preferences, s);

            // findPreference returns null when the XML has no entry with that key, so each lookup
            // is guarded.
            Preference privacyPolicyPreference = findPreference("privacy_policy");
            if (privacyPolicyPreference != null) {
                privacyPolicyPreference.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
            }

            Preference termsServicePreference = findPreference("terms_service");
            if (termsServicePreference != null) {
                termsServicePreference.setOnPreferenceClickListener(new TermsServiceClickListener(this));
            }

            Preference feedbackPreference = findPreference("feedback");
            if (feedbackPreference != null) {
                feedbackPreference.setOnPreferenceClickListener(new FeedbackClickListener(this));
            }

            Preference aboutPreference = findPreference("about");
            if (aboutPreference != null) {
                aboutPreference.setSummary(getString(R.string.smartapp_default_style_app_version, PackageUtils.getVersionName(requireContext())));
                aboutPreference.setOnPreferenceClickListener(new AboutClickListener(this));
            }

            Preference pref = findPreference("remove_ads");
            if (pref != null) {
                // Offer "remove ads" only while ads are on and an item grants it
                boolean showRemoveAd = true;
                // Reads the "ads_enabled" flag, with true passed as the default; when it is false
                // the entry is removed without checking consent.
                if (FileUtils.getBoolean(requireActivity(), "ads_enabled", true)) {
                    boolean granted = false;
                    // Stops at the first item granting "remove_ads"; an empty item list leaves
                    // granted false, so the entry is removed.
                    for (ConsentItem item : ConsentManager.getInstance().getItems()) {
                        if (item.isGranted("remove_ads")) {
                            granted = true;
                        }
                        if (granted) {
                            break;
                        }
                    }
                    if (!granted) {
                        showRemoveAd = false;
                    }
                } else {
                    showRemoveAd = false;
                }

                if (showRemoveAd) {
                    pref.setOnPreferenceClickListener(new RemoveAdsClickListener(this, pref));
                } else {
                    getPreferenceScreen().removePreference(pref);
                }
            }
        }
    }

    public SettingsFragment() {
        super(R.layout.smartapp_defaultstyle_settings_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On recreation the child fragment manager restores the nested fragment itself, and
        // replacing it again would throw away that restored instance.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.settings, new SettingsPreferenceFragment()).commit();
        }

        // The banner goes into banner_container through the inherited ads object, on every view
        // creation including recreation.
        ViewGroup adContainer = view.findViewById(R.id.banner_container);
        ads.showBanner("banner_default", adContainer);
    }
}
