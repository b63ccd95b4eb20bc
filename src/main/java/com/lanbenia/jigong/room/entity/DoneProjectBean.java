package com.lanbenia.jigong.room.entity;

/**
 * Project 的 子类
 * 增加了工程起点和终点 字段
 */
public class DoneProjectBean extends Project {


    /**
     * These fields are not in Project's equals or hashCode, and clone drops them.
     */
    public long startDate;
    public long endDate;
}
