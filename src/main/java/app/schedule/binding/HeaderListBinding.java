package app.schedule.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a RelativeLayout. doneProjectsText takes the first TextView argument.
 */
public final class HeaderListBinding implements ViewBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final TextView doneProjectsText;

    /**
     * Reordering the TextView arguments changes which one becomes doneProjectsText.
     */
    public HeaderListBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = relativeLayout;
        this.container = frameLayout;
        this.recyclerView = recyclerView;
        this.doneProjectsText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
