/*
 * Holds typed references to a search page: an input, a back icon, a title, a list and a
 * FrameLayout container, under a ConstraintLayout root. Every constructor argument except the
 * plain View is kept.
 */
package app.schedule.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchPageBinding implements ViewBinding {
    public final ImageView backIcon;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final EditText searchInput;
    public final TextView titleText;

    public SearchPageBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, EditText editText, View view, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.searchInput = editText;
        // The ImageView follows the discarded View in the argument list, so inserting an argument
        // before it shifts which view becomes backIcon.
        this.backIcon = imageView;
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
