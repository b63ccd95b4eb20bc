/*
 * Shared no-op OK handler: the AlertDialog dismisses itself after the click, so nothing more is
 * needed.
 */
package app.ui.settings;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
