/*
 * Confirm handler that restores a completed project by changing its status and saving it through
 * the activity's view model.
 */
package app.project.listener;

import android.content.DialogInterface;

import com.lanbenia.jigong.project.DoneProjectsActivity;
import com.lanbenia.jigong.room.entity.Project;

/**
 * description: 完成项目恢复监听器
 */
public class RestoreProjectDialogListener implements DialogInterface.OnClickListener
{
    public final DoneProjectsActivity activity;
    public final Project project;

    public RestoreProjectDialogListener(DoneProjectsActivity activity, Project project)
    {
        this.activity = activity;
        this.project = project;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Status 0 is written into the same Project object taken from the row, so the item changes
        // in memory before the update is stored.
        project.status = 0;
        activity.viewModel.updateProject(project);
    }
}
