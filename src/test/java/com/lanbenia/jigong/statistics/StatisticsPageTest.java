/*
 * Drives the statistics page, opened inside MainActivity's pager, and the one-day screen it leads
 * to, using an in-memory database from TestDb. Each test starts from two projects: one whose
 * durations show in hours and one finished project whose durations show in work days. There are
 * two records this month and one on the 2nd of last month. The tests switch tabs, the status and
 * date spinners and the custom-range dialog, run the main looper, and compare the totals texts and
 * each row's four texts, then check the intents that row clicks start. The class qualifier gives a
 * tall screen so that every row is laid out as a child of the list.
 */
package com.lanbenia.jigong.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanbenia.jigong.R;
import com.lanbenia.jigong.main.MainActivity;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.TestDb;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.room.entity.WorkRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.statistics.stats.StatisticsFragment;

/** The main screen's statistics page (found in MainActivity's ViewPager2) and the one-day screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StatisticsPageTest {
    private LocalDb db;
    private Project bridge;
    private Project tunnel;

    @Before
    public void setUp() {
        db = TestDb.install();
        // Type 0: this project's durations appear in hours in the rows below.
        bridge = new Project("桥梁", 0, 20);
        bridge.id = db.projectDao().createProject(bridge);
        tunnel = new Project("隧道", 1, 300);
        // Status 1 puts this project in the finished band. The other project keeps the
        // constructor's default status and lands in the other band.
        tunnel.status = 1;
        tunnel.id = db.projectDao().createProject(tunnel);
        // Three records: two in the current month, on the 1st and the 2nd, and one on the 2nd of
        // last month, which only the custom range below reaches.
        db.workRecordDao().createWorkRecord(new WorkRecord(bridge.id, day(0, 1), 0, 8, 160));
        db.workRecordDao().createWorkRecord(new WorkRecord(tunnel.id, day(0, 2), 1, 1, 300));
        db.workRecordDao().createWorkRecord(new WorkRecord(tunnel.id, day(1, 2), 1, 0.5f, 150));
    }

    @After
    public void tearDown() {
        TestDb.uninstall(db);
    }

    /** Midnight of the given day of the month monthsBack months before this one. */
    private static long day(int monthsBack, int dayOfMonth) {
        // add moves whole months, rolling the year back where needed, before the day is set. Days
        // 1 and 2 exist in every month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -monthsBack);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static StatisticsFragment open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pages lists the page classes in pager order, so the index of StatisticsFragment is its
        // position. Passing false switches at once, without a scroll.
        main.binding.viewPager.setCurrentItem(Arrays.asList(main.pages).indexOf(StatisticsFragment.class), false);
        idle();
        // The page is found among the fragments the activity's fragment manager holds once the
        // looper has run.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatisticsFragment) {
                return (StatisticsFragment) f;
            }
        }
        throw new AssertionError("no statistics page");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The rows on screen, each as "title|status|duration|salary". */
    private static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows of the by-time tab leave the status text empty, which gives two bars in a row.
            rows.add(text(row, R.id.tv_title) + "|" + text(row, R.id.tv_status) + "|" + text(row, R.id.tv_duration) + "|" + text(row, R.id.tv_total_salary));
        }
        return rows;
    }

    private static void assertTotals(StatisticsFragment f, String duration, String salary) {
        assertEquals(duration, f.binding.totalDurationText.getText().toString());
        assertEquals(salary, f.binding.totalSalaryText.getText().toString());
    }

    @Test
    public void showsThisMonthsTotalsAndProjects() {
        StatisticsFragment f = open();
        Calendar now = Calendar.getInstance();
        // The date spinner starts on the current month, with the month number unpadded.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", f.binding.dateSpinner.getSelectedItem().toString());
        // The month's two records give 8.0 hours, 1.0 work day and 160 + 300 = 460. Last month's
        // record is left out.
        assertTotals(f, "8.0工时\n1.0工天", "460.00元");
        assertEquals(Arrays.asList("桥梁|进行中|上班： 8.0小时|工资： 160.00元", "隧道|已完工|上班： 1.0工天|工资： 300.00元"), rows(f.binding.recyclerView));

        // The second row is the finished project, so its click opens that project's records with
        // its id.
        f.binding.recyclerView.getChildAt(1).performClick();
        Intent intent = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(ProjectRecordsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tunnel.id, intent.getLongExtra("KEY_PROJECT_ID", 0));
    }

    @Test
    public void statusFilterPicksFinishedOrInProgressProjects() {
        StatisticsFragment f = open();
        // Position 1 keeps the finished projects and position 2 the others. The totals show only
        // the unit that has any time in it.
        f.binding.statusSpinner.setSelection(1);
        idle();
        assertTotals(f, "1.0工天", "300.00元");
        assertEquals(1, f.binding.recyclerView.getChildCount());
        assertEquals("隧道", text(f.binding.recyclerView.getChildAt(0), R.id.tv_title));

        f.binding.statusSpinner.setSelection(2);
        idle();
        assertTotals(f, "8.0工时", "160.00元");
        assertEquals(1, f.binding.recyclerView.getChildCount());
        assertEquals("桥梁", text(f.binding.recyclerView.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void aChangeShowsTheCurrentFilterOnly() {
        StatisticsFragment f = open();
        // Visiting the by-time tab, returning, and then changing the filter leave earlier queries
        // behind the current one.
        f.binding.tabLayout.getTabAt(1).select();
        idle();
        f.binding.tabLayout.getTabAt(0).select();
        f.binding.statusSpinner.setSelection(1);
        idle();
        // The rename triggers refreshes of the queries. Because they are held back and answered
        // newest first, the older queries answer last.
        TestDb.answerNewestFirst();
        tunnel.name = "隧道二";
        db.projectDao().updateProject(tunnel);
        TestDb.settle();
        // Only the finished filter's result shows, with the new name, whatever order the answers
        // came in.
        assertTotals(f, "1.0工天", "300.00元");
        assertEquals(Arrays.asList("隧道二|已完工|上班： 1.0工天|工资： 300.00元"), rows(f.binding.recyclerView));
    }

    @Test
    public void byTimeTabListsDaysWithHoursAndWorkDaysApart() {
        // A second record for the first project, one hour after midnight on the 2nd, so it falls
        // on the same day as the other project's record.
        db.workRecordDao().createWorkRecord(new WorkRecord(bridge.id, day(0, 2) + 3_600_000, 0, 2, 40));
        StatisticsFragment f = open();
        f.binding.tabLayout.getTabAt(1).select();
        idle();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Rows group by calendar day. Day 2 joins 2 hours from one project and 1 work day from the
        // other, for 40 + 300 = 340.
        assertEquals(Arrays.asList(format.format(day(0, 1)) + "||上班： 8.0小时|工资： 160.00元",
                format.format(day(0, 2)) + "||上班： 2.0小时1.0工天|工资： 340.00元"), rows(f.binding.recyclerView));
        // Totals: 8 + 2 = 10 hours, 1 work day, and 160 + 340 = 500.
        assertTotals(f, "10.0工时\n1.0工天", "500.00元");

        f.binding.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(OneDayStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        // The one-day screen gets the row's date as a yyyy-MM-dd string.
        assertEquals(format.format(day(0, 1)), intent.getStringExtra(OneDayStatisticsActivity.KEY_DATE));
    }

    @Test
    public void customRangeAndYearReplaceTheMonths() {
        StatisticsFragment f = open();
        // Position 2 selects the custom range, which opens the day dialog.
        f.binding.dateTypeSpinner.setSelection(2);
        idle();
        assertTrue(f.customDayDialog.isShowing());
        Calendar last = Calendar.getInstance();
        // A time on the 2nd of last month, used only for its year and month.
        last.setTimeInMillis(day(1, 2));
        ((DatePicker) f.customDayDialog.findViewById(R.id.dp_start)).updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), 1);
        ((DatePicker) f.customDayDialog.findViewById(R.id.dp_end)).updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), 2);
        // Both pickers take zero-based months as Calendar gives them, and were set above to the
        // 1st and 2nd of last month.
        f.customDayDialog.findViewById(R.id.btn_sure).performClick();
        idle();
        String month = new SimpleDateFormat("MM", Locale.CHINA).format(last.getTime());
        // The range text pads the month and day to two digits. Only last month's record falls in
        // the range: 0.5 work day and 150.
        assertEquals(month + "月01日-" + month + "月02日", f.binding.dateSpinner.getSelectedItem().toString());
        assertTotals(f, "0.5工天", "150.00元");
        assertEquals(1, f.binding.recyclerView.getChildCount());

        // In custom mode a touch on the date spinner asks for days again.
        f.customDayDialog.dismiss();
        // An ACTION_UP event at (1, 1) is dispatched straight to the spinner.
        f.binding.dateSpinner.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(f.customDayDialog.isShowing());

        // Position 1 switches to whole years, shown as the year alone.
        f.binding.dateTypeSpinner.setSelection(1);
        idle();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", f.binding.dateSpinner.getSelectedItem().toString());
    }

    @Test
    public void oneDayScreenListsTheDaysProjectsAndOpensOne() {
        // A record for the finished project on the 1st as well, so that day holds both projects.
        db.workRecordDao().createWorkRecord(new WorkRecord(tunnel.id, day(0, 1), 1, 0.5f, 150));
        StatisticsFragment f = open();
        f.binding.tabLayout.getTabAt(1).select();
        idle();
        // The first by-time row is the 1st. Its intent is used below to build the one-day screen.
        f.binding.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(f.requireActivity()).getNextStartedActivity();
        OneDayStatisticsActivity activity = Robolectric.buildActivity(OneDayStatisticsActivity.class, intent).setup().get();
        idle();
        assertEquals(intent.getStringExtra(OneDayStatisticsActivity.KEY_DATE), activity.binding.dateText.getText().toString());
        // Both units together: 8 hours from one project and 0.5 work day from the other, for 160 +
        // 150 = 310.
        assertEquals("8.0工时\n0.5工天", activity.binding.totalDurationText.getText().toString());
        assertEquals("310.00元", activity.binding.totalSalaryText.getText().toString());
        assertEquals(Arrays.asList("桥梁|进行中|上班： 8.0小时|工资： 160.00元", "隧道|已完工|上班： 0.5工天|工资： 150.00元"), rows(activity.binding.recyclerView));

        // The second row is the finished project, and its click opens that project's records.
        activity.binding.recyclerView.getChildAt(1).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectRecordsActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(tunnel.id, records.getLongExtra("KEY_PROJECT_ID", 0));
        // The back icon finishes the screen.
        activity.binding.backIcon.performClick();
        assertTrue(activity.isFinishing());
    }
}
