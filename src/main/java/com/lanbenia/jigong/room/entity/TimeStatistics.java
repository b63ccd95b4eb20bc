package com.lanbenia.jigong.room.entity;

/**
 * 用于统计   (月, 时长, 总钱)
 */
public class TimeStatistics {

    /**
     * This holds the same fields as TimeStatisticsBean, without workDays.
     */
    public String monthDate;

    public float duration;

    public double totalSalary;

    public int type;
}
