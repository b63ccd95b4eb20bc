/*
 * Puts the activity's itemSpacing below every row of a list on the record screen.
 */
package app.project.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.jigong.project.NewRecordActivity;

public class NewRecordItemDecoration extends RecyclerView.ItemDecoration
{
    public final NewRecordActivity activity;

    public NewRecordItemDecoration(NewRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        // Only the bottom offset is set, so the first row has no gap above it and the last row
        // keeps one below.
        outRect.bottom = activity.itemSpacing;
    }
}
