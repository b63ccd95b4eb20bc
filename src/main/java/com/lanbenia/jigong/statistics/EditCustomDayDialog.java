package com.lanbenia.jigong.statistics;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.lanbenia.jigong.R;

import java.util.Calendar;

import app.statistics.stats.StatisticsFragment;
import app.util.UiUtils;

/**
 * Asks for the first and the last day of a custom span; confirming shows that span, from the
 * start of the first day to the end of the last, on the statistics page.
 */
public class EditCustomDayDialog extends Dialog implements View.OnClickListener {
    public final StatisticsFragment fragment;
    public final DatePicker startPicker;
    public final DatePicker endPicker;

    public EditCustomDayDialog(StatisticsFragment fragment) {
        super(fragment.requireContext());
        this.fragment = fragment;
        setContentView(R.layout.dialog_custom_day);
        startPicker = findViewById(R.id.dp_start);
        endPicker = findViewById(R.id.dp_end);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    /** Shows the fragment's dialog, made on first use. */
    public static void show(StatisticsFragment fragment) {
        if (fragment.customDayDialog == null) {
            fragment.customDayDialog = new EditCustomDayDialog(fragment);
        }
        UiUtils.show(fragment.customDayDialog);
    }

    private static Calendar day(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar;
    }

    @Override
    public void onClick(View v) {
        UiUtils.dismiss(this);
        if (v.getId() == R.id.btn_sure) {
            Calendar end = day(endPicker);
            end.add(Calendar.DAY_OF_MONTH, 1);
            StatisticsFragment.showCustomRange(fragment, day(startPicker).getTimeInMillis(), end.getTimeInMillis() - 1);
        }
    }
}
