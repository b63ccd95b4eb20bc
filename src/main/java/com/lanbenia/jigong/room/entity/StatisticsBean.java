/*
 * A shared view for statistics rows; ProjectStatisticsBean returns 0 from getStatisticsType and
 * TimeStatisticsBean returns 1.
 */
package com.lanbenia.jigong.room.entity;

public interface StatisticsBean {


    String getTitle();

    String getTotalDuration();

    double getTotalSalary();

    String getStatusStr();

    int getStatisticsType();

    /**
     * 获取当前项目的计型
     */
    int getType();
}
