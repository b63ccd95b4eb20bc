/*
 * Shows the project's total duration with a unit chosen by the project's type.
 */
package app.statistics;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

public final class TotalHoursObserver implements Observer<Float> {
    public final ProjectRecordsActivity activity;

    public TotalHoursObserver(ProjectRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Float total) {
        String unit = "小时";
        // A null total is shown as 0.0.
        if (total == null)
            total = Float.valueOf(0.0f);
        // Type 0 means hours and any other type means days. For example, 12.5 with type 0 reads
        // "总工时: 12.5小时".
        if (activity.project.type != 0)
            unit = "工天";
        activity.binding.totalDurationText.setText("总工时: " + total + unit);
    }
}
