/*
 * Launch screen: on its first start it asks RemoteConfigManager to refresh the remote config. It
 * then shows the home fragment directly, or first asks for privacy consent in a dialog and
 * finishes the activity if the user declines. Showing the home fragment starts ad provider setup
 * and tries a launch report, which is sent only when both ready and homeShown are true.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import com.lanbenia.jigong.R;
import com.qixinginc.module.smartad.AppOpenManager;
import com.qixinginc.module.smartapp.base.AppConfig;

import app.ads.AdManager;
import app.remoteconfig.RemoteConfigManager;
import app.ui.MissingConfigApi;
import app.ui.ResultCallback;
import app.util.PackageUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {
    /**
     * Must be true, together with homeShown, before reportLaunch sends anything.
     */
    public boolean ready = false;
    public boolean homeShown = false;
    /**
     * Set by the first onStart. A later start of this screen, back from the background, keeps the
     * home fragment or the privacy dialog it shows, and sends no second report.
     */
    public boolean started = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartapp_defaultstyle_index);

        // Reset the app-open ad state
        AppOpenManager appOpenManager = AdManager.appOpenManager;
        // Clears the app-open manager's load time and its showing and loading flags on each
        // creation of this screen.
        appOpenManager.loadTime = 0L;
        appOpenManager.isShowingAd = false;
        appOpenManager.isLoadingAd = false;
    }

    public void showHomeFragment() {
        // Set before reportLaunch, whose check needs it.
        homeShown = true;
        reportLaunch();

        // HomeFragment is given by class with no arguments and replaces whatever is in
        // fragment_container_view.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, HomeFragment.class, null).commit();

        AdManager.createAdProvider().init(getApplicationContext(), new SplashAdListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (started) {
            return;
        }
        started = true;
        AppConfig config = AppConfig.instance;
        // Remote config is refreshed on every launch, not only on the first one.
        // PrivacyPolicyCallback receives the result.
        new RemoteConfigManager(this).update(config.appId, config.channel, PackageUtils.getVersionCode(getApplicationContext()), new PrivacyPolicyCallback(this));

        // A stored true for "first_install_versioncode" skips the privacy dialog; false is passed
        // as the default.
        boolean firstInstall = FileUtils.getBoolean(getApplicationContext(), "first_install_versioncode", false);
        if (firstInstall) {
            showHomeFragment();
        } else {
            PrivacyPolicyDialog fragment = new PrivacyPolicyDialog();
            fragment.listener = new PrivacyPolicyDialog.PrivacyPolicyListener() {
                @Override
                public void onAgree() {
                    showHomeFragment();
                }

                @Override
                public void onDisagree() {
                    finish();
                }
            };

            final FragmentManager fragmentManager = getSupportFragmentManager();
            // The dialog is shown under the tag "privacyPolicy"; agreeing shows the home fragment
            // and declining finishes the activity.
            fragment.show(fragmentManager, "privacyPolicy");
        }
    }

    public final void reportLaunch() {
        if (ready && homeShown) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            retrofitBuilder.addConverterFactory(converterFactory);
            retrofitBuilder.baseUrl(AppConfig.instance.baseUrl);
            MissingConfigApi api = retrofitBuilder.build().create(MissingConfigApi.class);
            try {
                AppConfig config = AppConfig.instance;
                // Sends the app key and id, the package name, the channel, the version code as
                // text and the device id, and ResultCallback is created with null. Any exception
                // while building or queueing the call is swallowed, so the launch goes on.
                api.reportMissingConfig(config.appKey, config.appId, getPackageName(), AppConfig.instance.channel,
                        String.valueOf(PackageUtils.getVersionCode(this)),
                        PackageUtils.getDeviceId(this)).enqueue(new ResultCallback(null));
            } catch (Exception e) {
            }
        }
    }
}
