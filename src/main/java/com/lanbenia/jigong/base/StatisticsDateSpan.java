package com.lanbenia.jigong.base;

/**
 * One entry of the statistics page's date spinner: a month (type 1), a year (type 2) or a custom
 * range (type 3), from startTs to endTs inclusive. Spans are equal when their titles are, so a
 * span built from a title alone finds its entry in a list.
 */
public class StatisticsDateSpan {
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_YEAR = 2;
    public static final int TYPE_CUSTOM = 3;

    private final String title;
    private final int type;
    private final long startTs;
    private final long endTs;

    public StatisticsDateSpan(String title) {
        this(title, 0, 0, 0);
    }

    public StatisticsDateSpan(String title, int type, long startTs, long endTs) {
        this.title = title;
        this.type = type;
        this.startTs = startTs;
        this.endTs = endTs;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getStartTs() {
        return startTs;
    }

    public long getEndTs() {
        return endTs;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StatisticsDateSpan && title.equals(((StatisticsDateSpan) o).title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public String toString() {
        return title;
    }
}
