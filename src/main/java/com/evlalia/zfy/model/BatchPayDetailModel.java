/*
 * Amounts of a batch payment as strings, plus a current time and an end time as longs; only
 * currentTime can be changed after creation.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class BatchPayDetailModel implements Serializable {
    private String actualPayAmount;
    private String paidAmount;
    private String subAmount;
    private long currentTime;
    private long endTime;

    public String getActualPayAmount() {
        return actualPayAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getSubAmount() {
        return subAmount;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * The only setter, so currentTime can be updated while endTime stays fixed.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
