package app.statistics.stats;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.room.entity.ProjectStatisticsBean;

import java.util.List;

/** Shows one row per project of the selected span and status. */
public class ProjectListObserver implements Observer<List<ProjectStatisticsBean>> {
    public final StatisticsFragment fragment;

    public ProjectListObserver(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ProjectStatisticsBean> value) {
        fragment.adapter.setList(value);
    }
}
