/*
 * Binds each completed project to a list row, showing its name and, when both bounds are set, its
 * date range.
 */
package app.project.listener;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.blankj.utilcode.util.TimeUtils;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.project.DoneProjectsActivity;
import com.lanbenia.jigong.room.entity.DoneProjectBean;

import java.util.List;

public class DoneProjectsAdapter extends BaseQuickAdapter<DoneProjectBean, BaseViewHolder>
{
    public DoneProjectsAdapter(DoneProjectsActivity activity, int layoutResId, @Nullable List<DoneProjectBean> data)
    {
        // The adapter starts with no items whatever list is given here.
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, DoneProjectBean item)
    {
        helper.setText(R.id.tv_name, item.name);
        long startDate = item.startDate;
        long endDate = item.endDate;
        String dateStr = "";
        // A start or end of zero counts as unset and leaves the time text empty; otherwise both
        // are formatted and joined as yyyy.MM.dd~yyyy.MM.dd.
        if (startDate != 0 && endDate != 0)
        {

            String start = TimeUtils.millis2String(startDate, "yyyy.MM.dd");
            String end = TimeUtils.millis2String(endDate, "yyyy.MM.dd");
            dateStr = start + "~" + end;

        }
        helper.setText(R.id.tv_time, dateStr);
    }
}
