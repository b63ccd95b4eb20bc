package app.statistics.stats;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.lanbenia.jigong.statistics.EditCustomDayDialog;

import app.schedule.ShiftConfig;

/**
 * With the custom date type chosen, touching the date spinner asks for a new start and end day
 * instead of opening the span list.
 */
public class CustomDayTouchListener implements View.OnTouchListener {
    public final StatisticsFragment fragment;

    public CustomDayTouchListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!ShiftConfig.dateRangeTypes[2].equals(fragment.selectedDateType)) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EditCustomDayDialog.show(fragment);
        }
        return true;
    }
}
