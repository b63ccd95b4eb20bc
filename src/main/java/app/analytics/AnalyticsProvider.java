/*
 * Abstract analytics backend with lifecycle hooks: the application calls preInit once, hosting
 * activities and fragments call attachContext before init, and subclasses turn trackEvent into a
 * real send.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public abstract class AnalyticsProvider {
    /**
     * 在 Application#onCreate 中进行调用
     */
    public void preInit(Application application) {
    }

    /**
     * 在 BaseActivity#onCreate 中进行调用
     */
    public void init() {
    }

    public Context context;
    public AnalyticsConfig settings;

    public void attachContext(Context context) {
        this.context = context;
    }

    public abstract void trackEvent(String eventName, Map<String, Object> params);
}
