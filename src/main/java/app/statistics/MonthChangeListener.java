/*
 * When the calendar pages to another month, updates the month and year labels and requests that
 * month's records.
 */
package app.statistics;

import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

public class MonthChangeListener implements CalendarView.OnMonthChangeListener {
    public final ProjectRecordsActivity activity;

    public MonthChangeListener(ProjectRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The month arrives 1-based, so it is shown as is and passed on unchanged.
        activity.binding.calendar.monthText.setText(month + "月");
        activity.binding.calendar.yearText.setText(year + "年");
        activity.queryMonthRecords(year, month);
    }

}
