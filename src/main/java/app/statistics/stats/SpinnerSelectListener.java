/*
 * Stores the status picked in the status spinner on the fragment, then reloads the page.
 */
package app.statistics.stats;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/** The status spinner: all, finished or in progress; a choice reloads the page. */
public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final StatisticsFragment fragment;
    public final ArrayAdapter<String> adapter;

    public SpinnerSelectListener(StatisticsFragment fragment, ArrayAdapter<String> adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The status text is taken from the adapter at the chosen position and set first, so it is
        // already in place when the reload that follows runs.
        fragment.selectedStatus = adapter.getItem(position);
        fragment.loadStatisticsData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
