package app.statistics.stats;

import androidx.arch.core.util.Function;

import com.lanbenia.jigong.room.entity.TimeStatistics;
import com.lanbenia.jigong.room.entity.TimeStatisticsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the rows of statisticProjectsByTime into one TimeStatisticsBean per day, in the rows'
 * order: hours (type 0) go to duration, work days (type 1) to workDays, and the salary of every
 * row is summed.
 */
public class MonthlyTotalsMapper implements Function<List<TimeStatistics>, List<TimeStatisticsBean>> {
    public final StatisticsFragment fragment;

    public MonthlyTotalsMapper(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<TimeStatisticsBean> apply(List<TimeStatistics> rows) {
        Map<String, TimeStatisticsBean> days = new LinkedHashMap<>();
        for (TimeStatistics row : rows) {
            TimeStatisticsBean day = days.get(row.monthDate);
            if (day == null) {
                day = new TimeStatisticsBean();
                day.monthDate = row.monthDate;
                day.type = row.type;
                days.put(row.monthDate, day);
            }
            if (row.type == 0) {
                day.duration += row.duration;
            } else if (row.type == 1) {
                day.workDays += row.duration;
            }
            day.totalSalary += row.totalSalary;
        }
        return new ArrayList<>(days.values());
    }
}
