/*
 * Handles the four arrow icons around the record calendar by comparing the clicked view with each
 * icon in the activity's calendar binding. The year arrows move one year from the selected day and
 * keep its month and day. The month arrows scroll to the next or previous month page.
 */
package app.project.listener;

import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.project.NewRecordActivity;

import app.schedule.binding.CalendarPageBinding;

public final class CalendarNavClickListener implements View.OnClickListener {
    public final NewRecordActivity activity;

    public CalendarNavClickListener(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalendarPageBinding binding = activity.calendarBinding;
        CalendarView calendarView = binding.calendarView;
        // Year jumps start from the selected day, not the page being shown: with day 10 of month 5
        // in year N selected, the previous-year icon scrolls to day 10 of month 5 in year N-1.
        if (binding.prevYearIcon.equals(view)) {
            Calendar selectedCalendar = calendarView.getSelectedCalendar();
            calendarView.scrollToCalendar(selectedCalendar.getYear() - 1, selectedCalendar.getMonth(), selectedCalendar.getDay(), true, false);
        } else if (activity.calendarBinding.nextYearIcon.equals(view)) {
            Calendar selectedCalendar = calendarView.getSelectedCalendar();
            calendarView.scrollToCalendar(selectedCalendar.getYear() + 1, selectedCalendar.getMonth(), selectedCalendar.getDay(), true, false);
        } else if (activity.calendarBinding.nextMonthIcon.equals(view)) {
            // The month arrows use the view's own paging and ignore the selected day.
            activity.calendarBinding.calendarView.scrollToNext(true);
        } else if (activity.calendarBinding.prevMonthIcon.equals(view)) {
            activity.calendarBinding.calendarView.scrollToPre(true);
        }
    }
}
