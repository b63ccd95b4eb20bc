package app.analytics;

/**
 * 统计配置: which provider AnalyticsRegistry creates, and the settings it reads.
 */
public class AnalyticsConfig {
    public Class<? extends AnalyticsProvider> providerClass;
    public boolean debug;
    public String channelName;
}
