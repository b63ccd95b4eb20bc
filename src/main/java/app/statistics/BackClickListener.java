/*
 * Click handler that finishes the OneDayStatisticsActivity it was given, closing that screen when
 * the bound view is tapped.
 */
package app.statistics;

import android.view.View;

import com.lanbenia.jigong.statistics.OneDayStatisticsActivity;

public class BackClickListener implements View.OnClickListener {
    public final OneDayStatisticsActivity activity;

    public BackClickListener(OneDayStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
