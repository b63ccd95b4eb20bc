/*
 * Closes the completed-projects screen on click by finishing the activity it was built with.
 */
package app.project.listener;

import android.view.View;

import com.lanbenia.jigong.project.DoneProjectsActivity;

/**
 * description: 点击关闭
 */
public class CloseClickListener implements View.OnClickListener
{
    public final DoneProjectsActivity activity;

    public CloseClickListener(DoneProjectsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
