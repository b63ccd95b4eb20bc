/*
 * One row of the WorkRecord table, filled and read field by field by WorkRecordDao_Impl. An id of
 * 0 marks a record that has not been inserted yet.
 */
package com.lanbenia.jigong.room.entity;

public class WorkRecord {

    /**
     * id
     */
    public long id;

    /**
     * 项目id
     */
    public long projectId;

    /**
     * 日期
     */
    public long date;

    /**
     * 计薪类型 0 小时计薪 1 天计薪
     */
    public int type;

    /**
     * 数量
     */
    public float duration;

    /**
     * 总工资
     */
    public double totalSalary;

    /**
     * 班次
     */
    public String shift;

    /**
     * 备注
     */
    public String remark;


    /**
     * Leaves id at 0 and shift and remark at null, so inserting this record gets a fresh id from
     * SQLite.
     */
    public WorkRecord(long projectId, long date, int type, float duration, double totalSalary) {
        this.projectId = projectId;
        this.date = date;
        this.type = type;
        this.duration = duration;
        this.totalSalary = totalSalary;
    }

    /**
     * WorkRecordDao_Impl uses this constructor before setting each field from a cursor row.
     */
    public WorkRecord() {
    }
}
