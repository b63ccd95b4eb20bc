/*
 * Turns the result of a feedback send into an alert dialog on the fragment's activity. On success
 * it shows a completion message whose OK finishes the activity. On failure it shows an error
 * message whose OK only closes the dialog and leaves the form open.
 */
package app.ui.settings;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lanbenia.jigong.R;

import app.ui.ReportListener;

public final class FeedbackResultCallback implements ReportListener {

    public final FeedbackFragment fragment;

    public FeedbackResultCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReported(boolean success) {
        if (!fragment.isAdded()) {
            // The user left the screen before the reply came: there is nothing to show it on.
            return;
        }
        String message;
        AlertDialog.Builder builder;
        DialogInterface.OnClickListener listener;
        if (success) {
            builder = new AlertDialog.Builder(fragment.requireActivity());
            message = fragment.getString(R.string.smartapp_default_style_feedback_toast_send_complete);
            builder.setMessage(message);
            listener = new FinishActivityListener(fragment);
        } else {
            builder = new AlertDialog.Builder(fragment.requireActivity());
            message = fragment.getString(R.string.smartapp_default_style_feedback_toast_send_failed);
            builder.setMessage(message);
            listener = EmptyDialogDismissListener.instance;
        }
        // Both branches share this step, and android.R.string.ok is the platform's own OK label,
        // so no app string is needed.
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.create().show();
    }
}
