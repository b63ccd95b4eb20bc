/*
 * Base class for an ad network. The optional steps have defaults: the privacy check passes at
 * once, both init methods need nothing, and release does nothing. Subclasses must supply loading
 * and the show methods for banner, interstitial, reward and app-open ads.
 * AdManager.createAdProvider sets config right after construction; activity stays null until
 * attachActivity is called.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.settings.AdLoadCallback;
import app.ui.settings.PrivacyCallback;
import app.ui.settings.RewardCallback;

public abstract class AdProvider {

    /**
     * The default passes the privacy check with true, synchronously on the caller's thread, so
     * code that waits for this callback continues at once.
     */
    public void checkPrivacy(Context context, PrivacyCallback callback) {
        callback.onResult(true);
    }

    public void init(Application application) {
    }

    /**
     * Starts the provider for the splash screen. The default has nothing to start and reports
     * done at once, on the calling thread.
     */
    public void init(Context context, AdLoadCallback callback) {
        callback.onResult(true);
    }

    public void attachActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract String providerName();

    /**
     * Implementations report success or failure for placementId through callback.
     */
    public abstract void loadAd(final String placementId, final AdLoadCallback callback);

    public abstract boolean showInterstitial(String placementId, Activity activity);

    public abstract boolean showRewardAd(String placementId, RewardCallback callback);

    public abstract boolean showAppOpen(Activity activity);

    public void release() {
    }

    public abstract void showBanner(String placementId, ViewGroup container);


    /**
     * Set only by attachActivity; it is null until then.
     */
    public FragmentActivity activity;
    /**
     * Assigned by AdManager.createAdProvider, so it is null on a provider built any other way.
     */
    public AdConfig config;
}
