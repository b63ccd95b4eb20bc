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
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.lanbenia.jigong.R;

import app.consent.ConsentItem;
import app.consent.ConsentManager;
import app.ui.SmartFragment;
import app.util.PackageUtils;

/**
 * Settings screen. It hosts the preference list in R.id.settings and a banner in banner_container.
 */
public class SettingsFragment extends SmartFragment {

    public static class SettingsPreferenceFragment extends a.t.f_2 {

        @Override
        public void b(Bundle bundle, String s) {
            // Inflate the preferences XML and set it as this fragment's screen
            PreferenceManager preferenceManager = this.b_4;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = getContext();
            preferenceManager.e = true;
            a.t.i inflater = new a.t.i(context, preferenceManager);
            XmlResourceParser xml = inflater.getContext().getResources()
                    .getXml(R.xml.smartapp_defaultstyle_settings_preferences);
            Preference inflated;
            try {
                inflated = inflater.c(xml, null);
            } finally {
                // The parser is closed even if inflation throws.
                xml.close();
            }
            PreferenceScreen screen = (PreferenceScreen) inflated;
            Preference root = screen;
            root.p(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.d;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.e = false;
            // The key must exist and name a PreferenceScreen. A missing key fails the instanceof
            // check and throws too.
            if (s != null) {
                root = screen.I(s);
                if (!(root instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + s + " is not a PreferenceScreen");
                }
            }
            PreferenceScreen rootScreen = (PreferenceScreen) root;
            PreferenceManager manager = this.b_4;
            PreferenceGroup oldScreen = manager.g;
            boolean changed;
            // Only a different screen replaces the current one. The same screen leaves the state
            // and the queued message untouched.
            if (rootScreen != oldScreen) {
                if (oldScreen != null) {
                    oldScreen.t();
                }
                manager.g = rootScreen;
                changed = true;
            } else {
                changed = false;
            }
            if (changed && rootScreen != null) {
                d = true;
                // At most one message 1 is queued, even if this runs again before it is handled.
                if (e && !this.g.hasMessages(1)) {
                    this.g.obtainMessage(1).sendToTarget();
                }
            }

            // Lookups return null when the XML lacks a key, and such items are simply left
            // unwired.
            Preference privacyPolicyPreference = a("privacy_policy");
            if (privacyPolicyPreference != null) {
                privacyPolicyPreference.e = new PrivacyPolicyClickListener(this);
            }

            Preference termsServicePreference = a("terms_service");
            if (termsServicePreference != null) {
                termsServicePreference.e = new TermsServiceClickListener(this);
            }

            Preference feedbackPreference = a("feedback");
            if (feedbackPreference != null) {
                feedbackPreference.e = new FeedbackClickListener(this);
            }

            Preference aboutPreference = a("about");
            if (aboutPreference != null) {
                // The summary shows the version name through a formatted string resource.
                aboutPreference.E(getString(R.string.smartapp_default_style_app_version, PackageUtils.getVersionName(requireContext())));
                aboutPreference.e = new AboutClickListener(this);
            }

            Preference pref = a("remove_ads");
            if (pref != null) {
                // Offer "remove ads" only while ads are on and an item grants it
                boolean showRemoveAd = true;
                if (FileUtils.getBoolean(requireActivity(), "ads_enabled", true)) {
                    boolean granted = false;
                    for (ConsentItem item : ConsentManager.getInstance().getItems()) {
                        if (item.isGranted("remove_ads")) {
                            granted = true;
                        }
                        // Stops at the first item that grants it.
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
                    pref.e = new RemoveAdsClickListener(this, pref);
                } else {
                    this.b_4.g.L(pref);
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

        // Only on first creation. After recreation the child fragment is restored, and adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            a.n.b.w childFragmentManager = getChildFragmentManager();
            a.n.b.e0 transaction = new a.n.b.a_2(childFragmentManager);
            transaction.g(R.id.settings, new SettingsPreferenceFragment());
            transaction.d();
        }

        ViewGroup adContainer = view.findViewById(R.id.banner_container);
        // The banner is requested on every view creation, including after recreation.
        adHelper.showBanner("banner_default", adContainer);
    }
}
