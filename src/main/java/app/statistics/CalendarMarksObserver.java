/*
 * Turns a month's work records into scheme marks on the records screen's calendar view, so each
 * day that has a record is highlighted.
 */
package app.statistics;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.room.entity.WorkRecord;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class CalendarMarksObserver implements Observer<List<WorkRecord>> {
    public final ProjectRecordsActivity activity;
    /**
     * A single java.util.Calendar is reused for every record and overwritten on each pass, so its
     * earlier state does not matter.
     */
    public final Calendar calendar;

    public CalendarMarksObserver(ProjectRecordsActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public final void onChanged(List<WorkRecord> list) {
        // An empty list clears the marks, as after deleting the month's last record.
        if (!list.isEmpty()) {
            // Keyed by the mark's string form, so several records on the same day collapse into
            // one entry.
            HashMap<String, com.haibin.calendarview.Calendar> marks = new HashMap<>();
            for (WorkRecord workRecord : list) {
                calendar.setTimeInMillis(workRecord.date);
                int year = calendar.get(Calendar.YEAR);
                // java.util.Calendar months are 0-based while the calendar view's months are
                // 1-based, so January's 0 becomes 1.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                com.haibin.calendarview.Calendar mark = new com.haibin.calendarview.Calendar();
                mark.setYear(year);
                mark.setMonth(month);
                mark.setDay(day);
                marks.put(mark.toString(), mark);
            }
            activity.binding.calendar.calendarView.setSchemeDate(marks);
        } else {
            activity.binding.calendar.calendarView.setSchemeDate(new HashMap<>());
        }
    }
}
