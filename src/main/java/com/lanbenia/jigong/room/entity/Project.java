/*
 * A serializable project with name, pay type, pay rate and status, with value equality and a
 * field-by-field copy.
 */
package com.lanbenia.jigong.room.entity;

import java.io.Serializable;
import java.util.Objects;

public class Project implements Serializable {


    public long id;

    public String name;
    /**
     * 计薪类型 0 小时计薪 1 天计薪
     */
    public int type;

    public double salary;
    /**
     * 工程进度状态  0 表示进行中, 1表示已完工
     */
    public int status;

    public Project(String name, int type, double salary) {
        this.name = name;
        this.type = type;
        this.salary = salary;
    }

    public Project() {
    }

    @Override
    public Project clone() {
        // Always builds a plain Project, so cloning a subclass instance drops its extra fields.
        Project project = new Project(name, type, salary);
        project.id = id;
        project.status = status;
        return project;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a Project holding the same
        // fields.
        if (o == null || getClass() != o.getClass()) return false;
        Project project = (Project) o;
        return id == project.id &&
                type == project.type &&
                Double.compare(project.salary, salary) == 0 &&
                status == project.status &&
                Objects.equals(name, project.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, folding the 64-bit id and salary bits
        // to int by XORing their halves.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + type;
        long temp;
        temp = Double.doubleToLongBits(salary);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + status;
        return result;
    }
}
