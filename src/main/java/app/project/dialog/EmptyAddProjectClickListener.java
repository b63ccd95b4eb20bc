/*
 * Forwards a click to the held fragment's showNewProjectDialog; the fragment attaches it to the
 * new-project button in the list footer.
 */
package app.project.dialog;

import android.view.View;

public final class EmptyAddProjectClickListener implements View.OnClickListener {

    public final ProjectFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.showNewProjectDialog();
    }

    public EmptyAddProjectClickListener(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }
}
