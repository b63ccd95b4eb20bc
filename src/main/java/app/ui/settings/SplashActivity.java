package app.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentFactory;

import com.lanbenia.jigong.R;
import com.qixinginc.module.smartad.AppOpenManager;
import com.qixinginc.module.smartapp.base.AppConfig;

import app.ads.AdManager;
import app.remoteconfig.RemoteConfigManager;
import app.ui.MissingConfigApi;
import app.ui.ResultCallback;
import app.util.PackageUtils;

/**
 * Launch screen. It shows the privacy dialog until it is accepted, and after that shows the home
 * fragment directly.
 */
public class SplashActivity extends a.b.b.j {
    /**
     * reportLaunch sends nothing until both ready and homeShown are true.
     */
    public boolean ready = false;
    public boolean homeShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 8 is Window.FEATURE_ACTION_BAR
        getWindow().requestFeature(8);
        // Window features must be requested before super.onCreate and setContentView add content.
        a.b.b.a_2 actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.f();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartapp_defaultstyle_index);

        // Reset the app-open ad state
        AppOpenManager appOpenManager = AdManager.appOpenManager;
        // AdManager.appOpenManager is static, so this resets state left over from an earlier
        // launch in the same process.
        appOpenManager.loadTime = 0L;
        appOpenManager.isShowingAd = false;
        appOpenManager.isLoadingAd = false;
    }

    /**
     * Reached directly on later launches, or from the privacy dialog's agree callback. It swaps
     * HomeFragment into the container, then starts ads with a listener back to this activity.
     */
    public void showHomeFragment() {
        homeShown = true;
        reportLaunch();

        a.n.b.w supportFragmentManager = getSupportFragmentManager();
        a.n.b.a_2 backStackRecord = new a.n.b.a_2(supportFragmentManager);
        FragmentFactory fragmentFactory = backStackRecord.a_5;
        if (fragmentFactory == null) {
            throw new IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
        }
        ClassLoader classLoader = backStackRecord.b_4;
        if (classLoader == null) {
            throw new IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment");
        }
        // Op 2 replaces the fragment in the container
        backStackRecord.f(R.id.fragment_container_view, fragmentFactory.a(classLoader, HomeFragment.class.getName()), null, 2);
        backStackRecord.d();

        AdManager.createAdProvider().init(getApplicationContext(), new SplashAdListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        AppConfig config = AppConfig.instance;
        // Remote config is refreshed on every start, not only on the first one.
        // PrivacyPolicyCallback receives the result.
        new RemoteConfigManager(this).update(config.appId, config.channel, PackageUtils.getVersionCode(getApplicationContext()), new PrivacyPolicyCallback(this));

        // A stored true skips the privacy dialog. A missing key reads as false, so the dialog is
        // shown.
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
                    // Declining closes the splash without showing any further screen.
                    finish();
                }
            };

            final a.n.b.w fragmentManager = getSupportFragmentManager();
            fragment.show(fragmentManager, "privacyPolicy");
        }
    }

    /**
     * Each call builds a new API client at AppConfig.instance.baseUrl. Exceptions thrown while
     * building or queuing the report are swallowed, and the splash continues either way.
     */
    public final void reportLaunch() {
        if (ready && homeShown) {
            g.v.b_2 retrofitBuilder = new g.v.b_2();
            g.a0.a.a_2 converterFactory = g.a0.a.a_2.c();
            retrofitBuilder.c.add(converterFactory);
            retrofitBuilder.a(AppConfig.instance.baseUrl);
            MissingConfigApi api = retrofitBuilder.b().b(MissingConfigApi.class);
            try {
                AppConfig config = AppConfig.instance;
                api.report(config.appKey, config.appId, getPackageName(), AppConfig.instance.channel,
                        String.valueOf(PackageUtils.getVersionCode(this)),
                        PackageUtils.getDeviceId(this)).T(new ResultCallback(null));
            } catch (Exception e) {
            }
        }
    }
}
