/*
 * Carries a single read-only order number, null when never filled.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class InsertOrderModel implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
