/*
 * Tests the screen that records work for one project on a day picked in a calendar. The project
 * and an action are passed in the intent; the tests use 0 for hours, 1 for work days and 2 for a
 * plain wage. The tests cover saving each kind, editing and deleting a day's existing record,
 * refusing a future day or an empty amount, and the salary dialog. They also check that two
 * projects saved on one day appear as one day on the statistics page. Yesterday is used as the
 * working day so that it is always a past date.
 */
package com.lanbenia.jigong.project;

import static com.lanbenia.jigong.AppTestSupport.toast;
import static com.lanbenia.jigong.room.TestDb.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.TestDb;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.room.entity.WorkRecord;
import com.lanbenia.jigong.statistics.StatisticsPageTest;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.statistics.stats.StatisticsFragment;

@RunWith(RobolectricTestRunner.class)
public class NewRecordActivityTest {
    private LocalDb db;
    private Project project;
    private NewRecordActivity activity;
    /**
     * JUnit builds a fresh test instance for each test, so setUp moves this back exactly one day
     * each time.
     */
    private final Calendar yesterday = Calendar.getInstance();

    @Before
    public void setUp() {
        db = TestDb.install();
        project = new Project("工地", 0, 200);
        project.id = db.projectDao().createProject(project);
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
    }

    @After
    public void tearDown() {
        TestDb.uninstall(db);
    }

    /**
     * The project goes into the intent when the activity starts, so any change to the project
     * (such as its type) must be made before this call.
     */
    private void start(int action) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NewRecordActivity.class)
                .putExtra("KEY_PROJECT", project).putExtra("NEW_RECORD_ACTION", action);
        activity = Robolectric.buildActivity(NewRecordActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private boolean tapYesterday() {
        CalendarView view = activity.calendarBinding.calendarView;
        // Calendar months start at zero, while the calendar view takes 1 to 12. The call returns
        // false when the view intercepts the day, which happens for a future or already-recorded
        // day.
        boolean selected = view.performDayClick(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        idle();
        return selected;
    }

    private void click(android.view.View view) {
        view.performClick();
        idle();
    }

    private List<WorkRecord> records() {
        return value(db.workRecordDao().queryProjectAllRecords(project.id));
    }

    /**
     * Saved dates are compared against this start of yesterday, because the record's time within
     * the day is not fixed.
     */
    private long yesterdayMidnight() {
        Calendar day = (Calendar) yesterday.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private void pickPreset(int position) {
        RecyclerView presets = activity.binding.rvPresets;
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        presets.measure(0, 0);
        presets.layout(0, 0, 1000, 1000);
        click(presets.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void recordsHoursOnAPastDayAndMarksIt() {
        start(0);
        assertTrue(tapYesterday());
        activity.binding.etDuration.setText("8");
        activity.binding.etRemark.setText("扎钢筋");
        click(activity.binding.btnSave);

        WorkRecord record = records().get(0);
        // 86,400,000 ms is one day, so the saved date must fall between yesterday's midnight and
        // today's.
        assertTrue("saved on the picked day", record.date >= yesterdayMidnight() && record.date < yesterdayMidnight() + 86_400_000L);
        assertEquals(0, record.type);
        assertEquals(8f, record.duration, 0f);
        // 8 hours at the project's salary of 200 gives 1600.
        assertEquals(1600, record.totalSalary, 0);
        assertEquals("白班", record.shift);
        assertEquals("扎钢筋", record.remark);
        assertFalse("a recorded day is marked and intercepted", tapYesterday());
    }

    @Test
    public void recordsWorkDaysFromAPreset() {
        // Set before start() so that the serialised project carries unit 1 into the activity.
        project.type = 1;
        start(1);
        tapYesterday();
        pickPreset(0);
        assertEquals("0.5", activity.binding.etDuration.getText().toString());
        click(activity.binding.btnSave);
        WorkRecord record = records().get(0);
        assertEquals(1, record.type);
        // The first preset fills in 0.5 day, and 0.5 × 200 gives 100.
        assertEquals(100, record.totalSalary, 0);
    }

    @Test
    public void recordsAWageWithoutDurationOrShift() {
        start(2);
        tapYesterday();
        click(activity.binding.btnSave);
        assertEquals("请填写工资", toast());
        assertTrue(records().isEmpty());

        activity.binding.etTotalSalary.setText("350");
        click(activity.binding.btnSave);
        WorkRecord record = records().get(0);
        assertEquals(2, record.type);
        assertEquals(350, record.totalSalary, 0);
        assertEquals(0f, record.duration, 0f);
        assertNull(record.shift);
    }

    @Test
    public void reRecordingADayUpdatesItsRecord() {
        // Seeds yesterday with 8 hours worth 1600, so tapping it opens the existing-record dialog
        // instead of selecting the day.
        db.workRecordDao().createWorkRecord(new WorkRecord(project.id, yesterdayMidnight(), 0, 8, 1600));
        start(0);
        assertFalse(tapYesterday());
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("编辑记录", activity.binding.tvTitle.getText().toString());
        assertEquals("8.0", activity.binding.etDuration.getText().toString());

        activity.binding.etDuration.setText("4");
        click(activity.binding.btnSave);
        List<WorkRecord> records = records();
        assertEquals(1, records.size());
        // Editing replaces the one record instead of adding one: 4 hours × 200 = 800.
        assertEquals(800, records.get(0).totalSalary, 0);
    }

    @Test
    public void deletingARecordClearsTheForm() {
        db.workRecordDao().createWorkRecord(new WorkRecord(project.id, yesterdayMidnight(), 0, 8, 1600));
        start(0);
        tapYesterday();
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        click(activity.binding.btnDelete);
        // The delete confirmation is an androidx AlertDialog, unlike the framework dialog that
        // offered the edit.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        assertTrue(records().isEmpty());
        assertEquals("新增记录", activity.binding.tvTitle.getText().toString());
        assertTrue("the mark is gone", tapYesterday());
    }

    @Test
    public void refusesAFutureDayAndEmptyDuration() {
        start(0);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(activity.calendarBinding.calendarView.performDayClick(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH)));
        idle();
        assertEquals("不可选择今天之后的日期", toast());

        click(activity.binding.btnSave);
        assertEquals("请填写数量", toast());
        assertTrue(records().isEmpty());
    }

    @Test
    public void twoProjectsRecordedOnOneDayShowAsOneDayByTime() {
        // Two projects are needed here. The first, 工地, is paid by the hour at 200, and 料场 is paid
        // by the work day at 300. Saving 8 hours and 1 day on the 1st gives 1600 + 300 = 1900 for
        // that day.
        Project site = project;
        project = new Project("料场", 1, 300);
        project.id = db.projectDao().createProject(project);
        Calendar first = Calendar.getInstance();
        // The 1st of the current month is never after today, so the day click is accepted.
        first.set(Calendar.DAY_OF_MONTH, 1);
        for (Project p : new Project[]{site, project}) {
            // start() reads the project field, so it is switched before each activity is built,
            // and the action passed matches the project's type.
            project = p;
            start(p.type);
            assertTrue(activity.calendarBinding.calendarView.performDayClick(first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1, 1));
            activity.binding.etDuration.setText(p == site ? "8" : "1");
            click(activity.binding.btnSave);
        }
        StatisticsFragment f = StatisticsPageTest.open();
        // Tab 1 shows the per-day list, in which both records fall into a single row.
        f.binding.tabLayout.getTabAt(1).select();
        idle();
        android.view.View row = f.binding.recyclerView.getChildAt(0);
        assertEquals(1, f.binding.recyclerView.getChildCount());
        assertEquals("上班： 8.0小时1.0工天", ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("工资： 1900.00元", ((TextView) row.findViewById(R.id.tv_total_salary)).getText().toString());
        assertEquals("8.0工时\n1.0工天", f.binding.totalDurationText.getText().toString());
    }

    @Test
    public void salaryDialogChecksInputAndUpdatesTheTotal() {
        start(0);
        // A lone point counts as 0, so the total becomes 0 × 200 = 0.0.
        activity.binding.etDuration.setText(".");
        assertEquals("a lone point reads 0.", "0.0", activity.binding.etTotalSalary.getText().toString());
        activity.binding.etDuration.setText("8.25");
        // Input is cut to one decimal place, so 8.25 becomes 8.2.
        assertEquals("a single decimal is kept", "8.2", activity.binding.etDuration.getText().toString());
        click(activity.binding.tvSalary);
        Dialog dialog = activity.salaryDialog;
        assertTrue(dialog.isShowing());
        Button save = activity.salaryBinding.button;

        activity.salaryBinding.input.setText("");
        click(save);
        assertEquals("请填写薪资", toast());
        activity.salaryBinding.input.setText("10000");
        click(save);
        assertEquals("请输入9999.99以下的薪资", toast());
        activity.salaryBinding.input.setText(".");
        click(save);
        assertEquals("请输入正确的薪资", toast());
        // The refused inputs leave the stored salary at its seeded 200.
        assertEquals(200, value(db.projectDao().queryProject(project.id)).salary, 0);

        activity.salaryBinding.input.setText("300");
        click(save);
        assertFalse(dialog.isShowing());
        assertEquals(300, value(db.projectDao().queryProject(project.id)).salary, 0);
        // The new salary is stored, and the total is recomputed from the kept duration: 8.2 × 300
        // = 2460.
        assertEquals("2460.0", activity.binding.etTotalSalary.getText().toString());
    }
}
