/*
 * Shows interstitial ads over this screen's lifetime. Both ad slots are loaded in onCreate, and
 * the home ad is shown on each resume once homeAdReady is set. A back press first tries the exit
 * ad and does a normal back only when that ad is not shown.
 */
package app.ui.settings;

import android.os.Bundle;

public class AdHomeActivity extends BaseAdActivity {

    public boolean resumed;
    public boolean homeAdReady;

    /**
     * Calls the base back handling directly and skips this class's onBackPressed, so the exit ad
     * is not requested a second time.
     */
    public void onExitAdClosed(boolean paused) {
        super.onBackPressed();
    }

    public final void showHomeAd() {
        if (isFinishing()) {
            return;
        }

        if (!resumed) {
            return;
        }

        if (homeAdReady) {
            ads.showInterstitial("ad_popup_home_page", this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ads.loadAd("ad_popup_exit_app", null);
        ads.loadAd("ad_popup_home_page", new HomeAdListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        showHomeAd();
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        boolean showExitAd = ads.showInterstitial("ad_popup_exit_app", this);
        if (!showExitAd) {
            super.onBackPressed();
        }
    }
}
