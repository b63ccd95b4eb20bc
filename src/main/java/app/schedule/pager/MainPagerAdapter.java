package app.schedule.pager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanbenia.jigong.main.MainActivity;

public class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(MainActivity mainActivity, FragmentActivity fa) {
        super(fa);
        activity = mainActivity;
    }

    /**
     * One page per entry in activity.pages, so changing that array changes the page count.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return activity.pages.length;
    }

    public final MainActivity activity;
}
