/*
 * Process-wide setup at application start. It publishes the global AppConfig, builds the ad
 * configuration and hooks the app-open manager into the activity and process lifecycles, starts
 * the ad and analytics providers, and removes ads when the stored preference says so. Activities
 * and fragments read these statics from their constructors, so all of this has to finish before
 * any BaseActivity or BaseFragment is created. onTerminate undoes the lifecycle hooks.
 */
package app.host;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.AdProvider;
import app.ads.launcher.AdLauncherActivity;
import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsProvider;
import app.analytics.AnalyticsRegistry;
import app.analytics.umeng.UmengAnalyticsProvider;
import app.consent.ConsentManager;
import app.ui.settings.FileUtils;

import com.lanbenia.jigong.main.MainActivity;
import com.qixinginc.module.smartad.AppOpenManager;
import com.qixinginc.module.smartapp.base.AppConfig;

public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // start of AppConfig
        AppConfig appConfig = new AppConfig(getApplicationContext());
        appConfig.channel = "huawei";
        appConfig.mainActivityClass = MainActivity.class;
        AppConfig.instance = appConfig;
        // end of AppConfig

        // start of AdConfig
        AdConfig adConfig = new AdConfig();
        // Debug is on when the bit with value 8 in status is set; analytics uses the same test, so
        // the two always agree.
        adConfig.debug = (appConfig.status & 8) != 0;
        adConfig.launcherActivity = AdLauncherActivity.class;
        AdManager.adConfig = adConfig;

        AppOpenManager appOpenManager = AdManager.appOpenManager;
        // Registered both for per-activity callbacks and as a process lifecycle observer;
        // onTerminate removes both registrations.
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        // end of AdConfig

        // start of AdProvider
        AdProvider adProvider = AdManager.createAdProvider();
        adProvider.init(this);
        // end of AdProvider

        // start of AnalyticsConfig
        AnalyticsConfig analyticsConfig = new AnalyticsConfig();
        analyticsConfig.providerClass = UmengAnalyticsProvider.class;
        analyticsConfig.debug = (AppConfig.instance.status & 8) != 0;
        analyticsConfig.channelName = AppConfig.instance.channel;
        AnalyticsRegistry.config = analyticsConfig;
        AnalyticsProvider analyticsProvider = AnalyticsRegistry.getProvider();
        // The Umeng preInit reads settings.debug and settings.channelName, so both must already
        // hold values when this call runs.
        analyticsProvider.preInit(this);

        // Cleared so that the first main activity, or the first fragment view, runs the provider's
        // init exactly once.
        AnalyticsRegistry.initialized = false;
        // end of AnalyticsProvider

        ConsentManager.getInstance().entries.clear();
        ConsentManager consentManager = ConsentManager.getInstance();
        String channel = AppConfig.instance.channel;

        // The preference defaults to true, so ads are removed only after it has been stored as
        // false.
        if (!FileUtils.getBoolean(this, "ads_enabled", true)) {
            AdManager.removeAds(this);
        }
    }

    @Override
    public void onTerminate() {
        AnalyticsConfig analyticsConfig = AnalyticsRegistry.config;

        AppOpenManager appOpenManager = AdManager.appOpenManager;
        unregisterActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appOpenManager);
        AdManager.initialized = false;

        super.onTerminate();
    }
}
