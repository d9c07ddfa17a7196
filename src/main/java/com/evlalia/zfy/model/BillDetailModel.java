/*
 * Holds one bill or withdrawal record for display. getChannel and getRemark turn null or empty
 * strings into an empty string, so views can show them directly. okStatus is compared against the
 * Status codes.
 */
package com.evlalia.zfy.model;

import android.text.TextUtils;

public class BillDetailModel {

    /**
     * A double, so values such as 0.1 + 0.2 are not exact decimals. balance, by contrast, is kept
     * as the string received.
     */
    private double amount;
    private String balance;
    private String channel;
    private String createdAt;
    private int okStatus;
    private String remarks;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getChannel() {
        return !TextUtils.isEmpty(channel) ? channel : "";
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getOkStatus() {
        return okStatus;
    }

    public void setOkStatus(int okStatus) {
        this.okStatus = okStatus;
    }

    /**
     * Reads the remarks field; null and empty both come back as an empty string.
     */
    public String getRemark() {
        return !TextUtils.isEmpty(remarks) ? remarks : "";
    }

    public void setRemark(String remark) {
        this.remarks = remark;
    }

    /**
     * Prints the raw channel and remarks fields, so a null shows as "null" here even though the
     * getters return an empty string.
     */
    @Override
    public String toString() {
        return "BillDetailModel{" +
                "amount='" + amount + '\'' +
                ", balance='" + balance + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", channel='" + channel + '\'' +
                ", okStatus='" + okStatus + '\'' +
                ", remark='" + remarks + '\'' +
                '}';
    }

    /**
     * Codes for okStatus. They are static but not final, so they are not compile-time constants
     * and cannot serve as switch case labels.
     */
    public static class Status {
        public static int STATUS_WITHDRAWING = 1; // 提现中
        public static int STATUS_SUCCESS = 2; // 提现成功
    }
}
