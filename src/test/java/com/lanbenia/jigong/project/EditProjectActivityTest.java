/*
 * Tests the screen that edits a stored project, opened with the project's id in its intent. The
 * form must show the stored name and salary. Saving valid input must write both and close the
 * screen. Invalid input must give the same toasts as the new-project dialog and leave the row
 * untouched. The finish button must move the project from the home list to the done list. Each
 * check reads the row back from the database rather than from the views.
 */
package com.lanbenia.jigong.project;

import static com.lanbenia.jigong.AppTestSupport.toast;
import static com.lanbenia.jigong.room.TestDb.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.TestDb;
import com.lanbenia.jigong.room.entity.Project;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditProjectActivityTest {
    private LocalDb db;
    private Project project;
    private EditProjectActivity activity;

    @Before
    public void setUp() {
        db = TestDb.install();
        project = new Project("工地", 0, 200);
        // The generated id is written back, because the intent and stored() both look the project
        // up by it.
        project.id = db.projectDao().createProject(project);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditProjectActivity.class)
                .putExtra("KEY_PROJECT_ID", project.id);
        activity = Robolectric.buildActivity(EditProjectActivity.class, intent).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        TestDb.uninstall(db);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void save(String name, String salary) {
        activity.binding.nameInput.setText(name);
        activity.binding.salaryInput.setText(salary);
        click(activity.binding.saveButton);
    }

    /**
     * Idling after the click lets the save or finish work and its toast run before the test checks
     * them.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private Project stored() {
        return value(db.projectDao().queryProject(project.id));
    }

    @Test
    public void savesNewNameAndSalary() {
        assertEquals("工地", activity.binding.nameInput.getText().toString());
        // The salary field shows two decimals, so 200 is shown as 200.00.
        assertEquals("200.00", activity.binding.salaryInput.getText().toString());
        save("新工地", "350.5");
        assertEquals("新工地", stored().name);
        assertEquals(350.5, stored().salary, 0.001);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesWhatNewProjectDialogRefuses() {
        db.projectDao().createProject(new Project("仓库", 0, 100));
        db.projectDao().createProject(new Project("车间", 1, 100));
        // Each row holds a name, a salary and the toast it must produce. Both 0 and 10000 are
        // refused, and 仓库 already exists in the same unit (type 0) as this project.
        String[][] refused = {{" ", "1", "请填写名称"}, {"工地", "0", "请输入正确的薪资"},
                {"工地", "1a", "请输入正确的薪资"}, {"工地", "10000", "请输入9999.99以下的薪资"},
                {"仓库", "1", "该项目已存在！"}};
        for (String[] input : refused) {
            save(input[0], input[1]);
            assertEquals(input[2], toast());
            // After each refused input the stored name and salary must stay as they were seeded.
            assertEquals("工地", stored().name);
            assertEquals(200, stored().salary, 0.001);
        }
        // Its own name, a name taken only in the other unit, a blank salary (0) and 9999.99 pass.
        save("工地", "9999.99");
        assertEquals(9999.99, stored().salary, 0.001);
        // The activity is finishing after the earlier successful save, but Robolectric does not
        // destroy it unless told to, so its form still takes input. 车间 exists only with type 1, so
        // the name is accepted.
        save("车间", "");
        assertEquals("车间", stored().name);
        assertEquals(0, stored().salary, 0.001);
    }

    @Test
    public void finishingMovesTheProjectToTheDoneList() {
        // Before finishing, the project appears on the home list as an open project.
        assertEquals(1, value(db.homeProjectDao().loadHomeProjects()).size());
        click(activity.binding.finishButton);
        // Status 1 marks a finished project, the same value that the done list filters on.
        assertEquals(1, stored().status);
        assertTrue(value(db.homeProjectDao().loadHomeProjects()).isEmpty());
        assertEquals("工地", value(db.homeProjectDao().loadDoneProjects()).get(0).name);
        assertTrue(activity.isFinishing());
    }
}
