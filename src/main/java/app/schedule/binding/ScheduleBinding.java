/*
 * Holds typed references to a schedule screen: three filter spinners, a tab strip, a list and two
 * total texts, under a ConstraintLayout root. The constructor keeps nine of its fourteen
 * arguments. It drops the Guideline, both plain Views and the first and fourth TextViews.
 */
package app.schedule.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class ScheduleBinding implements ViewBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final Spinner statusSpinner;
    public final TabLayout tabLayout;
    public final TextView totalDurationText;
    public final TextView totalSalaryText;
    /**
     * Declared after statusSpinner, yet filled from the first Spinner argument. Field order says
     * nothing about argument order.
     */
    public final Spinner dateSpinner;
    public final Spinner dateTypeSpinner;

    /**
     * Spinners map by position: first to dateSpinner, second to dateTypeSpinner, third to
     * statusSpinner. totalDurationText and totalSalaryText take the second and third TextViews.
     */
    public ScheduleBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, Guideline guideline, RecyclerView recyclerView, Spinner spinner, Spinner spinner2, Spinner spinner3, View view, TabLayout tabLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view2) {
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.recyclerView = recyclerView;
        this.dateSpinner = spinner;
        this.dateTypeSpinner = spinner2;
        this.statusSpinner = spinner3;
        this.tabLayout = tabLayout;
        this.totalDurationText = textView2;
        this.totalSalaryText = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the ConstraintLayout root rather than the FrameLayout container.
        return this.rootLayout;
    }
}
