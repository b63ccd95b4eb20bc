/*
 * Holds typed references to a detail header: a back icon, a list, three text fields and a
 * FrameLayout container, under a ConstraintLayout root. The constructor keeps seven of its eleven
 * arguments. It drops the Guideline, the first and fifth TextViews and the trailing View. No
 * argument is null-checked, so each field is exactly what the caller passed.
 */
package app.schedule.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DetailHeaderBinding implements ViewBinding {
    public final FrameLayout container;
    public final ImageView backIcon;
    public final TextView dateText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView totalDurationText;
    public final TextView totalSalaryText;

    /**
     * Text fields come from the second to fourth TextView arguments, in the caller's order:
     * dateText from textView2, totalDurationText from textView3, totalSalaryText from textView4.
     */
    public DetailHeaderBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, Guideline guideline, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.backIcon = imageView;
        this.recyclerView = recyclerView;
        this.dateText = textView2;
        this.totalDurationText = textView3;
        this.totalSalaryText = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor, not the FrameLayout
        // container.
        return this.rootLayout;
    }
}
