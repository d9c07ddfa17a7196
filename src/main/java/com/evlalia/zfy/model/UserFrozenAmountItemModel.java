/*
 * A frozen-amount item with an order number, a package name, a price, a creation time and a
 * service type text. All are strings, alongside an integer type.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class UserFrozenAmountItemModel implements Serializable {
    private String orderNo;
    private String packageName;
    private String price;
    private String createAt;
    private String serviceTypeText;
    /**
     * An int with no meaning defined here; it defaults to 0 when nothing sets it.
     */
    private int type;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getServiceTypeText() {
        return serviceTypeText;
    }

    public int getType() {
        return type;
    }
}
