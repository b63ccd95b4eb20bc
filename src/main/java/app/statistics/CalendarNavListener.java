/*
 * Routes the four navigation icons of the records calendar to the calendar view: the year icons
 * jump one year back or forward, and the month icons page one month.
 */
package app.statistics;

import android.view.View;

import app.schedule.binding.CalendarPageBinding;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

public final class CalendarNavListener implements View.OnClickListener {
    public final ProjectRecordsActivity activity;

    public CalendarNavListener(ProjectRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalendarPageBinding calendarPageBinding = activity.binding.calendar;
        CalendarView calendarView = calendarPageBinding.calendarView;
        Calendar selectedCalendar;
        // Year jumps keep the selected month and day and change only the year. For example, a
        // selection on month 5, day 10 moves to month 5, day 10 of the previous year.
        if (calendarPageBinding.prevYearIcon.equals(view)) {
            selectedCalendar = calendarView.getSelectedCalendar();
            calendarView.scrollToCalendar(selectedCalendar.getYear() - 1, selectedCalendar.getMonth(), selectedCalendar.getDay(), false, true);
        } else if (activity.binding.calendar.nextYearIcon.equals(view)) {
            selectedCalendar = calendarView.getSelectedCalendar();
            calendarView.scrollToCalendar(selectedCalendar.getYear() + 1, selectedCalendar.getMonth(), selectedCalendar.getDay(), false, true);
        } else if (activity.binding.calendar.nextMonthIcon.equals(view)) {
            // Month paging is left to the calendar view's own next and previous scroll. A view
            // that is none of the four icons falls through with no action.
            activity.binding.calendar.calendarView.scrollToNext(true);
        } else if (activity.binding.calendar.prevMonthIcon.equals(view)) {
            activity.binding.calendar.calendarView.scrollToPre(true);
        }
    }
}
