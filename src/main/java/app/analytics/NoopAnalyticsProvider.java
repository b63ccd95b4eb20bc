/*
 * Analytics backend that drops every event and keeps the default empty lifecycle hooks.
 */
package app.analytics;

import java.util.Map;

public class NoopAnalyticsProvider extends AnalyticsProvider {
    @Override
    public void trackEvent(String eventName, Map<String, Object> params) {
    }
}
