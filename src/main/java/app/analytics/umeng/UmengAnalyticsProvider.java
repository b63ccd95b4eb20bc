/*
 * Umeng analytics backend that loads an app id and channel from remote config or a bundled asset.
 * It pre-initialises the Umeng SDK from the application, fully initialises it from the first host
 * screen, and forwards events to MobclickAgent. preInit and attachContext both rebuild the config
 * and both read settings, so settings must be assigned before either of them runs.
 */
package app.analytics.umeng;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.AnalyticsProvider;
import app.remoteconfig.RemoteConfigManager;
import app.ui.settings.FileUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import java.util.Map;

public class UmengAnalyticsProvider extends AnalyticsProvider {
    /**
     * Replaced on each attachContext and preInit call, so it holds the remote config as it was at
     * the last such call.
     */
    public UmengConfig config;

    @Override
    public void attachContext(Context context) {
        this.context = context;
        initConfig(context);
    }

    // remote config first, bundled asset as fallback
    public final void initConfig(Context context) {
        String config = RemoteConfigManager.getString(context, "analytics_config");
        if (TextUtils.isEmpty(config)) {
            config = FileUtils.readAsset(context, "smartapp/umeng.config");
        }
        // An empty result is only logged; UmengConfig is still built from it, and the SDK calls
        // below receive whatever ids it yields.
        if (TextUtils.isEmpty(config)) {
            Log.e("umeng", "init failed, file umeng.config not found. ");
        }
        this.config = new UmengConfig(config);
        // The channel from settings overrides any channel the config text supplied, which keeps
        // Umeng's channel in step with the app's channel.
        this.config.channelName = settings.channelName;
    }

    @Override
    public void preInit(Application application) {
        initConfig(application.getApplicationContext());

        UMConfigure.setLogEnabled(settings.debug);
        UMConfigure.preInit(application.getApplicationContext(), config.appId, config.channelName);
        if (settings.debug) {
            Log.d("umeng", "preInit, appId: " + config.appId + ", channelName: " + config.channelName);
        }
    }

    @Override
    public void init() {
        // Uses the context from the last attachContext, so attachContext has to run first;
        // BaseActivity and BaseFragment both keep that order.
        UMConfigure.init(context, config.appId, config.channelName, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        UMCrash.registerUMCrashCallback(new UmengCrashCallback(this));
        if (settings.debug) {
            Log.d("umeng", "init, appId: " + config.appId + ", channelName: " + config.channelName);
        }
    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> params) {
        MobclickAgent.onEventObject(context, eventName, params);
    }
}
