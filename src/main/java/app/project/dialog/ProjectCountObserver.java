package app.project.dialog;

import a.p.r;

import com.lanbenia.jigong.R;

/**
 * Shows each emitted done-project count in the title through the done_projects format string.
 */
public class ProjectCountObserver implements r {

    public final ProjectFragment fragment;

    @Override
    public void a(Object obj){
        Long num = (Long) obj;
        fragment.binding.titleText.setText(fragment.getString(R.string.done_projects, num));
    }

    public ProjectCountObserver(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }
}
