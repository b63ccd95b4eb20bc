/*
 * Loads a project into the edit screen, keeps it on the activity and fills the name and salary
 * inputs.
 */
package app.project.listener;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.project.EditProjectActivity;
import com.lanbenia.jigong.room.entity.Project;

import java.util.Locale;

public final class EditProjectObserver implements Observer<Project> {
    public final EditProjectActivity activity;

    public EditProjectObserver(EditProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Project project) {
        activity.project = project;
        activity.binding.nameInput.setText(project.name);
        // The salary is shown with two decimals, so 120.5 appears as 120.50.
        activity.binding.salaryInput.setText(String.format(Locale.CHINA, "%.2f", project.salary));
    }
}
