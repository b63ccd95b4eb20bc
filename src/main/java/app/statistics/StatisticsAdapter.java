/*
 * Binds each statistics item into a list row showing its title, status text, total duration and
 * total salary.
 */
package app.statistics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.room.entity.StatisticsBean;
import com.lanbenia.jigong.statistics.OneDayStatisticsActivity;

import java.util.Locale;

public class StatisticsAdapter extends BaseQuickAdapter<StatisticsBean, BaseViewHolder> {

    public StatisticsAdapter(OneDayStatisticsActivity activity, int xmlId) {
        super(xmlId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, StatisticsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_status, item.getStatusStr());
        // The duration value is shown as the item returns it, after the label.
        helper.setText(R.id.tv_duration, "上班： " + item.getTotalDuration());
        // The salary always shows two decimals, so 120 becomes "120.00" between the label and the
        // currency unit.
        helper.setText(R.id.tv_total_salary,"工资： "+ String.format(Locale.CHINA, "%.2f", Double.valueOf(item.getTotalSalary()))+"元");
    }
}
