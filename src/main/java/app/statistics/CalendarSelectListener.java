/*
 * Converts a day picked in the calendar view into local-midnight epoch milliseconds and asks the
 * records activity for that day's record.
 */
package app.statistics;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

public class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {

    public final ProjectRecordsActivity activity;

    public CalendarSelectListener(ProjectRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        // Starting from epoch 0 and then setting every field down to milliseconds removes any
        // trace of the current time. The view's month is 1-based, so it is reduced by one.
        midnight.setTimeInMillis(0L);
        midnight.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 0, 0, 0);
        midnight.set(java.util.Calendar.MILLISECOND, 0);
        // Uses the same midnight form that ProjectObserver passes for today.
        this.activity.queryDayRecord(midnight.getTimeInMillis());
    }
}
