/*
 * Tests the screen listing finished projects against a database seeded with three projects. Two
 * are done (status 1) and one is still open. Both work records belong to the first done project.
 * The tests check the row text with each project's date range, search by part of a name, restoring
 * a project to the home list through its confirm dialog, and opening a project's records from its
 * name. Each test drives the views and then advances the paused main looper so queued work
 * finishes before the rows are read.
 */
package com.lanbenia.jigong.project;

import static com.lanbenia.jigong.room.TestDb.value;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.jigong.R;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.TestDb;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.room.entity.WorkRecord;

import java.time.Duration;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DoneProjectsActivityTest {
    private LocalDb db;
    /**
     * The first done project; the seeded work records hang off it, and the restore and open tests
     * act on it as the top row.
     */
    private long eastId;
    private DoneProjectsActivity activity;

    @Before
    public void setUp() {
        db = TestDb.install();
        // Adding this project first matters, because record() reads eastId.
        eastId = add("东区工地", 1);
        add("西区仓库", 1);
        add("南区车间", 0);
        // GregorianCalendar months start at zero, so 2 here is March and the row below shows
        // 2024.03.05.
        record(new GregorianCalendar(2024, 2, 5).getTimeInMillis());
        record(new GregorianCalendar(2024, 3, 20).getTimeInMillis());
        activity = Robolectric.buildActivity(DoneProjectsActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        TestDb.uninstall(db);
    }

    private long add(String name, int status) {
        Project project = new Project(name, 0, 100);
        project.status = status;
        return db.projectDao().createProject(project);
    }

    private void record(long date) {
        WorkRecord record = new WorkRecord();
        record.projectId = eastId;
        record.date = date;
        db.workRecordDao().createWorkRecord(record);
    }

    private static void idle() {
        // Runs everything due within the next second of the main looper's clock, not only what is
        // due now, so work posted with a delay also completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Each row becomes "name time;". A project with no records has an empty time, which gives
     * "西区仓库 ;". Only rows the RecyclerView has laid out as children are counted.
     */
    private String rows() {
        RecyclerView list = activity.binding.recyclerView;
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(text(list.getChildAt(i), R.id.tv_name)).append(' ').append(text(list.getChildAt(i), R.id.tv_time)).append(';');
        }
        return rows.toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void clickInRow(int row, int id) {
        activity.binding.recyclerView.getChildAt(row).findViewById(id).performClick();
        idle();
    }

    @Test
    public void showsDoneProjectsWithTheirDateRange() {
        // The range runs from the earliest to the latest record; 南区车间 is still open (status 0), so
        // it is not listed.
        assertEquals("东区工地 2024.03.05~2024.04.20;西区仓库 ;", rows());
    }

    @Test
    public void searchFindsByPartOfTheNameAndEmptySearchShowsAll() {
        activity.binding.searchInput.setText("仓");
        idle();
        assertEquals("西区仓库 ;", rows());
        activity.binding.searchInput.setText("");
        idle();
        assertEquals("东区工地 2024.03.05~2024.04.20;西区仓库 ;", rows());
    }

    @Test
    public void restoringTheOnlyMatchLeavesTheSearchEmpty() {
        // Searching first by 区 and then by 东区 narrows the list to the east project alone, so it
        // becomes row 0 for the restore below.
        activity.binding.searchInput.setText("区");
        idle();
        activity.binding.searchInput.setText("东区");
        idle();
        clickInRow(0, R.id.tv_reset);
        TestDb.answerNewestFirst();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDb.settle();
        assertEquals("", rows());
    }

    @Test
    public void restoreReturnsTheProjectToTheHomeList() {
        clickInRow(0, R.id.tv_reset);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Restoring sets status back to 0, so the home list then holds the restored project and
        // the one that was never done.
        assertEquals(0, value(db.projectDao().queryProject(eastId)).status);
        assertEquals(2, value(db.homeProjectDao().loadHomeProjects()).size());
        assertEquals("西区仓库 ;", rows());
    }

    @Test
    public void nameOpensTheProjectRecords() {
        clickInRow(0, R.id.tv_name);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lanbenia.jigong.statistics.ProjectRecordsActivity", started.getComponent().getClassName());
        assertEquals(eastId, started.getLongExtra("KEY_PROJECT_ID", 0));
    }
}
