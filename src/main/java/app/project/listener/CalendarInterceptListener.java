/*
 * Blocks selection of future days and of days that already carry a mark on the record calendar. A
 * blocked marked day opens a dialog whose confirm button passes the date on through
 * ReRecordConfirmListener. Any other blocked day, which here means a future one, only shows a
 * toast.
 */
package app.project.listener;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.Button;

import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.project.NewRecordActivity;

public class CalendarInterceptListener implements CalendarView.OnCalendarInterceptListener {

    public final NewRecordActivity activity;

    public CalendarInterceptListener(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // A day passes only if its time is not after the current instant and it has no mark; a
        // marked day is blocked whatever its date.
        return calendar.getTimeInMillis() > System.currentTimeMillis() || calendar.hasScheme();
    }

    @Override
    public void onCalendarInterceptClick(final Calendar calendar, boolean isClick) {
        if (calendar.hasScheme()) {
            Button button =
                new AlertDialog.Builder(activity)
                    .setMessage("当前日期已记录，是否重新记录？")
                    .setPositiveButton("确定", new ReRecordConfirmListener(this, calendar))
                    .setNeutralButton("取消", null)
                    .show()
                    .getButton(AlertDialog.BUTTON_NEUTRAL);
            // getButton can return null, so the check guards the grey colour on the cancel button.
            if (button != null) {
                button.setTextColor(Color.GRAY);
            }
        } else {
            ToastUtils.showShort("不可选择今天之后的日期");
        }
    }
}
