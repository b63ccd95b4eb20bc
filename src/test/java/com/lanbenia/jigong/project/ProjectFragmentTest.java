/*
 * Tests the home page's project list inside the main activity. Projects and records are written to
 * the database before the activity starts, or while it runs. The page must list open projects with
 * their last clock-in day and show how many are done. It must open the done list and the record
 * screen. It must stop updating once removed from the activity. The new-project dialog must store
 * valid input and refuse the same bad input that the edit screen refuses.
 */
package com.lanbenia.jigong.project;

import static com.lanbenia.jigong.AppTestSupport.toast;
import static com.lanbenia.jigong.room.TestDb.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.jigong.R;
import com.lanbenia.jigong.main.MainActivity;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.TestDb;
import com.lanbenia.jigong.room.entity.HomeProjectBean;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.room.entity.WorkRecord;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.project.dialog.NewProjectDialog;
import app.project.dialog.ProjectFragment;

@RunWith(RobolectricTestRunner.class)
public class ProjectFragmentTest {
    private LocalDb db;
    private MainActivity main;
    private ProjectFragment page;

    @Before
    public void setUp() {
        db = TestDb.install();
    }

    @After
    public void tearDown() {
        TestDb.uninstall(db);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Every helper project has a salary of 100; status 1 makes it a done project.
     */
    private long project(String name, int type, int status) {
        Project project = new Project(name, type, 100);
        project.status = status;
        return db.projectDao().createProject(project);
    }

    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The page is found among the activity's fragments by type. If no ProjectFragment is
        // present, page stays null and the lines below fail.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProjectFragment) {
                page = (ProjectFragment) fragment;
            }
        }
        RecyclerView list = page.binding.recyclerView;
        // A manual layout, 4000 pixels tall, gives every row a view holder that rowText can read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    private String rowText(int position, int id) {
        return ((TextView) page.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private NewProjectDialog openDialog() {
        // With projects listed, the new-project button sits in the adapter's footer; an empty list
        // shows it in the empty layout instead.
        page.projectAdapter.getFooterLayout().findViewById(R.id.btn_new_project).performClick();
        idle();
        assertTrue(page.newProjectDialog.isShowing());
        return page.newProjectDialog;
    }

    private void submit(NewProjectDialog dialog, String name, String salary, int unit) {
        dialog.binding.inputName.setText(name);
        dialog.binding.inputSalary.setText(salary);
        // The radio button's id sets the unit. The tests below show that btn_gong stores type 1,
        // and a name taken in the hour unit is refused with btn_hour.
        dialog.binding.radioGroup.check(unit);
        dialog.findViewById(R.id.btn_sure).performClick();
        idle();
    }

    @Test
    public void listShowsProjectsWithLastClockInAndDoneCount() {
        long today = project("今天的项目", 0, 0);
        long yesterday = project("昨天的项目", 1, 0);
        project("完工", 0, 1);
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        db.workRecordDao().createWorkRecord(new WorkRecord(today, midnight.getTimeInMillis(), 0, 8, 800));
        // One hour before today's midnight is 23:00 yesterday, so this row must read 昨天.
        db.workRecordDao().createWorkRecord(new WorkRecord(yesterday, midnight.getTimeInMillis() - 3_600_000L, 1, 1, 100));
        startMain();

        // Only the one status-1 project is counted as done, and the two open ones fill the list.
        assertEquals("已完工项目(1)", page.binding.doneProjectsText.getText().toString());
        assertEquals(2, page.projectAdapter.getData().size());
        assertEquals("今天的项目", rowText(0, R.id.tv_name));
        assertEquals("上次打卡时间:  今天  ", rowText(0, R.id.tv_last));
        assertEquals("上次打卡时间:  昨天  ", rowText(1, R.id.tv_last));

        page.binding.doneProjectsText.performClick();
        assertEquals(DoneProjectsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_record_working_time).performClick();
        Intent record = shadowOf(main).getNextStartedActivity();
        // The record screen's action equals the project's type, 1 here for work days.
        assertEquals(1, record.getIntExtra("NEW_RECORD_ACTION", -1));
        assertEquals(yesterday, ((Project) record.getSerializableExtra("KEY_PROJECT")).id);
    }

    @Test
    public void aRemovedPageNoLongerFollowsTheProjects() {
        startMain();
        // Once the page is removed, adding a done project must leave its count at the value it had
        // before, here 0.
        main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        project("完工", 0, 1);
        idle();
        assertEquals("已完工项目(0)", page.binding.doneProjectsText.getText().toString());
    }

    @Test
    public void newProjectIsStoredAndOpensTheRecordScreen() {
        startMain();
        page.projectAdapter.getEmptyLayout().findViewById(R.id.btn_new_project).performClick();
        idle();
        // The name is stored without its surrounding spaces, and btn_gong stores unit 1.
        submit(page.newProjectDialog, " 新工地 ", "250.5", R.id.btn_gong);

        List<HomeProjectBean> projects = value(db.homeProjectDao().loadHomeProjects());
        assertEquals(1, projects.size());
        assertEquals("新工地", projects.get(0).name);
        assertEquals(1, projects.get(0).type);
        assertEquals(250.5, projects.get(0).salary, 0);
        Intent record = shadowOf(main).getNextStartedActivity();
        assertEquals(NewRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(1, record.getIntExtra("NEW_RECORD_ACTION", -1));
        assertTrue(!page.newProjectDialog.isShowing());
    }

    @Test
    public void dialogRulesRefuseBadInput() {
        project("老工地", 0, 0);
        startMain();
        NewProjectDialog dialog = openDialog();
        submit(dialog, "  ", "100", R.id.btn_hour);
        assertEquals("请填写名称", toast());
        submit(dialog, "甲", "abc", R.id.btn_hour);
        assertEquals("请输入正确的薪资", toast());
        submit(dialog, "甲", "0", R.id.btn_hour);
        assertEquals("请输入正确的薪资", toast());
        submit(dialog, "甲", "10000", R.id.btn_hour);
        assertEquals("请输入9999.99以下的薪资", toast());
        // 老工地 already exists in the hour unit, so every refusal above leaves the dialog open with
        // one project stored.
        submit(dialog, "老工地", "", R.id.btn_hour);
        assertEquals("该项目已存在！", toast());
        assertTrue(dialog.isShowing());
        assertEquals(1, value(db.homeProjectDao().loadHomeProjects()).size());

        // The same name in the other unit is accepted, and a blank salary is stored as 0. The new
        // project comes second in the home list.
        submit(dialog, "老工地", "", R.id.btn_gong);
        List<HomeProjectBean> projects = value(db.homeProjectDao().loadHomeProjects());
        assertEquals(2, projects.size());
        assertEquals(0, projects.get(1).salary, 0);
        assertEquals(1, projects.get(1).type);
    }
}
