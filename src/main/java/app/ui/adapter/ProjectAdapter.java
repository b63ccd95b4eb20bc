/*
 * Binds the home-project rows. Each row shows the project name and, when the project has a last
 * clock-in time, a label whose date part is highlighted and reads today, yesterday or month/day.
 * Clicks on the name, the settings icon and both record buttons are registered as child clicks,
 * which the fragment's listener handles.
 */
package app.ui.adapter;

import com.blankj.utilcode.util.Utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.room.entity.HomeProjectBean;

import java.util.Calendar;
import java.util.List;

public class ProjectAdapter extends BaseQuickAdapter<HomeProjectBean, BaseViewHolder> {
    /**
     * Both colors are read once from the application context when the adapter is built.
     */
    public int highlightColor;
    public int textColor;

    public ProjectAdapter(List<HomeProjectBean> data) {
        super(R.layout.list_item_projects, data);
        addChildClickViewIds(R.id.tv_name, R.id.iv_setting, R.id.btn_record_wages, R.id.btn_record_working_time);
        textColor = ContextCompat.getColor(Utils.getApp(), R.color.color_3BAEFF);
        highlightColor = ContextCompat.getColor(Utils.getApp(), R.color.color_CEEBFF);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeProjectBean item) {
        helper.setText(R.id.tv_name, item.name);
        // An endDate of zero or less hides the label.
        if (item.endDate > 0) {
            helper.setVisible(R.id.tv_last, true);

            StringBuilder spaceBuilder = new StringBuilder(" ");
            String dateStr;
            // Midnight today in the device's default time zone.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long todayMillis = calendar.getTimeInMillis();
            // Any time from midnight today onward counts as today.
            if(item.endDate >= todayMillis){
                dateStr = "今天";
            }else {
                long diffDay = todayMillis - item.endDate;
                // Up to 24 hours before midnight counts as yesterday: yesterday at 10:00 is 14
                // hours back and gives 昨天, while two days ago at 23:00 is 25 hours back and gives
                // MM/dd.
                if(diffDay > 0 && diffDay <= 86400000L){
                    dateStr = "昨天";
                }else {
                    dateStr = TimeUtils.millis2String(item.endDate, "MM/dd");
                }
            }
            // Pads the date with one space before it and two after, so 今天 becomes a 5-character
            // string.
            dateStr = spaceBuilder.append(dateStr).append("  ").toString();

            String s = "上次打卡时间: " + dateStr;
            SpannableString text = new SpannableString(s);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
            BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(highlightColor);
            // The prefix is 8 characters long, so a span from 7 to 7 + dateStr.length() + 1 covers
            // the space after the colon through the end of the string; for 今天 it is 7 to 13.
            text.setSpan(colorSpan, 7, 7 + dateStr.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            text.setSpan(backgroundSpan, 7, 7 + dateStr.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_last, text);
        } else {
            helper.setVisible(R.id.tv_last, false);
        }
    }
}
