/*
 * Opens DoneProjectsActivity from the held fragment's context when clicked; the fragment attaches
 * it to its done-projects text.
 */
package app.project.dialog;

import android.content.Intent;
import android.view.View;

import com.lanbenia.jigong.project.DoneProjectsActivity;

import java.util.Objects;

public final class DoneProjectsClickListener implements View.OnClickListener {
    public final ProjectFragment fragment;

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at click time if the listener was built with a null
        // fragment.
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.getContext(), DoneProjectsActivity.class));
    }

    public DoneProjectsClickListener(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }
}
