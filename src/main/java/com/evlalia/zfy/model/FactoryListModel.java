/*
 * Serializable holder for one factory quote in a list: factory id, name, logo, address and
 * profile, an inquiry id, a price, a production category and an expected number of delivery days.
 * Every field is a String, including price and days, so sorting or totalling quotes means parsing
 * those values first. The caller has to handle a null or non-numeric value.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class FactoryListModel implements Serializable {

    private String days;    //预计交货天数
    private String factoryAddress;
    private String factoryId;
    private String factoryLogo;
    private String factoryName;
    private String factoryProfile;
    private String inquiryId;
    /**
     * Kept as text, so comparing prices as Strings puts "100" before "20"; parse them before
     * sorting.
     */
    private String price;
    private String productionCategory;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getFactoryAddress() {
        return factoryAddress;
    }

    public void setFactoryAddress(String factoryAddress) {
        this.factoryAddress = factoryAddress;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryLogo() {
        return factoryLogo;
    }

    public void setFactoryLogo(String factoryLogo) {
        this.factoryLogo = factoryLogo;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFactoryProfile() {
        return factoryProfile;
    }

    public void setFactoryProfile(String factoryProfile) {
        this.factoryProfile = factoryProfile;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductionCategory() {
        return productionCategory;
    }

    public void setProductionCategory(String productionCategory) {
        this.productionCategory = productionCategory;
    }
}
