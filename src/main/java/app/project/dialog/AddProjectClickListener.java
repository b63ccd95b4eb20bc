/*
 * Forwards a click to the held fragment's showNewProjectDialog; the fragment attaches it to the
 * button in its empty-list view.
 */
package app.project.dialog;

import android.view.View;

public final class AddProjectClickListener implements View.OnClickListener {
    public final ProjectFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.showNewProjectDialog();
    }

    public AddProjectClickListener(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }
}
