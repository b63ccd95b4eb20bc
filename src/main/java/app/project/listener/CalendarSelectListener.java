/*
 * Forwards a day chosen on the record calendar to NewRecordActivity.selectDate.
 */
package app.project.listener;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.project.NewRecordActivity;

public class CalendarSelectListener implements CalendarView.OnCalendarSelectListener
{
    public final NewRecordActivity activity;

    public CalendarSelectListener(NewRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar)
    {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick)
    {
        // Selections reported with isClick false are ignored, so only taps hand a date to the
        // activity.
        if (isClick)
        {
            NewRecordActivity.selectDate(activity, calendar);
        }
    }
}
