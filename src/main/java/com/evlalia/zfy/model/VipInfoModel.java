/*
 * Holds a single VIP expiry date string, which this class does not parse.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class VipInfoModel implements Serializable {
    private String vipExpiredDate;

    public String getVipExpiredDate() {
        return vipExpiredDate;
    }
}
