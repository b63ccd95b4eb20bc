package app.statistics.stats;

import app.statistics.StatisticsAdapter;

/**
 * The statistics page's rows, drawn as the one-day screen draws its rows: title, status, duration
 * and salary. Project rows and day rows alike are StatisticsBeans.
 */
public class StatisticsItemAdapter extends StatisticsAdapter {
    public final StatisticsFragment fragment;

    public StatisticsItemAdapter(StatisticsFragment fragment, int xmlId) {
        // StatisticsAdapter uses no activity.
        super(null, xmlId);
        this.fragment = fragment;
    }
}
