/*
 * Reads the project and the record action from the intent, then builds the calendar, the record
 * form, the preset and shift grids, and a dialog that edits the project's salary. Selecting a day
 * swaps the observed single-day query that fills the form. Showing a month swaps the query that
 * marks its recorded days. Saving updates workRecord when one is set, or inserts a new record, and
 * the screen stays open afterwards.
 */
package com.lanbenia.jigong.project;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.room.entity.WorkRecord;
import com.lanbenia.jigong.widget.LimitPointTextWatcher;

import java.util.Arrays;
import java.util.List;

import app.project.listener.CalendarInterceptListener;
import app.project.listener.CalendarNavClickListener;
import app.project.listener.CalendarSelectListener;
import app.project.listener.DeleteRecordListener;
import app.project.listener.MonthChangeListener;
import app.project.listener.NewRecordItemDecoration;
import app.project.listener.SalaryItemClickListener;
import app.project.listener.SalaryWatcher;
import app.project.listener.SaveSalaryClickListener;
import app.project.listener.WorkRecordEditObserver;
import app.project.listener.WorkRecordsObserver;
import app.project.viewmodel.WorkRecordViewModel;
import app.schedule.ShiftConfig;
import app.schedule.binding.CalendarPageBinding;
import app.schedule.binding.InputRowBinding;
import app.schedule.binding.RecordFormBinding;
import app.ui.BaseActivity;
import app.ui.adapter.ShiftAdapter;
import app.util.UiUtils;

/**
 * Records one calendar day of a project: work time (action 0 hours, 1 work days) or a wage
 * (action 2). Extras: KEY_PROJECT (the Project) and NEW_RECORD_ACTION.
 */
public class NewRecordActivity extends BaseActivity implements View.OnClickListener {

    public Project project;
    /**
     * 0 hours, 1 work days, 2 wage; when the extra is missing it falls back to the project's own
     * type.
     */
    public int recordType;
    /**
     * The selected day's record when one is set; saveRecord then updates it instead of inserting a
     * new row.
     */
    public WorkRecord workRecord;
    public RecordFormBinding binding;
    public CalendarPageBinding calendarBinding;
    public InputRowBinding salaryBinding;
    /**
     * Edits the project's salary; closing it refreshes the salary label.
     */
    public Dialog salaryDialog;
    public ShiftAdapter shiftAdapter;
    public SalaryWatcher durationWatcher;
    public WorkRecordViewModel viewModel;
    public int itemSpacing;
    /** The selected day; a saved record's date is this day at the moment of saving. */
    public Calendar selectedDay;

    /**
     * Replaced on each day selection, so only the newest day's query can write into the form.
     */
    private LiveData<WorkRecord> dayRecord;
    /**
     * Replaced on each month load, so the marks come only from the month now shown.
     */
    private LiveData<List<WorkRecord>> monthRecords;

    /** Shows the record of the given day, or an empty form when it has none. */
    public static void selectDate(NewRecordActivity activity, Calendar calendar) {
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.setTimeInMillis(0L);
        // The calendar library's months run 1-12 and java.util.Calendar's run 0-11, so month 3 in
        // the view becomes 2 here. Hours, minutes and seconds are set to zero for the start of the
        // day.
        midnight.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 0, 0, 0);
        // set(...) leaves the milliseconds as they were, so they are zeroed here and one day
        // always gives the same timestamp.
        midnight.set(java.util.Calendar.MILLISECOND, 0);
        activity.selectedDay = calendar;
        // Without removing the old observer, a slow answer for the previously selected day could
        // later overwrite the form.
        if (activity.dayRecord != null) {
            activity.dayRecord.removeObservers(activity);
        }
        // Looks up the record by project id and the start-of-day time worked out above.
        activity.dayRecord = activity.viewModel.getOneDayRecord(activity.project.id, midnight.getTimeInMillis());
        activity.dayRecord.observe(activity, new WorkRecordEditObserver(activity));
    }

    /** Marks the days of the given month (1-12) that have records. */
    public void loadMonthRecords(int year, int month) {
        if (monthRecords != null) {
            monthRecords.removeObservers(this);
        }
        monthRecords = viewModel.getMonthRecords(project.id, year, month);
        monthRecords.observe(this, new WorkRecordsObserver(this, java.util.Calendar.getInstance()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_record);
        project = (Project) getIntent().getSerializableExtra("KEY_PROJECT");
        recordType = getIntent().getIntExtra("NEW_RECORD_ACTION", project.type);
        setTitle(project.name);
        viewModel = new ViewModelProvider(this).get(WorkRecordViewModel.class);
        itemSpacing = SizeUtils.dp2px(8);

        calendarBinding = CalendarPageBinding.bind(findViewById(R.id.calendar_page));
        calendarBinding.calendarView.setOnCalendarInterceptListener(new CalendarInterceptListener(this));
        calendarBinding.calendarView.setOnCalendarSelectListener(new CalendarSelectListener(this));
        calendarBinding.calendarView.setOnMonthChangeListener(new MonthChangeListener(this));
        CalendarNavClickListener navClickListener = new CalendarNavClickListener(this);
        calendarBinding.prevYearIcon.setOnClickListener(navClickListener);
        calendarBinding.prevMonthIcon.setOnClickListener(navClickListener);
        calendarBinding.nextMonthIcon.setOnClickListener(navClickListener);
        calendarBinding.nextYearIcon.setOnClickListener(navClickListener);

        binding = new RecordFormBinding(findViewById(R.id.record_form));
        durationWatcher = new SalaryWatcher(this);
        binding.etDuration.addTextChangedListener(durationWatcher);
        binding.btnSave.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.tvSalary.setOnClickListener(this);
        binding.etTotalSalary.addTextChangedListener(new LimitPointTextWatcher(binding.etTotalSalary, 2));
        // In wage mode the duration row and shift grid are hidden and shiftAdapter stays null,
        // which is why saveRecord reads the shift only for the other actions.
        if (recordType == 2) {
            binding.durationRow.setVisibility(View.GONE);
            binding.rvShift.setVisibility(View.GONE);
        } else {
            // Hour records offer ShiftConfig.multipliers as presets; work-day records offer
            // ShiftConfig.scaleOptions.
            List<Float> presets = Arrays.asList(recordType == 0 ? ShiftConfig.multipliers : ShiftConfig.scaleOptions);
            BaseQuickAdapter<Float, BaseViewHolder> presetAdapter = new BaseQuickAdapter<Float, BaseViewHolder>(R.layout.list_item_preset, presets) {
                @Override
                protected void convert(BaseViewHolder holder, Float item) {
                    holder.setText(R.id.tv_preset, String.valueOf(item));
                }
            };
            presetAdapter.setOnItemClickListener(new SalaryItemClickListener(this, presetAdapter));
            // The presets are laid out four to a row.
            binding.rvPresets.setLayoutManager(new GridLayoutManager(this, 4));
            binding.rvPresets.addItemDecoration(new NewRecordItemDecoration(this));
            binding.rvPresets.setAdapter(presetAdapter);
            shiftAdapter = new ShiftAdapter();
            // The shifts are laid out three to a row.
            binding.rvShift.setLayoutManager(new GridLayoutManager(this, 3));
            binding.rvShift.addItemDecoration(new NewRecordItemDecoration(this));
            binding.rvShift.setAdapter(shiftAdapter);
        }
        showSalary();

        View salaryView = getLayoutInflater().inflate(R.layout.dialog_edit_salary, null);
        salaryBinding = new InputRowBinding((FrameLayout) salaryView, salaryView.findViewById(R.id.btn_save_salary),
                salaryView.findViewById(R.id.et_salary), null, null, null, null);
        salaryBinding.button.setOnClickListener(new SaveSalaryClickListener(this));
        salaryDialog = new AlertDialog.Builder(this).setTitle(R.string.record_edit_salary).setView(salaryView).create();
        // Refreshes the label after the dialog closes, so it shows whatever project.salary holds
        // after the edit.
        salaryDialog.setOnDismissListener(dialog -> showSalary());

        // Starts from the calendar view's current selection: it fills the month and year headers,
        // loads that day's record and marks that month.
        Calendar today = calendarBinding.calendarView.getSelectedCalendar();
        calendarBinding.monthText.setText(today.getMonth() + "月");
        calendarBinding.yearText.setText(today.getYear() + "年");
        selectDate(this, today);
        loadMonthRecords(today.getYear(), today.getMonth());
    }

    private void showSalary() {
        // The label follows project.type, not recordType: type 1 shows a per-day salary, any other
        // type a per-hour salary, formatted with project.salary.
        binding.tvSalary.setText(getString(project.type == 1 ? R.string.record_salary_per_day : R.string.record_salary_per_hour, project.salary));
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnSave) {
            saveRecord();
        } else if (view == binding.tvSalary) {
            // Prefills the dialog with the current salary before showing it; UiUtils.show skips
            // the call if the dialog is already up.
            salaryBinding.input.setText(String.valueOf(project.salary));
            UiUtils.show(salaryDialog);
        } else if (view == binding.btnDelete) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.record_delete_confirm)
                    .setPositiveButton(R.string.record_delete, new DeleteRecordListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            // Dialog buttons exist only after show(), so the button is fetched afterwards and
            // null-checked.
            Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (cancel != null) {
                cancel.setTextColor(Color.GRAY);
            }
        }
    }

    private void saveRecord() {
        // Ignores a save tap that follows the previous click too closely, so one double tap cannot
        // store two records.
        if (UiUtils.isFastClick()) {
            return;
        }
        String duration = binding.etDuration.getText().toString().trim();
        String totalSalary = binding.etTotalSalary.getText().toString().trim();
        // A wage record needs a total; hour and day records need a duration.
        if (recordType == 2 ? TextUtils.isEmpty(totalSalary) : TextUtils.isEmpty(duration)) {
            ToastUtils.showShort(recordType == 2 ? R.string.record_input_wage : R.string.record_input_duration);
            return;
        }
        // Reusing the loaded record keeps its identity, so the update below changes that row
        // instead of adding a second one for the day.
        WorkRecord record = workRecord != null ? workRecord : new WorkRecord();
        record.projectId = project.id;
        record.date = selectedDay.getTimeInMillis();
        record.type = recordType;
        // Wage records carry no duration.
        record.duration = recordType == 2 ? 0 : Float.parseFloat(duration);
        // An empty total is stored as 0 for hour and day records.
        record.totalSalary = TextUtils.isEmpty(totalSalary) ? 0 : Double.parseDouble(totalSalary);
        // Reading the shift only outside wage mode avoids shiftAdapter, which is never created
        // when recordType is 2.
        record.shift = recordType == 2 ? null : shiftAdapter.selectedShift;
        record.remark = binding.etRemark.getText().toString().trim();
        if (workRecord == null) {
            LocalDb.getInstance().workRecordDao().createWorkRecord(record);
        } else {
            LocalDb.getInstance().workRecordDao().updateWorkRecord(record);
        }
        // The activity is not finished, so the user can go on recording other days.
        ToastUtils.showShort(R.string.record_saved);
    }
}
