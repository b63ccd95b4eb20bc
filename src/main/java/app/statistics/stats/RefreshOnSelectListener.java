/*
 * Reloads the statistics page each time the date spinner reports a selection.
 */
package app.statistics.stats;

import android.view.View;
import android.widget.AdapterView;

/** The date spinner: choosing a span reloads the page for it. */
public class RefreshOnSelectListener implements AdapterView.OnItemSelectedListener {
    public final StatisticsFragment fragment;

    public RefreshOnSelectListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position and id go unused here; the reload itself does not receive the chosen span.
        fragment.loadStatisticsData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
