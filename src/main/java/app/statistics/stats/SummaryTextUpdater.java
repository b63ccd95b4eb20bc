package app.statistics.stats;

import java.util.Locale;

/**
 * Writes the totals line of the statistics page the way OneDayStatsUpdater writes one day's: hours
 * and work days (a zero part left out, "0" when both are zero, on two lines when longer than nine
 * characters) and the salary with two decimals.
 */
public final class SummaryTextUpdater implements Runnable {
    public final StatisticsFragment fragment;
    public final float hours;
    public final float days;
    public final double salary;

    public SummaryTextUpdater(StatisticsFragment fragment, float hours, float days, double salary) {
        this.fragment = fragment;
        this.hours = hours;
        this.days = days;
        this.salary = salary;
    }

    @Override
    public void run() {
        String hoursText = hours != 0.0f ? hours + "工时" : "";
        String daysText = days != 0.0f ? days + "工天" : "";
        if (hours == 0.0f && days == 0.0f) {
            hoursText = "0";
        }
        String combined = hoursText + daysText;
        fragment.binding.totalDurationText.setText(combined.length() > 9 ? hoursText + "\n" + daysText : combined);
        fragment.binding.totalSalaryText.setText(String.format(Locale.CHINA, "%.2f元", salary));
    }
}
