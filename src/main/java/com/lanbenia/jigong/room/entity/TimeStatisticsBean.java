/*
 * Month-level totals shown through StatisticsBean as statistics type 1, joining hours and work
 * days into one duration label.
 */
package com.lanbenia.jigong.room.entity;

/**
 * 统计bean
 */
public class TimeStatisticsBean implements StatisticsBean {

    public String monthDate;

    public float duration;
    /**
     * 工天
     */
    public float workDays;

    public double totalSalary;
    /**
     * 表示当前统计值对应的计型类型
     */
    public int type;

    @Override
    public String getTitle() {
        return monthDate;
    }

    @Override
    public String getTotalDuration() {
        // A unit appears only when it is nonzero, and the two parts are concatenated.
        String hoursText = "";
        if (duration != 0) {
            hoursText = duration + "小时";
        }
        String daysText = "";
        if (workDays != 0) {
            daysText = workDays + "工天";
        }
        // For duration 8 and workDays 2 this gives "8.0小时2.0工天"; for duration 0 and workDays 2,
        // "2.0工天"; and when both are zero, "0".
        return (duration == 0 && workDays == 0 ? "0" : hoursText) + (daysText);
    }

    @Override
    public double getTotalSalary() {
        return totalSalary;
    }

    @Override
    public String getStatusStr() {
        // Monthly totals carry no progress status, so the label is empty.
        return "";
    }

    /**
     * 表示 本bean 是 TimeStatisticsBean
     */
    @Override
    public int getStatisticsType() {
        return 1;
    }

    @Override
    public int getType() {
        return type;
    }

}
