/*
 * Click handler for the feedback screen's no button that finishes the whole host activity, not
 * only the fragment.
 */
package app.ui.settings;

import android.view.View;

public final class CloseFeedbackListener implements View.OnClickListener {

    public final FeedbackFragment fragment;

    public CloseFeedbackListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requireActivity().finish();
    }
}
