/*
 * Read-only designer account summary: avatar, user name, mobile, balance, success product total
 * and target rate, all strings, so numeric fields must be parsed before arithmetic.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class DesignerAccountModel implements Serializable {
    private String avatar;
    private String userName;
    private String mobile;
    private String balance;
    private String successProductTotal;
    private String targetRate;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBalance() {
        return balance;
    }

    public String getSuccessProductTotal() {
        return successProductTotal;
    }

    public String getTargetRate() {
        return targetRate;
    }
}
