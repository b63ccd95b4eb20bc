package app.statistics;

import a.p.r;

import com.lanbenia.jigong.R;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

public final class TotalSalaryObserver implements r {
    public final ProjectRecordsActivity activity;

    public TotalSalaryObserver(ProjectRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        ProjectRecordsActivity projectRecordsActivity = this.activity;
        Double total = (Double) value;
        if (total == null)
            total = Double.valueOf(0.0d);
        projectRecordsActivity.binding.tvTotalSalary.setText(projectRecordsActivity.getString(R.string.total_salary, total));
    }
}
