/*
 * Blocks selection of calendar days whose time lies after the current moment, and shows a short
 * toast when such a day is tapped.
 */
package app.statistics;

import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

public class CalendarInterceptListener implements CalendarView.OnCalendarInterceptListener {

    public CalendarInterceptListener(ProjectRecordsActivity activity) {
    }

    @Override
    public boolean onCalendarIntercept(Calendar date) {
        // A day is blocked only when its timestamp is later than now.
        return date.getTimeInMillis() > System.currentTimeMillis();
    }

    @Override
    public void onCalendarInterceptClick(Calendar date, boolean isClick) {
        // No toast is shown for days that carry a scheme mark.
        if (!date.hasScheme()) {
            ToastUtils.showShort("不可选择今天之后的日期");
        }
    }
}
