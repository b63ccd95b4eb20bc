/*
 * Subclass of app.ui.settings.BaseFragment that adds nothing of its own.
 */
package app.host;

import app.ui.settings.BaseFragment;

public class AdsAdapter extends BaseFragment {
}
