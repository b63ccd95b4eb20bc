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
    public final ImageView iconImage;
    public final TextView labelText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * Text fields come from the second to fourth TextView arguments: labelText from textView2,
     * subtitleText from textView3, valueText from textView4. Order must match the caller's.
     */
    public DetailHeaderBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, Guideline guideline, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.iconImage = imageView;
        this.recyclerView = recyclerView;
        this.labelText = textView2;
        this.subtitleText = textView3;
        this.valueText = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
