package app.ui;

import androidx.annotation.LayoutRes;

/**
 * BaseFragment under the name the settings screens use.
 */
public abstract class SmartFragment extends BaseFragment {
    public SmartFragment() {
        super();
    }

    public SmartFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }
}
