package app.project.dialog;

import androidx.lifecycle.Observer;

import app.ui.adapter.ProjectAdapter;

import java.util.List;

/**
 * Pushes each emitted home-project list into the adapter. Emissions that arrive while
 * projectAdapter is null are dropped.
 */
public final class ProjectListObserver implements Observer {
    public final ProjectFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ProjectFragment projectFragment = this.fragment;
        List list = (List) obj;
        ProjectAdapter adapter = projectFragment.projectAdapter;
        if (adapter != null) {
            adapter.setList(list);
        }
    }

    public ProjectListObserver(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }
}
