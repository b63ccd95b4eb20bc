package app.analytics;

/**
 * Creates the configured analytics provider. Any failure falls back to NoopAnalyticsProvider, and
 * either way the provider gets the shared config as its settings.
 */
public class AnalyticsRegistry {

    public static AnalyticsConfig config = new AnalyticsConfig();
    public static boolean initialized = false;

    public static AnalyticsProvider getProvider() {
        AnalyticsProvider provider;
        try {
            provider = config.providerClass.newInstance();
        } catch (Exception e) {
            provider = new NoopAnalyticsProvider();
        }
        provider.settings = config;
        return provider;
    }
}
