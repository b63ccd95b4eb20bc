/*
 * Sums a day's time-and-money rows into salary, hours (type 0) and days (type 1). It then posts
 * the totals to the duration text view, where OneDayStatsUpdater writes them.
 */
package app.statistics;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.room.entity.StatisticsTimeMoneyBean;
import com.lanbenia.jigong.statistics.OneDayStatisticsActivity;

import java.util.List;

public class OneDayTotalsObserver implements Observer<List<StatisticsTimeMoneyBean>> {
    public final OneDayStatisticsActivity activity;

    public OneDayTotalsObserver(OneDayStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<StatisticsTimeMoneyBean> value) {
        double money = 0;
        float hours = 0;
        float days = 0;
        for (StatisticsTimeMoneyBean item : value) {
            money += item.totalSalary;
            // A row of any other type adds salary but no duration.
            if (item.type == 0) {
                hours += item.duration;
            } else if (item.type == 1) {
                days += item.duration;
            }
        }
        // Runs through the view's message queue rather than setting the texts directly here.
        activity.binding.totalDurationText.post(new OneDayStatsUpdater(activity, hours, days, money));
    }
}
