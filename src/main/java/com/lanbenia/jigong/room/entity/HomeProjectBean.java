package com.lanbenia.jigong.room.entity;

/**
 * Project 的 子类
 * 增加了工程终点 字段
 */
public class HomeProjectBean extends Project {


    /**
     * This field is not in Project's equals or hashCode, and clone drops it.
     */
    public long endDate;
}
