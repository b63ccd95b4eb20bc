/*
 * Gives every list row the same top offset in pixels; the fragment argument is accepted but not
 * kept.
 */
package app.project.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;

    public SpaceItemDecoration(ProjectFragment fragment, int top){
        this.topSpacing = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top offset is set; the other sides are left as RecyclerView passes them in.
        outRect.top = topSpacing;
    }
}
