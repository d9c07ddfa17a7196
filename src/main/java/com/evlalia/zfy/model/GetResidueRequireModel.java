/*
 * Holds a selected design count, a selection date string, a remark and separate year, month and
 * day ints; only the count and the three date parts have setters.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class GetResidueRequireModel implements Serializable {
    private int selectDesignNum;
    private String selectDate;
    private String remark;
    /**
     * Nothing here derives year, month or day from selectDate or the reverse, so setting one
     * leaves the other unchanged.
     */
    private int year;
    private int month;
    private int day;

    public int getSelectDesignNum() {
        return selectDesignNum;
    }

    public void setSelectDesignNum(int selectDesignNum) {
        this.selectDesignNum = selectDesignNum;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public String getRemark() {
        return remark;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
