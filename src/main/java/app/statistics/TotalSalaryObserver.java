/*
 * Shows the project's total salary through the total_salary string resource, which receives the
 * Double as its format argument.
 */
package app.statistics;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.R;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

public final class TotalSalaryObserver implements Observer<Double> {
    public final ProjectRecordsActivity activity;

    public TotalSalaryObserver(ProjectRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Double total) {
        // A null total is shown as zero rather than passing null to the format.
        if (total == null)
            total = Double.valueOf(0.0d);
        activity.binding.totalSalaryText.setText(activity.getString(R.string.total_salary, total));
    }
}
