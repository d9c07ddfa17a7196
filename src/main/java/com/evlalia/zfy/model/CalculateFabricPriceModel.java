/*
 * Read-only fabric price calculation: unit price, total, inquiry days, total amount, service
 * charge and taxation, all held as strings, so callers must parse them before any arithmetic.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class CalculateFabricPriceModel implements Serializable {
    private String price;
    private String total;
    private String inqueryDays;
    private String totalAmount;
    private String serviceCharge;
    private String taxation;

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public String getInqueryDays() {
        return inqueryDays;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getTaxation() {
        return taxation;
    }
}
