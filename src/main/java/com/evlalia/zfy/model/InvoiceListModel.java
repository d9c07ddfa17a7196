/*
 * Serializable row for an invoice list: order and package details, amounts, tax figures, a
 * feedback status and an invoice status. Several getters replace null with a default: "0" for
 * taxAmount, taxRate, total and totalAmount, and an empty string for categoryName, crateDate and
 * sku, so those getters never return null. id, orderNo, the package fields, orderAmount and
 * actualPayAmount are returned as stored and may be null.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class InvoiceListModel implements Serializable {
    private String actualPayAmount;
    private String id;
    private String orderAmount;
    private String orderNo;
    private String packageCycle;
    private String packageName;
    private String packageNum;
    /**
     * These six fields are public, so code can read or write them directly and bypass the null
     * defaults in their getters. For example, a null total read directly is null, but getTotal()
     * returns "0".
     */
    public String categoryName;
    public String crateDate;
    public String total;
    public String totalAmount;
    public String sku;

    private String taxAmount;
    private String taxRate;
    //0:已反馈，1：待反馈
    private int status;

    private int invoiceStatus; //0：未开票，1：已开票 2：已退款

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getActualPayAmount() {
        return actualPayAmount;
    }

    public void setActualPayAmount(String actualPayAmount) {
        this.actualPayAmount = actualPayAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPackageCycle() {
        return packageCycle;
    }

    public void setPackageCycle(String packageCycle) {
        this.packageCycle = packageCycle;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(String packageNum) {
        this.packageNum = packageNum;
    }

    public String getTaxAmount() {
        // Only null is replaced; an empty or non-numeric string is returned unchanged.
        return taxAmount==null?"0":taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTaxRate() {
        return taxRate==null?"0":taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getCategoryName() {
        return categoryName==null?"":categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCrateDate() {
        return crateDate==null?"":crateDate;
    }

    public void setCrateDate(String crateDate) {
        this.crateDate = crateDate;
    }

    public String getSku() {
        return sku==null?"":sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Defaults to "0" like the tax getters, so a missing total reads as zero rather than null.
     */
    public String getTotal() {
        return total==null?"0":total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalAmount() {
        return totalAmount==null?"0":totalAmount;
    }

    /**
     * Primitive int, so an absent value reads as 0, which the comment on the field counts as a
     * real state rather than as unknown.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
