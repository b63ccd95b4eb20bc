/*
 * OK handler for the successful-feedback dialog: it finishes the activity hosting the feedback
 * fragment, which closes the form once its text has been sent.
 */
package app.ui.settings;

import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final FeedbackFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.requireActivity().finish();
    }

    public FinishActivityListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }
}
