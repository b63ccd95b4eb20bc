/*
 * Checks the Room DAOs' query rules against an in-memory database that TestDb puts in place of the
 * singleton and closes after each test. Each test builds its own projects and work records through
 * two helpers. It then reads LiveData results through TestDb.value, which runs the main looper
 * before taking the value. The cases pin down the status filter codes, the time bounds, the dates
 * that the home and done lists derive from records, the null sums for a project with no records,
 * and updates and deletes keyed by id.
 */
package com.lanbenia.jigong.room;

import static com.lanbenia.jigong.room.TestDb.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.lanbenia.jigong.room.entity.DoneProjectBean;
import com.lanbenia.jigong.room.entity.HomeProjectBean;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.room.entity.ProjectStatisticsBean;
import com.lanbenia.jigong.room.entity.StatisticsTimeMoneyBean;
import com.lanbenia.jigong.room.entity.WorkRecord;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {
    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * 1,700,000,000,000 rounded down to a whole number of days since the epoch: 19,675 days, or
     * 1,699,920,000,000, with the remainder of 80,000,000 dropped.
     */
    private static final long MIDNIGHT = 1_700_000_000_000L - 1_700_000_000_000L % DAY;

    private LocalDb db;

    @Before
    public void setUp() {
        db = TestDb.install();
    }

    @After
    public void tearDown() {
        TestDb.uninstall(db);
    }

    /**
     * Sets the status before the insert, so the row is stored in that band, and returns the row id
     * from createProject.
     */
    private long project(String name, int type, double salary, int status) {
        Project project = new Project(name, type, salary);
        project.status = status;
        return db.projectDao().createProject(project);
    }

    /**
     * Inserts a record with 0 as its third constructor argument and returns its row id, which some
     * assertions compare against.
     */
    private long record(long projectId, long date, float duration, double total) {
        return db.workRecordDao().createWorkRecord(new WorkRecord(projectId, date, 0, duration, total));
    }

    @Test
    public void statisticsSelectTheStatusBand() {
        long open = project("open", 0, 100, 0);
        long done = project("done", 0, 100, 1);
        record(open, MIDNIGHT, 8, 800);
        record(done, MIDNIGHT, 2, 200);
        record(done, MIDNIGHT + 10 * DAY, 5, 500);

        // -0.3: all, 0: finished, -1: in progress; both time bounds inclusive
        assertEquals(2, value(db.statisticsDao().statisticProjects(-0.3f, MIDNIGHT, MIDNIGHT + DAY)).size());
        // Filter 0 finds the project stored with status 1. A zero-width window at MIDNIGHT still
        // finds its record there, so the start and end bounds are both inclusive. The record ten
        // days later is left out, giving a duration of 2 rather than 7.
        List<ProjectStatisticsBean> finished = value(db.statisticsDao().statisticProjects(0f, MIDNIGHT, MIDNIGHT));
        assertEquals(1, finished.size());
        assertEquals("done", finished.get(0).name);
        assertEquals(2f, finished.get(0).duration, 0f);
        // Filter -1 finds the project stored with status 0.
        List<ProjectStatisticsBean> running = value(db.statisticsDao().statisticProjects(-1f, MIDNIGHT, MIDNIGHT + DAY));
        assertEquals("open", running.get(0).name);
        assertEquals(1, running.size());

        // The window ends exactly on the record ten days later and still counts it: 800 + 200 +
        // 500 = 1500.
        List<StatisticsTimeMoneyBean> all = value(db.statisticsDao().statisticProjectsTotalData(-0.3f, MIDNIGHT, MIDNIGHT + 10 * DAY));
        assertEquals(1500, all.get(0).totalSalary, 0);
        // With a one-day window, each band sums only its own projects: 200 for the finished one
        // and 800 for the one in progress.
        assertEquals(200, value(db.statisticsDao().statisticProjectsTotalData(0f, MIDNIGHT, MIDNIGHT + DAY)).get(0).totalSalary, 0);
        assertEquals(800, value(db.statisticsDao().statisticProjectsTotalData(-1f, MIDNIGHT, MIDNIGHT + DAY)).get(0).totalSalary, 0);
    }

    @Test
    public void homeAndDoneListsCarryTheirDates() {
        long empty = project("empty", 0, 100, 0);
        long busy = project("busy", 0, 100, 0);
        record(busy, MIDNIGHT, 8, 800);
        record(busy, MIDNIGHT + 3 * DAY, 8, 800);
        long old = project("old site", 1, 300, 1);
        record(old, MIDNIGHT - DAY, 1, 300);
        record(old, MIDNIGHT + DAY, 1, 300);

        // The home list holds the two status-0 projects, one of them without records, and not the
        // finished one.
        List<HomeProjectBean> home = value(db.homeProjectDao().loadHomeProjects());
        assertEquals(2, home.size());
        for (HomeProjectBean bean : home) {
            // endDate is the latest record date: MIDNIGHT + 3 * DAY for the busy project, and 0
            // for a project with no records.
            assertEquals(bean.id == empty ? 0 : MIDNIGHT + 3 * DAY, bean.endDate);
        }
        List<DoneProjectBean> done = value(db.homeProjectDao().loadDoneProjects());
        assertEquals(1, done.size());
        // The done list takes startDate and endDate from the earliest and latest records, here one
        // day either side of MIDNIGHT.
        assertEquals(MIDNIGHT - DAY, done.get(0).startDate);
        assertEquals(MIDNIGHT + DAY, done.get(0).endDate);

        // A second finished project with no records; the name search and the count below still
        // include it.
        project("another", 1, 300, 1);
        // The caller supplies the LIKE wildcards, and "%%" matches every name.
        assertEquals(2, value(db.homeProjectDao().queryDoneProjectsByName("%%")).size());
        // The pattern spans the space, so only "old site" matches, not "another".
        List<DoneProjectBean> found = value(db.homeProjectDao().queryDoneProjectsByName("%d s%"));
        assertEquals(1, found.size());
        assertEquals("old site", found.get(0).name);
        assertEquals(2L, (long) value(db.projectDao().queryDoneProjectsCount()));
    }

    @Test
    public void recordQueriesKeepTheirWindows() {
        long id = project("p", 0, 100, 0);
        // The last millisecond of the day that starts at MIDNIGHT; the next record sits on the
        // following midnight.
        long lastMoment = record(id, MIDNIGHT + DAY - 1, 1, 100);
        record(id, MIDNIGHT + DAY, 2, 200);

        // Each record is found only by the day it falls in, and a day without records gives null.
        assertEquals(lastMoment, value(db.workRecordDao().queryOneDayRecord(id, MIDNIGHT)).id);
        assertEquals(2f, value(db.workRecordDao().queryOneDayRecord(id, MIDNIGHT + DAY)).duration, 0f);
        assertNull(value(db.workRecordDao().queryOneDayRecord(id, MIDNIGHT - DAY)));

        // Span bounds are inclusive. A one-millisecond span from the last moment to the next
        // midnight finds both records, while a span ending at the last moment finds one.
        assertEquals(2, value(db.workRecordDao().queryRecordBySpan(id, MIDNIGHT + DAY - 1, MIDNIGHT + DAY)).size());
        assertEquals(1, value(db.workRecordDao().queryRecordBySpan(id, MIDNIGHT, MIDNIGHT + DAY - 1)).size());
        // Sums across all of the project's records: 100 + 200 for salary and 1 + 2 for duration.
        assertEquals(300, value(db.workRecordDao().queryProjectTotalSalary(id)), 0);
        assertEquals(3f, value(db.workRecordDao().queryProjectAllDuration(id)), 0f);

        long none = project("none", 0, 100, 0);
        // With no records the sums come back null, not zero, so callers must check for null.
        assertNull(value(db.workRecordDao().queryProjectTotalSalary(none)));
        assertNull(value(db.workRecordDao().queryProjectAllDuration(none)));
    }

    @Test
    public void writesWorkByIdAndCountsNameWithType() {
        // A repeated name alone does not clash. The count below matches on name and type together.
        long first = project("same", 0, 100, 0);
        long second = project("same", 1, 100, 0);
        assertNotEquals(first, second);
        assertEquals(1L, (long) value(db.projectDao().countProjectByNameAndType("same", 0)));
        assertEquals(0L, (long) value(db.projectDao().countProjectByNameAndType("same", 2)));

        Project changed = value(db.projectDao().queryProject(first));
        changed.name = "renamed";
        changed.status = 1;
        // The update returns the number of rows changed, 1 here, for the row whose id queryProject
        // read back.
        assertEquals(1, db.projectDao().updateProject(changed));
        assertEquals("renamed", value(db.projectDao().queryProject(first)).name);
        assertEquals(1, value(db.projectDao().queryProjectsByStatus(1)).size());

        long recordId = record(first, MIDNIGHT, 8, 800);
        WorkRecord record = value(db.workRecordDao().queryOneDayRecord(first, MIDNIGHT));
        record.duration = 4;
        record.remark = "half day";
        assertEquals(1, db.workRecordDao().updateWorkRecord(record));
        List<WorkRecord> all = value(db.workRecordDao().queryProjectAllRecords(first));
        assertEquals(1, all.size());
        assertEquals("half day", all.get(0).remark);
        // A record carrying only the id is enough for the delete to find its row.
        WorkRecord byId = new WorkRecord();
        byId.id = recordId;
        assertEquals(1, db.workRecordDao().deleteWorkRecord(byId));
        assertEquals(0, value(db.workRecordDao().queryProjectAllRecords(first)).size());
    }
}
