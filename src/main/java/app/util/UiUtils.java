package app.util;

import android.app.Dialog;
import android.os.SystemClock;
import android.text.Editable;
import android.widget.EditText;

/**
 * The app's own small helpers: a guard against fast repeated clicks, dialog show and dismiss, and a
 * decimal limit for number inputs.
 */
public final class UiUtils {

    /** Clicks closer together than this are taken as one. */
    public static final long CLICK_INTERVAL_MS = 500;

    private static long lastClickTime = -CLICK_INTERVAL_MS;

    private UiUtils() {
    }

    /** Returns true when this click follows the last one too fast and is to be ignored. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Dismisses the dialog if it is showing. */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the dialog if it is not showing yet. */
    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Keeps at most {@code decimals} digits after the decimal point of the typed number; a leading
     * "." becomes "0.", so that the text parses as a number.
     */
    public static void limitDecimals(EditText editText, Editable s, int decimals) {
        if (s == null) {
            return;
        }
        if (s.toString().startsWith(".")) {
            s.insert(0, "0");
        }
        String text = s.toString();
        int point = text.indexOf('.');
        if (point >= 0 && text.length() - point - 1 > decimals) {
            s.delete(point + decimals + 1, text.length());
            if (editText != null) {
                editText.setSelection(editText.getText().length());
            }
        }
    }
}
