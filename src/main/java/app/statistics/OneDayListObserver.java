/*
 * Feeds each new list of per-project statistics for the day into the activity's adapter, replacing
 * the rows the list shows.
 */
package app.statistics;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.room.entity.ProjectStatisticsBean;
import com.lanbenia.jigong.statistics.OneDayStatisticsActivity;

import java.util.List;

public class OneDayListObserver implements Observer<List<ProjectStatisticsBean>> {
    public final OneDayStatisticsActivity activity;

    public OneDayListObserver(OneDayStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ProjectStatisticsBean> data) {
        this.activity.adapter.setList(data);
    }
}
