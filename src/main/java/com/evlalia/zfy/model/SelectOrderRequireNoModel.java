/*
 * A read-only order requirement with an id, an order number, a requirement name, a count and an
 * icon. All are strings, and only getters are declared.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class SelectOrderRequireNoModel implements Serializable {
    private String id;
    private String orderNo;
    private String requireName;
    private String requireNum;
    private String requireIcon;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRequireName() {
        return requireName;
    }

    public String getRequireNum() {
        return requireNum;
    }

    public String getRequireIcon() {
        return requireIcon;
    }
}
