/*
 * Holds the header figures shown above the task list: balance, monthly sold and accepted counts,
 * and a console address. It is a serializable holder with no logic.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

/**
 * 任务列表头部model
 */

public class TaskListTopModel implements Serializable{

    /**
     * balance : 0.00
     * saleNum : 0
     * selected : 0
     */

    private String balance;
    /**
     * Counts are strings as well; parse them before doing arithmetic.
     */
    private String saleNum;  //本月已售数
    private String selected; //本月已接数

    private String consoleUrl;  //设计管理台

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getConsoleUrl() {
        return consoleUrl;
    }

    public void setConsoleUrl(String consoleUrl) {
        this.consoleUrl = consoleUrl;
    }
}
