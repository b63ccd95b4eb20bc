package app.ads;

import android.app.Activity;

/**
 * 广告配置: the provider class that AdManager creates, debug mode and the launcher activity.
 */
public class AdConfig {
    public Class<? extends AdProvider> providerClass = EmptyAdProvider.class;
    public boolean debug;
    public Class<? extends Activity> launcherActivity;
}
