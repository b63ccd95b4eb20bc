/*
 * Debounces typing in the completed-project search box. Non-empty text schedules a name query 400
 * ms after the last change, on the input view's message queue. Clearing the text marks the search
 * empty and calls showProjects with null.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanbenia.jigong.project.DoneProjectsActivity;
import com.lanbenia.jigong.room.LocalDb;

/**
 * description: 项目搜索栏监听器，当输入文本自动进行搜索
 */
public class ProjectSearchWatcher implements TextWatcher
{
    public final DoneProjectsActivity activity;

    public ProjectSearchWatcher(DoneProjectsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        final String text = s.toString();
        if (TextUtils.isEmpty(text))
        {
            activity.searchEmpty = true;
            activity.showProjects(null);
        }
        else
        {
            activity.searchEmpty = false;
            // Removing the pending runnable first means only the last text typed within the delay
            // is queried; typing ab quickly runs a single query, for ab.
            if (activity.searchRunnable != null)
            {
                activity.binding.searchInput.removeCallbacks(activity.searchRunnable);
            }
            activity.searchRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    // The text is wrapped in % wildcards, so ab matches any name that contains ab;
                    // text holds the value from when the runnable was scheduled.
                    activity.observeSearch(LocalDb.getInstance().homeProjectDao().queryDoneProjectsByName("%" + text + "%"));
                }
            };
            activity.binding.searchInput.postDelayed(activity.searchRunnable, 400);
        }
    }
}
