/*
 * Writes each count emitted by the done-projects query into the fragment's done-projects text,
 * through the done_projects format string.
 */
package app.project.dialog;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.R;

public class ProjectCountObserver implements Observer<Long> {

    public final ProjectFragment fragment;

    @Override
    public void onChanged(Long count){
        // Reads binding at call time, so it relies on being observed with the view lifecycle
        // owner, which stops updates once the view is gone.
        fragment.binding.doneProjectsText.setText(fragment.getString(R.string.done_projects, count));
    }

    public ProjectCountObserver(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }
}
