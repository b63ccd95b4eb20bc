/*
 * Supplies ViewPager2 with one fragment per entry of the activity's pages array. Each page is
 * created by reflection only when the pager asks for it.
 */
package app.schedule.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanbenia.jigong.main.MainActivity;

public class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(MainActivity mainActivity, FragmentActivity fa) {
        super(fa);
        activity = mainActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Reads the array on every call, so the page count follows activity.pages.
        // MainTabConfigurator indexes titles with the same positions.
        return activity.pages.length;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        try {
            // Each class in pages needs a no-argument constructor callable from here. A missing
            // constructor, or one that throws, becomes the IllegalStateException below, which
            // carries the page index.
            return activity.pages[position].getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create page " + position, e);
        }
    }

    /**
     * Set in the constructor after super, and used for both the page count and the page classes.
     */
    public final MainActivity activity;
}
