/*
 * Fragment counterpart of BaseActivity. It does the same provider setup when the view is created
 * rather than in onCreate, and it has no main-class check, so whichever fragment view appears
 * first triggers the one-time ad, analytics and privacy steps.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.ads.AdProvider;
import app.analytics.AnalyticsProvider;
import app.analytics.AnalyticsRegistry;
import app.consent.ConsentManager;

public abstract class BaseFragment extends Fragment {
    public final AdProvider ads;
    public final AnalyticsProvider analytics;

    public BaseFragment() {
        super();
        ads = AdManager.createAdProvider();
        analytics = AnalyticsRegistry.getProvider();
    }

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        ads = AdManager.createAdProvider();
        analytics = AnalyticsRegistry.getProvider();
    }

    @Override
    public void onDestroyView() {
        // Releasing with the view ties the ad to each view's lifetime; a fragment returning from
        // the back stack is attached again in onViewCreated.
        ads.release();

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ads.attachActivity(requireActivity());
        // Unlike BaseActivity, app-open ads are enabled only on this first pass.
        if (!AdManager.initialized) {
            AdManager.appOpenManager.enabled = true;
            AdManager.initialized = true;
        }

        analytics.attachContext(requireContext());
        if (!AnalyticsRegistry.initialized) {
            analytics.init();
            AnalyticsRegistry.initialized = true;
        }

        if (!ConsentManager.getInstance().checked) {
            ConsentManager.getInstance().checkPrivacy(requireActivity());
            ConsentManager.getInstance().checked = true;
        }
    }
}
