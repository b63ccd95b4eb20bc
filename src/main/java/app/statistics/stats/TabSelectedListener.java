package app.statistics.stats;

import com.google.android.material.tabs.TabLayout;

/**
 * The two tabs of the statistics page: the first counts by project (MODE_ALL), the second by time
 * (MODE_TIME, one row per day). Selecting one reloads the page in its mode.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public static final int MODE_TIME = 1;

    public final StatisticsFragment fragment;

    public TabSelectedListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.mode = tab.getPosition() == 0 ? StatisticsFragment.MODE_ALL : MODE_TIME;
        fragment.loadStatisticsData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
