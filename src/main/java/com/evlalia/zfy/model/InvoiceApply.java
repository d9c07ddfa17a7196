/*
 * Holds one invoice application row: id, package name, number and cycle, and the order amount, tax
 * amount and tax rate, all read-only.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class InvoiceApply implements Serializable {
    private String id;
    private String packageName;
    private String packageNum;
    private String packageCycle;
    /**
     * Money and rate values are text; nothing here computes the tax amount from the order amount
     * and rate.
     */
    private String orderAmount;
    private String taxAmount;
    private String taxRate;

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageNum() {
        return packageNum;
    }

    public String getPackageCycle() {
        return packageCycle;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTaxRate() {
        return taxRate;
    }
}
