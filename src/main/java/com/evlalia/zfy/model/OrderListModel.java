/*
 * Read-only summary row for one order in a list: package identity and description, price and paid
 * amounts, creation date, pay mode and a numeric status. Fields only have getters, so they read as
 * null or 0 unless set from outside these methods.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class OrderListModel implements Serializable {
    private String orderNo;
    private String packageId;
    private String packageName;
    private String packageNum;
    private String packageDescribe;
    private String packagePrice;
    private String paidAmount;
    private String actualPayAmount;
    private String createDate;
    private String payMode;
    /**
     * An int, unlike the text fields, so an unset status reads as 0 rather than null; the class
     * gives its values no meaning.
     */
    private int status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageNum() {
        return packageNum;
    }

    public String getPackageDescribe() {
        return packageDescribe;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getActualPayAmount() {
        return actualPayAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayMode() {
        return payMode;
    }

    public int getStatus() {
        return status;
    }
}
