/*
 * Read-only record of one order's detail: its number and creation time, three amounts, the package
 * bought, and the buyer's contact data. Each field is a String with a getter and no setter.
 * Nothing in the class assigns the fields, so an unset one reads as null. Amounts such as
 * orderAmount are text and have to be parsed before any arithmetic.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class OrderDetailModel implements Serializable {
    private String orderNo;
    private String createTime;
    private String orderAmount;
    private String discountAmount;
    private String actualPayAmount;
    private String packageName;
    private String packageType;
    private String season;
    private String packageNum;
    private String packageCycle;
    private String packageContent;
    private String userName;
    private String userMobile;
    private String corporateName;
    private String userAddress;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Stored apart from orderAmount and discountAmount and not computed from them, so nothing here
     * enforces that the three agree.
     */
    public String getActualPayAmount() {
        return actualPayAmount;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getSeason() {
        return season;
    }

    public String getPackageNum() {
        return packageNum;
    }

    public String getPackageCycle() {
        return packageCycle;
    }

    public String getPackageContent() {
        return packageContent;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public String getUserAddress() {
        return userAddress;
    }
}
