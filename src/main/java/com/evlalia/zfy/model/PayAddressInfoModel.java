package com.evlalia.zfy.model;

import java.io.Serializable;

/** One QR pay address of an order; payAmount is in cents, status 3 means paid. */
public class PayAddressInfoModel implements Serializable {
    private String addressUrl;
    private String payAmount;
    private int status;

    public String getAddressUrl() {
        return addressUrl;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getStatus() {
        return status;
    }
}
