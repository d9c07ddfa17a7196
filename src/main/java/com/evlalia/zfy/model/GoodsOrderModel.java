/*
 * Holds a goods order quote: order and quote ids, a category name, cost parts as doubles, deposit,
 * full payment and manuscript amounts as Strings, an int total, a phone-binding flag and a sku map
 * of key/value details. Apart from getSkuStr, every member is a plain accessor; getSkuStr flattens
 * the sku map into one display string.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.HashMap;

public class GoodsOrderModel implements Serializable {

    private double bulkCost;   //	起订费
    private String categoryName;   //	分类名称
    private String depositPaymentAmount;   //	定金
    private String fullPaymentAmount;   //	全款
    private String id;    //	工厂报价id
    private String orderNo;    //	订单号
    private double serviceCharge;   //	服务费
    private HashMap<String, String> sku;   //	详情
    private double taxation;   //	税率
    private double transportationCost;
    /**
     * An int while the cost parts are doubles, so this total holds whole numbers only.
     */
    private int total;   //	总价
    private boolean isBindPhone;
    private String manuscriptPrice;   //定制款稿费

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public HashMap<String, String> getSku() {
        return sku;
    }

    public void setSku(HashMap<String, String> sku) {
        this.sku = sku;
    }

    /**
     * Prefixes each entry with a dash, then appends its key and value with no separator between
     * them, and finally drops the leading dash. For {color=red, size=L} the builder holds
     * "-colorred-sizeL" and the result is "colorred-sizeL". Entry order follows HashMap iteration,
     * not insertion order. A null or empty map gives an empty string, and a null value appends the
     * text null.
     */
    public String getSkuStr() {
        StringBuilder builder = new StringBuilder();

        if (sku != null && sku.size() > 0) {

            for (String s : sku.keySet()) {
                builder.append("-");
                builder.append(s);
                builder.append(sku.get(s));
            }
        }
        // Removes only the first dash, so the dashes between entries stay. The length check skips
        // the delete when nothing was appended, because deleteCharAt(0) on an empty builder
        // throws.
        if (builder.length() > 0)
            builder.deleteCharAt(0);
        return builder.toString();
    }

    public double getTaxation() {
        return taxation;
    }

    public void setTaxation(double taxation) {
        this.taxation = taxation;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }





    public double getBulkCost() {
        return bulkCost;
    }

    public void setBulkCost(double bulkCost) {
        this.bulkCost = bulkCost;
    }

    public double getTransportationCost() {
        return transportationCost;
    }

    public void setTransportationCost(double transportationCost) {
        this.transportationCost = transportationCost;
    }

    public String getDepositPaymentAmount() {
        return depositPaymentAmount;
    }

    public void setDepositPaymentAmount(String depositPaymentAmount) {
        this.depositPaymentAmount = depositPaymentAmount;
    }

    public String getFullPaymentAmount() {
        return fullPaymentAmount;
    }

    public void setFullPaymentAmount(String fullPaymentAmount) {
        this.fullPaymentAmount = fullPaymentAmount;
    }

    public String getManuscriptPrice() {
        return manuscriptPrice;
    }

    public void setManuscriptPrice(String manuscriptPrice) {
        this.manuscriptPrice = manuscriptPrice;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }
}
