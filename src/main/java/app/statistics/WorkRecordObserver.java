/*
 * Shows one day's duration and salary on the records screen, each as a label followed by a
 * coloured value, with zero values when no record is given.
 */
package app.statistics;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import android.text.SpannableString;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;


import com.lanbenia.jigong.R;
import com.lanbenia.jigong.room.entity.WorkRecord;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

import java.util.Locale;

public final class WorkRecordObserver implements Observer<WorkRecord> {
    public final ProjectRecordsActivity activity;

    public WorkRecordObserver(ProjectRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(WorkRecord record) {
        String salaryText;
        String durationText;
        // A null record yields a duration of "0" and a salary of "0.00元".
        if (record == null) {
            salaryText = "0.00元";
            durationText = "0";
        } else {
            durationText = "" + record.duration;
            // The salary always has two decimals, so 350.5 becomes "350.50元".
            salaryText = String.format(Locale.CHINA, "%.2f元", Double.valueOf(record.totalSalary));
        }
        // Type 1 shows days; any other type shows hours.
        String durationWithUnit = durationText + (activity.project.type == 1 ? "工天" : "小时");
        SpannableString durationSpan = new SpannableString("工时:" + durationWithUnit);
        SpannableString salarySpan = new SpannableString("工资:" + salaryText);
        // Both colours are resolved from resources against the activity's context on every change.
        int durationColor = ContextCompat.getColor(activity, R.color.color_0096FF);
        int salaryColor = ContextCompat.getColor(activity, R.color.color_FF7500);
        // colour only the value after the three-character label
        durationSpan.setSpan(new ForegroundColorSpan(durationColor), 3, durationWithUnit.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        salarySpan.setSpan(new ForegroundColorSpan(salaryColor), 3, salaryText.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        activity.binding.dayDurationText.setText(durationSpan);
        activity.binding.daySalaryText.setText(salarySpan);
    }
}
