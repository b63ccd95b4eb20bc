/*
 * Handles the loaded Project on the records screen: stores it on the activity, refreshes the name
 * and status views, and on the first value starts the total observers and the first day and month
 * queries.
 */
package app.statistics;

import androidx.lifecycle.Observer;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

import java.util.Calendar;

public class ProjectObserver implements Observer<Project> {
    public final ProjectRecordsActivity activity;

    public ProjectObserver(ProjectRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Project project) {
        LogUtils.d("queryProjectById",project.salary);
        // Stored first because the total and record observers read activity.project to choose
        // their unit.
        this.activity.project = project;
        // Status 0 shows the group; any other status hides it.
        this.activity.binding.group.setVisibility(project.status == 0 ? View.VISIBLE : View.GONE);
        this.activity.binding.projectNameText.setText(this.activity.project.name);
        // Sets the selected state, which TextView marquee scrolling needs.
        this.activity.binding.projectNameText.setSelected(true);
        // The flag means later emissions, such as after the project is edited, only refresh the
        // header and do not add second observers or repeat the queries.
        if (!this.activity.initialized) {
            this.activity.initialized = true;
            LocalDb.getInstance().workRecordDao().queryProjectAllDuration(this.activity.project.id).observe(this.activity, new TotalHoursObserver(this.activity));
            LocalDb.getInstance().workRecordDao().queryProjectTotalSalary(this.activity.project.id).observe(this.activity, new TotalSalaryObserver(this.activity));
            // Today's local midnight, built to match the form CalendarSelectListener produces for
            // a picked day.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            this.activity.queryDayRecord(today.getTimeInMillis());
            this.activity.queryMonthRecords(this.activity.binding.calendar.calendarView.getCurYear(), this.activity.binding.calendar.calendarView.getCurMonth());
        }
    }
}
