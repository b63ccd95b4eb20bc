/*
 * Pushes each list emitted by the home-projects query into the fragment's adapter, replacing the
 * rows shown.
 */
package app.project.dialog;

import androidx.lifecycle.Observer;

import app.ui.adapter.ProjectAdapter;

import com.lanbenia.jigong.room.entity.HomeProjectBean;

import java.util.List;

public final class ProjectListObserver implements Observer<List<HomeProjectBean>> {
    public final ProjectFragment fragment;

    @Override
    public final void onChanged(List<HomeProjectBean> list) {
        ProjectAdapter adapter = fragment.projectAdapter;
        // An emission that comes before the adapter exists is dropped.
        if (adapter != null) {
            adapter.setList(list);
        }
    }

    public ProjectListObserver(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }
}
