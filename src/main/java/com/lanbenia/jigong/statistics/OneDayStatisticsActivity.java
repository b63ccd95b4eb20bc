/*
 * Turns the KEY_DATE extra into the millisecond range of that local day and observes two
 * statistics queries over the range. One query feeds the per-project list and the other the day's
 * totals, each through its own observer. The header, adapter and list are wired before the queries
 * start, so each observer finds the views ready on its first delivery.
 */
package com.lanbenia.jigong.statistics;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.room.LocalDb;

import java.util.Calendar;

import app.schedule.binding.DetailHeaderBinding;
import app.statistics.BackClickListener;
import app.statistics.OneDayListObserver;
import app.statistics.OneDayTotalsObserver;
import app.statistics.StatisticsAdapter;
import app.statistics.StatisticsItemClickListener;
import app.ui.BaseActivity;

/**
 * One day's statistics: each project's duration and salary that day, and the day's totals. A row
 * opens the project's records. Extra: KEY_DATE, the day as "yyyy-MM-dd".
 */
public class OneDayStatisticsActivity extends BaseActivity {
    public static final String KEY_DATE = "KEY_DATE";

    public DetailHeaderBinding binding;
    public StatisticsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_day_statistics);
        // The two null arguments leave those binding fields unset on this screen. Code handed this
        // binding must not expect them to be present here.
        binding = new DetailHeaderBinding(findViewById(R.id.one_day_root), findViewById(R.id.ads_container),
                findViewById(R.id.iv_back), null, findViewById(R.id.recy_statistics),
                findViewById(R.id.tv_duration_tip), findViewById(R.id.tv_title), findViewById(R.id.tv_total_duration),
                findViewById(R.id.tv_total_salary), findViewById(R.id.tv_total_salary_tip), null);
        binding.backIcon.setOnClickListener(new BackClickListener(this));
        adapter = new StatisticsAdapter(this, R.layout.list_item_project_statistics);
        adapter.setOnItemClickListener(new StatisticsItemClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        String date = getIntent().getStringExtra(KEY_DATE);
        binding.dateText.setText(date);
        Calendar day = Calendar.getInstance();
        // string2Millis parses the text in the device's time zone, so start is local midnight. For
        // a day D, start is 00:00 of D.
        day.setTimeInMillis(TimeUtils.string2Millis(date, "yyyy-MM-dd"));
        long start = day.getTimeInMillis();
        // Adding one calendar day, rather than a fixed 86,400,000 ms, keeps the range right on
        // days that a daylight-saving change makes 23 or 25 hours long. Subtracting 1 makes end
        // the last millisecond of D, so a record stamped at the next midnight falls outside the
        // range.
        day.add(Calendar.DAY_OF_MONTH, 1);
        long end = day.getTimeInMillis() - 1;
        // -0.3 takes projects of every status, as the statistics page's "all" filter does.
        LocalDb.getInstance().statisticsDao().statisticProjects(-0.3f, start, end).observe(this, new OneDayListObserver(this));
        // Both queries get the same status and range, so the totals cover the same rows as the
        // list. Each LiveData stops delivering to its observer when this activity is destroyed.
        LocalDb.getInstance().statisticsDao().statisticProjectsTotalData(-0.3f, start, end).observe(this, new OneDayTotalsObserver(this));
    }
}
