// Stand-in for com.haibin:calendarview (not served here), written from the app's calls.
package com.haibin.calendarview;

/**
 * One day of the calendar view: year, month (1-12), day, and an optional scheme (a mark).
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** Month of the year, 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** True when the day carries a mark (the calendar view sets one on every day of setSchemeDate). */
    public boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    /** This day at the current time of day, in the device time zone (only the date is set). */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** The day's key, yyyyMMdd (e.g. 20240305); setSchemeDate's map is keyed by it. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}
