/*
 * Opens the per-project records screen for a tapped row of the one-day statistics list, passing
 * the project id as an intent extra.
 */
package app.statistics;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.lanbenia.jigong.room.entity.ProjectStatisticsBean;
import com.lanbenia.jigong.room.entity.StatisticsBean;
import com.lanbenia.jigong.statistics.OneDayStatisticsActivity;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

public class StatisticsItemClickListener implements OnItemClickListener {
    public final OneDayStatisticsActivity activity;

    public StatisticsItemClickListener(OneDayStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from the activity's own adapter rather than the adapter argument; a null entry at
        // that position is ignored.
        StatisticsBean item = this.activity.adapter.getData().get(position);
        if (item == null) {
            return;
        }
        Intent intent = new Intent(activity, ProjectRecordsActivity.class);
        // Every item here must be a ProjectStatisticsBean, because the cast is unchecked. The id
        // goes under the KEY_PROJECT_ID key.
        intent.putExtra("KEY_PROJECT_ID", ((ProjectStatisticsBean) item).id);
        this.activity.startActivity(intent);
    }
}
