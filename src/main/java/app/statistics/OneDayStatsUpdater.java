/*
 * Writes a day's total hours, days and salary into the one-day statistics screen. It is built with
 * the totals and posted to run later on the view.
 */
package app.statistics;


import com.lanbenia.jigong.statistics.OneDayStatisticsActivity;

import java.util.Locale;

public final class OneDayStatsUpdater implements Runnable {
    public final OneDayStatisticsActivity activity;
    public final float hours;
    public final float days;
    public final double salary;

    public OneDayStatsUpdater(OneDayStatisticsActivity activity, float hours, float days, double salary) {
        this.activity = activity;
        this.hours = hours;
        this.days = days;
        this.salary = salary;
    }

    @Override
    public final void run() {
        String daysText = "";
        // For example, 8.5 hours and 1.5 days give "8.5工时1.5工天", which is ten characters, so the
        // two parts go on separate lines. 8 hours alone gives "8.0工时" on one line, and both zero
        // give "0".
        String hoursText = hours != 0.0f ? hours + "工时" : daysText;
        if (days != 0.0f) {
            daysText = days + "工天";
        }
        if (hours == 0.0f && days == 0.0f)
            hoursText = "0";
        String combined = hoursText + daysText;
        if (combined.length() > 9) {
            activity.binding.totalDurationText.setText(hoursText + "\n" + daysText);
        } else {
            activity.binding.totalDurationText.setText(combined);
        }
        activity.binding.totalSalaryText.setText(String.format(Locale.CHINA, "%.2f元", Double.valueOf(salary)));
    }
}
