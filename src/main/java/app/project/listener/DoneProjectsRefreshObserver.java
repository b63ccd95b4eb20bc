/*
 * Shows each list it receives on the completed-projects screen without storing it, unlike
 * DoneProjectsListObserver, which also keeps it as allProjects.
 */
package app.project.listener;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.project.DoneProjectsActivity;
import com.lanbenia.jigong.room.entity.DoneProjectBean;

import java.util.List;

public final class DoneProjectsRefreshObserver implements Observer<List<DoneProjectBean>> {
    public final DoneProjectsActivity activity;

    public DoneProjectsRefreshObserver(DoneProjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<DoneProjectBean> list) {
        // No adapter check here, unlike the full-list observer.
        activity.showProjects(list);
    }
}
