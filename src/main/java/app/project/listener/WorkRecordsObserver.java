/*
 * Turns a month's work records into calendar marks. Each record's date is split into year, month
 * and day through one reused java.util.Calendar, and each mark is keyed by its text form. The
 * whole map replaces the view's marks, which CalendarInterceptListener treats as already recorded
 * days.
 */
package app.project.listener;

import androidx.lifecycle.Observer;

import com.haibin.calendarview.Calendar;
import com.lanbenia.jigong.project.NewRecordActivity;
import com.lanbenia.jigong.room.entity.WorkRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class WorkRecordsObserver implements Observer<List<WorkRecord>> {
    public final NewRecordActivity activity;
    /**
     * Reused for every record; its time zone decides which day a timestamp falls on.
     */
    public final java.util.Calendar calendar;

    public WorkRecordsObserver(NewRecordActivity activity, java.util.Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public final void onChanged(List<WorkRecord> list) {
        Objects.requireNonNull(activity);
        // An empty list clears the marks, as after deleting the month's last record.
        if (!list.isEmpty()) {
            HashMap marks = new HashMap();
            for (WorkRecord workRecord : list) {
                calendar.setTimeInMillis(workRecord.date);
                int year = calendar.get(java.util.Calendar.YEAR);
                // Calendar.MONTH is zero-based. The calendar view expects 1 to 12.
                int month = calendar.get(java.util.Calendar.MONTH) + 1;
                int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                Objects.requireNonNull(activity.viewModel);
                Calendar mark = new Calendar();
                mark.setYear(year);
                mark.setMonth(month);
                mark.setDay(day);
                // Marks are keyed by their text form, and an equal key replaces the earlier mark.
                marks.put(mark.toString(), mark);
            }
            activity.calendarBinding.calendarView.setSchemeDate(marks);
        } else {
            activity.calendarBinding.calendarView.setSchemeDate(new HashMap());
        }
    }
}
