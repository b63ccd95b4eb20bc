/*
 * Adds vertical space around completed-project rows: a top gap above every row and an extra bottom
 * gap after the last one.
 */
package app.project.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.jigong.project.DoneProjectsActivity;

/**
 * description: 已完成项目列表的间距处理
 */
public class DoneProjectsItemDecoration extends RecyclerView.ItemDecoration
{
    public final DoneProjectsActivity activity;
    /**
     * Gap in pixels, used as the top offset of each row and the bottom offset of the last.
     */
    public final int spacing;

    public DoneProjectsItemDecoration(DoneProjectsActivity activity, int spacing)
    {
        this.activity = activity;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        int pos = parent.getChildAdapterPosition(view);
        // The last row is found against the adapter's current size: with 5 items, only position 4
        // gets the bottom gap.
        if (pos == activity.adapter.getData().size() - 1)
        {
            outRect.bottom = spacing;
        }
        outRect.top = spacing;
    }
}
