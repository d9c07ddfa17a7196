/*
 * A user account summary with an avatar, an object name, a mobile number, a balance, a frozen
 * balance and two product counts. All are read-only strings.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class UserAccountModel implements Serializable {
    private String avatar;
    private String objectName;
    private String mobile;
    /**
     * Both balances are strings, so they must be parsed before any sums or comparisons.
     */
    private String balance;
    private String freezeBalance;
    private String choseProductCount;
    private String productTotal;

    public String getAvatar() {
        return avatar;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBalance() {
        return balance;
    }

    public String getFreezeBalance() {
        return freezeBalance;
    }

    public String getChoseProductCount() {
        return choseProductCount;
    }

    public String getProductTotal() {
        return productTotal;
    }
}
