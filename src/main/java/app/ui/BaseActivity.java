/*
 * Base for app screens. Each activity gets its ad and analytics providers at construction and
 * attaches them in onCreate. Only the main activity class also enables app-open ads and runs the
 * one-time analytics init and privacy check.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AdProvider;
import app.analytics.AnalyticsProvider;
import app.analytics.AnalyticsRegistry;
import app.consent.ConsentManager;

import com.qixinginc.module.smartapp.base.AppConfig;

public abstract class BaseActivity extends AppCompatActivity {
    public final AdProvider ads;
    public final AnalyticsProvider analytics;

    /**
     * Runs before onCreate, so the ad manager and the analytics registry must already be
     * configured by the application.
     */
    public BaseActivity() {
        ads = AdManager.createAdProvider();
        analytics = AnalyticsRegistry.getProvider();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ads.attachActivity(this);

        analytics.attachContext(this);

        if (getClass() == AppConfig.instance.mainActivityClass) {
            if (!AdManager.initialized) {
                AdManager.initialized = true;
            }

            // Set on every creation of the main activity, not only the first one.
            AdManager.appOpenManager.enabled = true;

            if (!AnalyticsRegistry.initialized) {
                analytics.init();
                AnalyticsRegistry.initialized = true;
            }

            if (!ConsentManager.getInstance().checked) {
                ConsentManager.getInstance().checkPrivacy(this);
                ConsentManager.getInstance().checked = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        ads.release();

        super.onDestroy();
    }
}
