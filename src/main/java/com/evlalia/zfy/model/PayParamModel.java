/*
 * Write-only request payload for a payment. The caller sets the fee, source, order, batch, body
 * text, user and channel through setters, and no getter reads them back. The values therefore
 * leave the object only through serialization or reflection.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class PayParamModel implements Serializable {
    /**
     * Text, and no setter checks its format or sign.
     */
    private String totalFee;
    private String sourceId;
    private String orderNo;
    private String batchId;
    private String body;
    private String userId;
    private String channelType;

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
