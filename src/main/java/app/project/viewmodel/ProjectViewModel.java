/*
 * Passes a changed Project to the DAO's update and returns the DAO's int result unchanged.
 */
package app.project.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.Project;

public class ProjectViewModel extends ViewModel {

    public int updateProject(Project project) {
        return LocalDb.getInstance().projectDao().updateProject(project);
    }

}
