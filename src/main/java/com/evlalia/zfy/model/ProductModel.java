/*
 * Holds one order's details for display and payment: amounts, payment times and status codes,
 * contact and address data, logistics details and a sku map. Every text getter except
 * getDeliveryAddressId replaces null. Names, dates and logistics fields fall back to an empty
 * string, and money fields such as bulkCost, paidAmount, taxation, totalAmount and unpaidAmount
 * fall back to "0", so callers can show or parse them without a null check. The int and long
 * fields read zero when unset, and setters store values as given, including null.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProductModel implements Serializable {

    private String address;
    private String bulkCost;
    /**
     * Unlike the time fields below, which are strings, this one is a long and reads 0 until set.
     */
    private long bulkOrderOutTime;
    private String categoryName;
    private String contactMobile;
    private String contactName;
    private String createdAt;
    /**
     * currentProgress and its text form currentProgressText are set independently, and nothing
     * here keeps them in agreement.
     */
    private int currentProgress;
    private String currentProgressText;
    private String id;
    private String inquiryOrderNo;
    private String orderNo;
    private int orderStatus;
    /**
     * Amounts are kept as strings, so a sum such as paidAmount plus unpaidAmount needs parsing
     * first.
     */
    private String paidAmount;
    private Map<String, String> sku;
    private String taxation;
    /**
     * An int count kept apart from totalAmount, which is a string amount; neither is derived from
     * the other here.
     */
    private int total;
    private String totalAmount;
    private String transportationCost;

    /**
     * The payment times are strings that read back as empty strings when unset, while the payment
     * amounts further down read back as "0".
     */
    private String balancePaymentTime;
    private String depositPaymentTime;
    /**
     * payType, payMode and payStatus are plain ints with no range check here, so an unset field
     * can't be told apart from an explicit 0.
     */
    private int payType;
    private int payMode;

    private int payStatus;

    private String serviceCharge;
    /**
     * logisticsCompany and logisticsCompanyName are stored separately, and setting one does not
     * update the other.
     */
    private String logisticsCompany;
    private String logisticsCompanyName;
    private String logisticsNo;
    private String balancePaymentAmount;
    private String depositPaymentAmount;
    /**
     * deliveryAddressId and detailedAddress are held apart from address, and none of the three is
     * built from another.
     */
    private String deliveryAddressId;
    private String detailedAddress;
    private String unpaidAmount;


    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getBulkOrderOutTime() {
        return bulkOrderOutTime;
    }

    public void setBulkOrderOutTime(long bulkOrderOutTime) {
        this.bulkOrderOutTime = bulkOrderOutTime;
    }

    public String getBalancePaymentTime() {
        return balancePaymentTime == null ? "" : balancePaymentTime;
    }

    public void setBalancePaymentTime(String balancePaymentTime) {
        this.balancePaymentTime = balancePaymentTime;
    }

    /**
     * Amount getters return the text "0" rather than an empty string, so a numeric parse of the
     * result succeeds even when the field was never set; for example, a fresh instance gives
     * getBulkCost() as "0".
     */
    public String getBulkCost() {
        return bulkCost == null ? "0" : bulkCost;
    }

    public void setBulkCost(String bulkCost) {
        this.bulkCost = bulkCost;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getContactMobile() {
        return contactMobile == null ? "" : contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactName() {
        return contactName == null ? "" : contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getCurrentProgressText() {
        return currentProgressText == null ? "" : currentProgressText;
    }

    public void setCurrentProgressText(String currentProgressText) {
        this.currentProgressText = currentProgressText;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInquiryOrderNo() {
        return inquiryOrderNo == null ? "" : inquiryOrderNo;
    }

    public void setInquiryOrderNo(String inquiryOrderNo) {
        this.inquiryOrderNo = inquiryOrderNo;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPaidAmount() {
        return paidAmount == null ? "0" : paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * When no map is set, each call builds a fresh empty HashMap that is not stored, so entries
     * put into it are lost; call setSku to keep a map. Once a map is set, the stored map itself is
     * returned, and changes to it persist.
     */
    public Map<String, String> getSku() {
        return sku == null ? new HashMap<String, String>() : sku;
    }

    public void setSku(Map<String, String> sku) {
        this.sku = sku;
    }

    public String getTaxation() {
        return taxation == null ? "0" : taxation;
    }

    public void setTaxation(String taxation) {
        this.taxation = taxation;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTotalAmount() {
        return totalAmount == null ? "0" : totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTransportationCost() {
        return transportationCost == null ? "0" : transportationCost;
    }

    public void setTransportationCost(String transportationCost) {
        this.transportationCost = transportationCost;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getDepositPaymentAmount() {
        return depositPaymentAmount == null ? "0" : depositPaymentAmount;
    }

    public void setDepositPaymentAmount(String depositPaymentAmount) {
        this.depositPaymentAmount = depositPaymentAmount;
    }

    public String getDepositPaymentTime() {
        return depositPaymentTime == null ? "" : depositPaymentTime;
    }

    public void setDepositPaymentTime(String depositPaymentTime) {
        this.depositPaymentTime = depositPaymentTime;
    }

    public String getServiceCharge() {
        return serviceCharge == null ? "0" : serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getLogisticsCompany() {
        return logisticsCompany == null ? "" : logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName == null ? "" : logisticsCompanyName;
    }

    public void setLogisticsCompanyName(String logisticsCompanyName) {
        this.logisticsCompanyName = logisticsCompanyName;
    }

    public String getLogisticsNo() {
        return logisticsNo == null ? "" : logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getBalancePaymentAmount() {
        return balancePaymentAmount == null ? "0" : balancePaymentAmount;
    }

    public void setBalancePaymentAmount(String balancePaymentAmount) {
        this.balancePaymentAmount = balancePaymentAmount;
    }

    /**
     * The only text getter here with no fallback, so an unset deliveryAddressId comes back null
     * and callers must check before using it.
     */
    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public String getDetailedAddress() {
        return detailedAddress == null ? "" : detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    /**
     * Stored as given rather than computed from totalAmount and paidAmount, so the three values
     * can disagree if they are set inconsistently.
     */
    public String getUnpaidAmount() {
        return unpaidAmount == null ? "0" : unpaidAmount;
    }

    public void setUnpaidAmount(String unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }
}
