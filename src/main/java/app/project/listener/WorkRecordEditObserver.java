/*
 * Fills the record form from the record loaded for the chosen day, or resets it for a new record
 * when there is none. It stores the record on the activity, sets the title and the delete button,
 * and selects the shift in the shift list. It then fills the duration, total salary and remark.
 */
package app.project.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;

import com.lanbenia.jigong.project.NewRecordActivity;
import com.lanbenia.jigong.room.entity.WorkRecord;

import app.schedule.ShiftConfig;
import app.ui.adapter.ShiftAdapter;

import java.util.Locale;

public final class WorkRecordEditObserver implements Observer<WorkRecord> {
    public final NewRecordActivity activity;

    public WorkRecordEditObserver(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(WorkRecord workRecord) {
        String shift;
        // These blanks stay for a new record, and duration also stays blank for recordType 2.
        String duration = "";
        String totalSalary = "";
        String remark = "";
        String title;
        if (workRecord == null) {
            activity.workRecord = null;
            // A new record starts with the first shift and hides delete.
            shift = ShiftConfig.shiftNames[0];
            activity.binding.btnDelete.setVisibility(View.GONE);
            title = "新增记录";
        } else {
            activity.workRecord = workRecord;
            // For recordType 2 no shift is selected and duration stays empty, while the total and
            // remark are still filled.
            if (activity.recordType != 2) {
                shift = workRecord.shift;
                duration = String.valueOf(workRecord.duration);
            } else {
                shift = "";
            }
            // The total shows two decimals, for example 376.25 or 300.00.
            totalSalary = String.format(Locale.CHINA, "%.2f", activity.workRecord.totalSalary);
            remark = activity.workRecord.remark;
            activity.binding.btnDelete.setVisibility(View.VISIBLE);
            title = "编辑记录";
        }
        activity.binding.tvTitle.setText(title);
        ShiftAdapter shiftAdapter = activity.shiftAdapter;
        // If the shift adapter does not exist yet, the selection is skipped.
        if (shiftAdapter != null) {
            shiftAdapter.selectedShift = shift;
            shiftAdapter.notifyDataSetChanged();
        }
        // Detaching the duration watcher while the duration is written keeps loading from running
        // the salary calculation; the total is then taken from the record itself.
        activity.binding.etDuration.removeTextChangedListener(activity.durationWatcher);
        activity.binding.etDuration.setText(duration);
        activity.binding.etDuration.addTextChangedListener(activity.durationWatcher);
        activity.binding.etTotalSalary.setText(totalSalary);
        activity.binding.etRemark.setText(remark);
        LogUtils.d("init", "duration:" + duration);
    }
}
