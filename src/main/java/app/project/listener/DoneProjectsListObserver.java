/*
 * Receives the full completed-project list, keeps it on the activity as allProjects and shows it.
 */
package app.project.listener;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.project.DoneProjectsActivity;
import com.lanbenia.jigong.room.entity.DoneProjectBean;

import java.util.List;

public final class DoneProjectsListObserver implements Observer<List<DoneProjectBean>> {
    public final DoneProjectsActivity activity;

    public DoneProjectsListObserver(DoneProjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<DoneProjectBean> list) {
        // Updates are ignored until the activity's adapter exists, so neither allProjects nor the
        // shown list changes before then.
        if (activity.adapter != null) {
            activity.allProjects = list;
            activity.showProjects(list);
        }
    }
}
