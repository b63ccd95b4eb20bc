/*
 * Two long values, each with a plain getter and setter. A new instance holds 0 in both until they
 * are set.
 */
package com.lanbenia.jigong.room.entity;

/**
 * 记录的时间跨度: 最早与最晚的记录日期
 */
public class RecordTimeSpan {

    private long startTime;

    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
