package app.schedule.pager;

import b.d.a.a.z.d_2;

import com.lanbenia.jigong.main.MainActivity;

/**
 * Only stores the MainActivity passed in and holds no other state.
 */
public final class MainTabConfigurator implements d_2.b_2 {
    public final MainActivity mainActivity;

    public MainTabConfigurator(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
