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
        ProjectRecordsActivity projectRecordsActivity = this.activity;
        String unit = "小时";
        if (total == null)
            total = Float.valueOf(0.0f);
        if (projectRecordsActivity.project.type != 0)
            unit = "工天";
        projectRecordsActivity.binding.labelTwo.setText("总工时: " + total + unit);
    }
}
