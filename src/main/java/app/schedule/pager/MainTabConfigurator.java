/*
 * Gives each tab its label from the activity's titles array at the tab's position, as the strategy
 * passed to TabLayoutMediator.
 */
package app.schedule.pager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.lanbenia.jigong.main.MainActivity;

public final class MainTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity mainActivity;

    public MainTabConfigurator(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // A position beyond the end of titles throws ArrayIndexOutOfBoundsException, so titles
        // needs at least as many entries as pages.
        tab.setText(mainActivity.titles[position]);
    }
}
