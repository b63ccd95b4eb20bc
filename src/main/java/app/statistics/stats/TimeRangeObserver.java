package app.statistics.stats;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.base.StatisticsDateSpan;
import com.lanbenia.jigong.room.entity.RecordTimeSpan;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds the date spinner's spans from the first to the last record, and at least the current
 * month: every month in allSpans, every year in dateSpans. Then it registers the three spinner
 * listeners and shows the months at the current month (also after records change, so the date type
 * goes back to by month).
 */
public class TimeRangeObserver implements Observer<RecordTimeSpan> {
    public final StatisticsFragment fragment;

    public TimeRangeObserver(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(RecordTimeSpan span) {
        long now = System.currentTimeMillis();
        // With no record both ends read 0.
        boolean none = span == null || span.getEndTime() == 0;
        long first = none ? now : Math.min(span.getStartTime(), now);
        long last = none ? now : Math.max(span.getEndTime(), now);
        fragment.allSpans = spans(first, last, Calendar.MONTH);
        fragment.dateSpans = spans(first, last, Calendar.YEAR);

        fragment.binding.statusSpinner.setOnItemSelectedListener(fragment.statusSelectedListener);
        fragment.binding.dateTypeSpinner.setOnItemSelectedListener(fragment.dateTypeSelectedListener);
        fragment.binding.dateSpinner.setOnItemSelectedListener(fragment.dateSelectedListener);
        fragment.binding.dateTypeSpinner.setSelection(0);
        fragment.selectCurrentMonth();
    }

    /** The months (field MONTH) or years (field YEAR) from first to last, oldest first. */
    private static ArrayList<StatisticsDateSpan> spans(long first, long last, int field) {
        ArrayList<StatisticsDateSpan> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(first);
        calendar.set(field == Calendar.YEAR ? Calendar.DAY_OF_YEAR : Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        while (calendar.getTimeInMillis() <= last) {
            long start = calendar.getTimeInMillis();
            String title = field == Calendar.YEAR ? calendar.get(Calendar.YEAR) + "年"
                    : calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
            calendar.add(field, 1);
            list.add(new StatisticsDateSpan(title, field == Calendar.YEAR ? StatisticsDateSpan.TYPE_YEAR : StatisticsDateSpan.TYPE_MONTH,
                    start, calendar.getTimeInMillis() - 1));
        }
        return list;
    }
}
