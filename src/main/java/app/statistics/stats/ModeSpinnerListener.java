package app.statistics.stats;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lanbenia.jigong.base.StatisticsDateSpan;
import com.lanbenia.jigong.statistics.EditCustomDayDialog;

import java.util.Calendar;

import app.schedule.ShiftConfig;

/**
 * The date-type spinner: by month lists the months (allSpans) at the current month, by year the
 * years (dateSpans) at the current year, and custom asks for a start and an end day.
 */
public class ModeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final StatisticsFragment fragment;
    public final ArrayAdapter<String> adapter;

    public ModeSpinnerListener(StatisticsFragment fragment, ArrayAdapter<String> adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedDateType = adapter.getItem(position);
        if (ShiftConfig.dateRangeTypes[0].equals(fragment.selectedDateType)) {
            fragment.selectCurrentMonth();
        } else if (ShiftConfig.dateRangeTypes[1].equals(fragment.selectedDateType)) {
            fragment.dateSpanAdapter.dateSpans = fragment.dateSpans;
            fragment.dateSpanAdapter.notifyDataSetChanged();
            String title = Calendar.getInstance().get(Calendar.YEAR) + "年";
            fragment.binding.dateSpinner.setSelection(fragment.dateSpans.indexOf(new StatisticsDateSpan(title)));
        } else {
            EditCustomDayDialog.show(fragment);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
