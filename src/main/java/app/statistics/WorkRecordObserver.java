package app.statistics;

import a.h.c.b_2;
import a.p.r;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import b.a.a.a.a_2;

import com.lanbenia.jigong.R;
import com.lanbenia.jigong.room.entity.WorkRecord;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

import java.util.Locale;

/**
 * Shows the selected day's duration and salary, with only the value part of each coloured.
 */
public final class WorkRecordObserver implements r {
    public final ProjectRecordsActivity activity;

    public WorkRecordObserver(ProjectRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        ProjectRecordsActivity projectRecordsActivity = this.activity;
        WorkRecord record = (WorkRecord) value;
        String salaryText;
        String durationText;
        // With no record for the day, zeros are shown rather than leaving the previous day's
        // values.
        if (record == null) {
            salaryText = "0.00元";
            durationText = "0";
        } else {
            durationText = "" + record.duration;
            salaryText = String.format(Locale.CHINA, "%.2f元", Double.valueOf(record.totalSalary));
        }
        // Type 1 is labelled 工天, and all other types 小时.
        String durationWithUnit = a_2.m(durationText, projectRecordsActivity.project.type == 1 ? "工天" : "小时");
        SpannableString durationSpan = new SpannableString(a_2.m("工时:", durationWithUnit));
        SpannableString salarySpan = new SpannableString(a_2.m("工资:", salaryText));
        int durationColor = b_2.b(projectRecordsActivity, R.color.color_0096FF);
        int salaryColor = b_2.b(projectRecordsActivity, R.color.color_FF7500);
        // colour only the value after the three-character label
        durationSpan.setSpan(new ForegroundColorSpan(durationColor), 3, durationWithUnit.length() + 3, 34);
        // Both labels are three characters long, so each span runs from 3 to the value length plus
        // 3. Changing a label's length needs new offsets.
        salarySpan.setSpan(new ForegroundColorSpan(salaryColor), 3, salaryText.length() + 3, 34);
        projectRecordsActivity.binding.tvDayDuration.setText(durationSpan);
        projectRecordsActivity.binding.tvDaySalary.setText(salarySpan);
    }
}
