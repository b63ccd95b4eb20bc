package app.project.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanbenia.jigong.project.NewRecordActivity;

/**
 * Fills the duration field from a preset in the list.
 */
public final class SalaryItemClickListener implements OnItemClickListener {
    public final NewRecordActivity activity;
    public final BaseQuickAdapter adapter;

    public SalaryItemClickListener(NewRecordActivity activity, BaseQuickAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
        // Reads from the adapter given at construction, not the clicked one. Its items must be
        // Float.
        // A preset of 8 is written as "8.0". Setting the text fires the duration watchers.
        activity.binding.etDuration.setText("" + ((Float) adapter.getData().get(position)).floatValue());
    }
}
