/*
 * Shared no-op OK handler for the failed-feedback dialog: the dialog closes itself and the user
 * stays on the form.
 */
package app.ui.settings;

import android.content.DialogInterface;

public final class EmptyDialogDismissListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogDismissListener instance = new EmptyDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
