/*
 * Holds a tab strip and a ViewPager2 under a LinearLayout root, with every constructor argument
 * stored unchanged in its field.
 */
package app.schedule.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(LinearLayout linearLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the LinearLayout that contains both the tab strip and the pager.
        return this.rootLayout;
    }
}
