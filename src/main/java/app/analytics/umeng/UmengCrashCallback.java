package app.analytics.umeng;

import com.umeng.umcrash.UMCrashCallback;

/**
 * Adds the app id and channel of the provider's config to each crash report.
 */
public class UmengCrashCallback implements UMCrashCallback {
    public final UmengAnalyticsProvider provider;

    public UmengCrashCallback(UmengAnalyticsProvider provider) {
        this.provider = provider;
    }

    @Override
    public String onCallback() {
        return "appId: " + provider.config.appId + ", channelName: " + provider.config.channelName;
    }
}
