/*
 * Keeps one shared ad configuration and builds ad providers from the provider class it names.
 * createAdProvider creates that class by reflection and falls back to EmptyAdProvider if creation
 * throws. removeAds switches the configured class to EmptyAdProvider, clears adsEnabled and sends
 * a local broadcast. Only providers created after that call are empty ones; providers created
 * earlier keep their type.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qixinginc.module.smartad.AppOpenManager;

/**
 * 广告管理器
 * <p>
 * 持有广告配置 (AdConfig)，负责创建具体的广告商实现 (AdProvider)
 */
public class AdManager {

    /**
     * Any exception during creation yields an EmptyAdProvider. That includes a null providerClass
     * (NullPointerException) and a class without an accessible no-argument constructor. Both
     * branches then get the same shared adConfig object, so every provider sees later changes to
     * it.
     */
    public static AdProvider createAdProvider() {
        AdProvider provider;
        try {
            provider = adConfig.providerClass.newInstance();
        } catch (Exception e) {
            provider = new EmptyAdProvider();
        }
        provider.config = adConfig;
        return provider;
    }

    public static void removeAds(Context context) {
        // The class is swapped before the broadcast, so a receiver that calls createAdProvider in
        // response already gets an empty provider.
        adConfig.providerClass = EmptyAdProvider.class;
        adsEnabled = false;
        // The application context is used so that the process-wide broadcaster never keeps a
        // reference to an Activity.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(new Intent("com.qixinginc.module.smartad.ACTION_ADS_REMOVED"));
    }

    public static AdConfig adConfig = new AdConfig();
    public static final AppOpenManager appOpenManager = new AppOpenManager();
    public static boolean initialized = false;
    public static boolean adsEnabled = true;
}
