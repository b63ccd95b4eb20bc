/*
 * Confirm button of the re-record dialog. It passes the already marked date to
 * NewRecordActivity.selectDate, using the activity held by the intercept listener, then dismisses
 * the dialog.
 */
package app.project.listener;

import android.content.DialogInterface;

import com.haibin.calendarview.Calendar;
import com.lanbenia.jigong.project.NewRecordActivity;

public final class ReRecordConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Used only to reach its activity field.
     */
    public final CalendarInterceptListener listener;
    public final Calendar calendar;

    public ReRecordConfirmListener(CalendarInterceptListener interceptListener, Calendar calendar) {
        this.listener = interceptListener;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NewRecordActivity.selectDate(listener.activity, calendar);
        dialogInterface.dismiss();
    }
}
