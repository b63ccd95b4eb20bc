/*
 * A plain holder pairing a duration and salary total with a pay type.
 */
package com.lanbenia.jigong.room.entity;

/**
 * 统计 (时间, 总钱)
 */
public class StatisticsTimeMoneyBean {
    public float duration;
    public double totalSalary;
    public int type;
}
