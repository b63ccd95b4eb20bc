package app.schedule.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a RelativeLayout. titleText takes the first TextView argument.
 */
public final class HeaderListBinding implements ViewBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    /**
     * Reordering the TextView arguments changes which one becomes titleText.
     */
    public HeaderListBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = relativeLayout;
        this.container = frameLayout;
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
