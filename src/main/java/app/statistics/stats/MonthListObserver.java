/*
 * Receives the day rows of the selected span, puts them in the fragment's shared list adapter,
 * then passes their summed salary, hours and work days to the fragment's totals line.
 */
package app.statistics.stats;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.room.entity.TimeStatisticsBean;

import java.util.List;

/** Shows the day rows of the selected span, and their sums in the totals line. */
public class MonthListObserver implements Observer<List<TimeStatisticsBean>> {
    public final StatisticsFragment fragment;

    public MonthListObserver(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<TimeStatisticsBean> value) {
        fragment.adapter.setList(value);
        double money = 0;
        float hours = 0;
        float days = 0;
        // An empty list leaves all three sums at zero; two rows of 8 and 4 hours give hours of 12.
        for (TimeStatisticsBean day : value) {
            money += day.totalSalary;
            hours += day.duration;
            days += day.workDays;
        }
        fragment.postSummaryText(money, hours, days);
    }
}
