/*
 * Handles taps on statistics rows: it reads the tapped row and starts one of two activities,
 * chosen by the row's statistics type, from the fragment.
 */
package app.statistics.stats;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanbenia.jigong.room.entity.ProjectStatisticsBean;
import com.lanbenia.jigong.room.entity.StatisticsBean;
import com.lanbenia.jigong.statistics.OneDayStatisticsActivity;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

/**
 * A project row opens that project's records (KEY_PROJECT_ID), as StatisticsItemClickListener
 * does; a day row opens that day's statistics (KEY_DATE, the row's "yyyy-MM-dd" title).
 */
public class StatisticsItemClickHandler implements OnItemClickListener {
    public final StatisticsFragment fragment;

    public StatisticsItemClickHandler(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row is read from fragment.adapter at the tapped position, not from the adapter
        // argument.
        StatisticsBean item = fragment.adapter.getData().get(position);
        // A null row starts nothing.
        if (item == null) {
            return;
        }
        Intent intent;
        // Type 0 is a project row and is cast to ProjectStatisticsBean for its id; every other
        // type opens the one-day screen with the row's title as the date.
        if (item.getStatisticsType() == 0) {
            intent = new Intent(fragment.getContext(), ProjectRecordsActivity.class);
            intent.putExtra("KEY_PROJECT_ID", ((ProjectStatisticsBean) item).id);
        } else {
            intent = new Intent(fragment.getContext(), OneDayStatisticsActivity.class);
            intent.putExtra(OneDayStatisticsActivity.KEY_DATE, item.getTitle());
        }
        // Fragment.startActivity throws IllegalStateException if the fragment is not attached to
        // an activity.
        fragment.startActivity(intent);
    }
}
