/*
 * A Project extended with summed duration and salary, shown through StatisticsBean as statistics
 * type 0.
 */
package com.lanbenia.jigong.room.entity;

public class ProjectStatisticsBean extends Project implements StatisticsBean {
    /**
     * 时间计量
     * 可能是小时
     * 可能是天
     */
    public float duration;
    /**
     * 钱
     */
    public double totalSalary;

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getTotalDuration() {
        // Pay type 0 appends 小时 and any other type 工天; for example, duration 8.5 with type 1 gives
        // "8.5工天".
        return duration + (type == 0 ? "小时" : "工天");
    }

    @Override
    public double getTotalSalary() {
        return totalSalary;
    }

    @Override
    public String getStatusStr() {
        // Status 0 reads 进行中 and any other value 已完工.
        return status == 0 ? "进行中" : "已完工";
    }

    /**
     * 0 表示 本 bean 是 ProjectStatisticsBean
     */
    @Override
    public int getStatisticsType() {
        return 0;
    }

    @Override
    public int getType() {
        return type;
    }


    /**
     * Returns a plain Project through clone, without duration or totalSalary.
     */
    public Project cloneProject() {
        return clone();
    }


}
