/*
 * Builds the main screen as a tab strip over a ViewPager2. The pager adapter and the tab
 * configurator both receive this activity, and pages and titles list the tabs in order.
 */
package com.lanbenia.jigong.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lanbenia.jigong.R;

import app.host.SettingsAdapter;
import app.host.StatsAdapter;
import app.project.dialog.ProjectFragment;
import app.schedule.binding.TabPagerBinding;
import app.schedule.pager.MainPagerAdapter;
import app.schedule.pager.MainTabConfigurator;
import app.statistics.stats.StatisticsFragment;

/**
 * The main screen: one page per entry of pages under a tab strip titled by titles.
 */
public class MainActivity extends StatsAdapter {

    /**
     * Entry i of pages is shown under entry i of titles, so the two arrays must keep the same
     * length and order.
     */
    @SuppressWarnings("unchecked")
    public final Class<? extends Fragment>[] pages = new Class[]{ProjectFragment.class, StatisticsFragment.class, SettingsAdapter.class};
    public final int[] titles = {R.string.tab_projects, R.string.statistics_title, R.string.main_tab_settings};

    public TabPagerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new TabPagerBinding(findViewById(R.id.main_root),
                findViewById(R.id.tab_layout), findViewById(R.id.view_pager));
        binding.viewPager.setAdapter(new MainPagerAdapter(this, this));
        // attach() must come after setAdapter, because the mediator builds its tabs from the
        // pager's adapter and fails when there is none.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new MainTabConfigurator(this)).attach();
    }
}
