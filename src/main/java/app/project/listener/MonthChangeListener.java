/*
 * On each calendar page change, writes the month and year into the header texts and asks the
 * activity to load that month's records.
 */
package app.project.listener;

import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.project.NewRecordActivity;

public final class MonthChangeListener implements CalendarView.OnMonthChangeListener {
    public final NewRecordActivity activity;

    public MonthChangeListener(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMonthChange(int year, int month) {
        // The month is shown with the 月 suffix, so month 3 reads 3月.
        activity.calendarBinding.monthText.setText(month + "月");
        activity.calendarBinding.yearText.setText(year + "年");
        activity.loadMonthRecords(year, month);
    }
}
