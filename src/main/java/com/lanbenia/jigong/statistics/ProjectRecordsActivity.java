/*
 * Loads the project named by the KEY_PROJECT_ID extra, wires the calendar's callbacks and arrow
 * icons, and exposes queryMonthRecords and queryDayRecord for moving between months and days. Each
 * query method swaps the LiveData it observes and drops this activity's observers from the old
 * one, so only the latest month's and day's results reach the screen. The two buttons open
 * NewRecordActivity once the project has loaded.
 */
package com.lanbenia.jigong.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanbenia.jigong.R;
import com.lanbenia.jigong.project.NewRecordActivity;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.room.entity.WorkRecord;

import java.util.Calendar;
import java.util.List;

import app.project.viewmodel.WorkRecordViewModel;
import app.schedule.binding.CalendarPageBinding;
import app.schedule.binding.SummaryPanelBinding;
import app.statistics.CalendarInterceptListener;
import app.statistics.CalendarMarksObserver;
import app.statistics.CalendarNavListener;
import app.statistics.CalendarSelectListener;
import app.statistics.MonthChangeListener;
import app.statistics.ProjectObserver;
import app.statistics.WorkRecordObserver;
import app.ui.BaseActivity;

/**
 * One project's records: name and status, total duration and salary, a calendar with the recorded
 * days marked and the selected day's duration and salary. Extra: KEY_PROJECT_ID.
 */
public class ProjectRecordsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null until the project query delivers. onClick checks for that, but both query methods
     * read project.id directly, so they must not be called before the project arrives.
     */
    public Project project;
    public SummaryPanelBinding binding;
    public WorkRecordViewModel recordViewModel;
    public boolean initialized;

    /**
     * The LiveData currently observed for the shown month and for the selected day. They are kept
     * so the next query can detach this activity's observers from them.
     */
    private LiveData<List<WorkRecord>> monthRecords;
    private LiveData<WorkRecord> dayRecord;

    /** Shows the record of the day that starts at the given local midnight. */
    public void queryDayRecord(long date) {
        // Without this step, a late result for a previously selected day could overwrite the
        // current one, and every selection would add one more observer.
        if (dayRecord != null) {
            dayRecord.removeObservers(this);
        }
        dayRecord = recordViewModel.getOneDayRecord(project.id, date);
        dayRecord.observe(this, new WorkRecordObserver(this));
    }

    /** Marks the days of the given month (1-12) that have records. */
    public void queryMonthRecords(int year, int month) {
        if (monthRecords != null) {
            monthRecords.removeObservers(this);
        }
        monthRecords = recordViewModel.getMonthRecords(project.id, year, month);
        // Each month query gets its own new Calendar, so observers of different months never share
        // one.
        monthRecords.observe(this, new CalendarMarksObserver(this, Calendar.getInstance()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_records);
        binding = new SummaryPanelBinding(findViewById(R.id.records_root), findViewById(R.id.calendar_container),
                findViewById(R.id.btn_record_working_time), findViewById(R.id.btn_record_wages),
                findViewById(R.id.group_status), CalendarPageBinding.bind(findViewById(R.id.calendar_page)), null,
                findViewById(R.id.tv_project_name), findViewById(R.id.tv_total_duration), findViewById(R.id.tv_total_salary),
                findViewById(R.id.tv_day_duration), findViewById(R.id.tv_day_salary), null);
        // The view model is scoped to this activity, so it survives configuration changes such as
        // rotation.
        recordViewModel = new ViewModelProvider(this).get(WorkRecordViewModel.class);

        CalendarPageBinding calendar = binding.calendar;
        // All three calendar callbacks get listeners built from this activity. One
        // CalendarNavListener serves all four arrow icons.
        calendar.calendarView.setOnCalendarInterceptListener(new CalendarInterceptListener(this));
        calendar.calendarView.setOnCalendarSelectListener(new CalendarSelectListener(this));
        calendar.calendarView.setOnMonthChangeListener(new MonthChangeListener(this));
        CalendarNavListener navListener = new CalendarNavListener(this);
        calendar.prevYearIcon.setOnClickListener(navListener);
        calendar.prevMonthIcon.setOnClickListener(navListener);
        calendar.nextMonthIcon.setOnClickListener(navListener);
        calendar.nextYearIcon.setOnClickListener(navListener);
        // The header starts at the calendar's current month and year; the suffixes 月 and 年 mean
        // month and year.
        calendar.monthText.setText(calendar.calendarView.getCurMonth() + "月");
        calendar.yearText.setText(calendar.calendarView.getCurYear() + "年");
        binding.recordWorkButton.setOnClickListener(this);
        binding.recordWagesButton.setOnClickListener(this);

        long projectId = getIntent().getLongExtra("KEY_PROJECT_ID", 0);
        // Room's LiveData runs this query again whenever the Project table changes, so edits to
        // the project made elsewhere show up here.
        LocalDb.getInstance().projectDao().queryProject(projectId).observe(this, new ProjectObserver(this));
    }

    /** The two buttons record work time and wages, with the extras the project list sends. */
    @Override
    public void onClick(View view) {
        // Clicks are ignored until the project has loaded, because both the action and the extra
        // come from it.
        if (project == null) {
            return;
        }
        Intent intent = new Intent(this, NewRecordActivity.class);
        // The wages button sends action 2. The work-time button sends the project's own type, so
        // the mode of the record screen follows the project.
        intent.putExtra("NEW_RECORD_ACTION", view == binding.recordWagesButton ? 2 : project.type);
        intent.putExtra("KEY_PROJECT", project);
        startActivity(intent);
    }
}
