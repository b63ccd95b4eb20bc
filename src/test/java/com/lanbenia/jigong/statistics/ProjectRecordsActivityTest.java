/*
 * Drives the screen that shows one project's records, using the in-memory database from TestDb
 * with a single project created before each test. Records are dated at local midnights. The
 * activity is opened with the project's id, and the main looper is run so that query results reach
 * the views. The tests check the totals, the figures and mark of the day picked on the calendar,
 * and that a later change keeps the picked day even when query answers arrive newest first. They
 * also check the two record buttons and that the group hides once the project is finished.
 */
package com.lanbenia.jigong.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.project.NewRecordActivity;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.TestDb;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.room.entity.WorkRecord;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectRecordsActivityTest {
    private LocalDb db;
    private Project project;

    @Before
    public void setUp() {
        db = TestDb.install();
        project = new Project("桥梁", 1, 300);
        // The id is written back onto the object so that records and intents refer to the stored
        // row, and the updateProject call in the last test matches it.
        project.id = db.projectDao().createProject(project);
    }

    @After
    public void tearDown() {
        TestDb.uninstall(db);
    }

    /**
     * Midnight of the current day in the default time zone, the form in which the records below
     * are dated.
     */
    private static Calendar today() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private ProjectRecordsActivity start() {
        // The activity reads its project through this extra.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProjectRecordsActivity.class).putExtra("KEY_PROJECT_ID", project.id);
        ProjectRecordsActivity activity = Robolectric.buildActivity(ProjectRecordsActivity.class, intent).setup().get();
        // setup() runs the activity up to resumed. Idling the main looper then delivers the query
        // results posted to it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTotalsMarksAndThePickedDay() {
        Calendar today = today();
        db.workRecordDao().createWorkRecord(new WorkRecord(project.id, today.getTimeInMillis(), 1, 1, 300));
        Calendar yesterday = today();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        db.workRecordDao().createWorkRecord(new WorkRecord(project.id, yesterday.getTimeInMillis(), 1, 0.5f, 150));

        ProjectRecordsActivity activity = start();
        assertEquals("桥梁", activity.binding.projectNameText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.group.getVisibility());
        // The totals span both records: 1 + 0.5 work days and 300 + 150. The day fields start on
        // today's record.
        assertEquals("总工时: 1.5工天", activity.binding.totalDurationText.getText().toString());
        assertEquals("总工资: 450.00元", activity.binding.totalSalaryText.getText().toString());
        assertEquals("工时:1.0工天", activity.binding.dayDurationText.getText().toString());
        assertEquals("工资:300.00元", activity.binding.daySalaryText.getText().toString());

        CalendarView calendar = activity.binding.calendar.calendarView;
        // Calendar counts months from 0, while this call takes months from 1, hence the + 1.
        calendar.performDayClick(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("工时:0.5工天", activity.binding.dayDurationText.getText().toString());
        assertEquals("工资:150.00元", activity.binding.daySalaryText.getText().toString());
        // The picked day, yesterday, carries a record mark.
        assertTrue("both days are marked", calendar.getSelectedCalendar().hasScheme());
    }

    @Test
    public void aChangeShowsThePickedDaysFigures() {
        WorkRecord today = new WorkRecord(project.id, today().getTimeInMillis(), 1, 1, 300);
        today.id = db.workRecordDao().createWorkRecord(today);
        Calendar yesterday = today();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        db.workRecordDao().createWorkRecord(new WorkRecord(project.id, yesterday.getTimeInMillis(), 1, 0.5f, 150));
        ProjectRecordsActivity activity = start();
        activity.binding.calendar.calendarView.performDayClick(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        shadowOf(Looper.getMainLooper()).idle();
        // From here on, queries are held back and answered newest first, so the answer to an older
        // query can land after a newer one.
        TestDb.answerNewestFirst();
        today.duration = 2;
        db.workRecordDao().updateWorkRecord(today);
        TestDb.settle();
        // The change touched today's record, yet the day fields must still show yesterday, the day
        // picked on the calendar.
        assertEquals("工时:0.5工天", activity.binding.dayDurationText.getText().toString());
    }

    @Test
    public void deletingTheMonthsLastRecordClearsItsMark() {
        WorkRecord record = new WorkRecord(project.id, today().getTimeInMillis(), 1, 1, 300);
        record.id = db.workRecordDao().createWorkRecord(record);
        ProjectRecordsActivity activity = start();
        // Deleting the only record leaves the month with no rows. The mark must go rather than
        // stay from the earlier result.
        db.workRecordDao().deleteWorkRecord(record);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.binding.calendar.calendarView.getSelectedCalendar().hasScheme());
    }

    @Test
    public void buttonsRecordWorkTimeAndWages() {
        ProjectRecordsActivity activity = start();
        activity.binding.recordWorkButton.performClick();
        Intent work = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewRecordActivity.class.getName(), work.getComponent().getClassName());
        // Action 1 belongs to the work time button and action 2 to the wages button. The project
        // travels as a serialized object under KEY_PROJECT.
        assertEquals(1, work.getIntExtra("NEW_RECORD_ACTION", -1));
        assertEquals(project.id, ((Project) work.getSerializableExtra("KEY_PROJECT")).id);
        activity.binding.recordWagesButton.performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("NEW_RECORD_ACTION", -1));

        // Marking the project finished hides the group that was visible while it was in progress.
        project.status = 1;
        db.projectDao().updateProject(project);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.binding.group.getVisibility() == View.VISIBLE);
    }
}
