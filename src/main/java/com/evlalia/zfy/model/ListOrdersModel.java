/*
 * Holds one order row: number, service name, status text, creation date and paid amount, all
 * read-only text. The status arrives only as a description, so no status code is kept.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class ListOrdersModel implements Serializable {
    private String orderNo;
    private String serviceName;
    private String statusDesc;
    private String createDate;
    private String payAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayAmount() {
        return payAmount;
    }
}
