package app.statistics.stats;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.room.entity.StatisticsTimeMoneyBean;

import java.util.List;

/**
 * Sums the per-type totals of the selected span as OneDayTotalsObserver does (type 0 hours, type 1
 * work days, salary of every type) and hands them to the totals line.
 */
public class TotalsObserver implements Observer<List<StatisticsTimeMoneyBean>> {
    public final StatisticsFragment fragment;

    public TotalsObserver(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<StatisticsTimeMoneyBean> value) {
        double money = 0;
        float hours = 0;
        float days = 0;
        for (StatisticsTimeMoneyBean item : value) {
            money += item.totalSalary;
            if (item.type == 0) {
                hours += item.duration;
            } else if (item.type == 1) {
                days += item.duration;
            }
        }
        fragment.postSummaryText(money, hours, days);
    }
}
