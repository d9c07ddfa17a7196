/*
 * Carries a factory's profile as a serializable bean: contact details, name, logo, address,
 * industry and production category, plus a nested list of district entries. Every getter returns
 * its field as stored, so any field never set comes back null. The three list getters hand out the
 * same list object the setter received, so a caller that changes it also changes this bean. The
 * nested district type is a separate serializable bean with its own id, name, parentId and suffix.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class MakeListModel implements Serializable {

    private String account;
    private String contactMobile;
    private String contactName;
    private String contactWx;
    private String factoryAddress;
    /**
     * Kept apart from factoryAddress, and nothing here ties the id to the address text, so a
     * caller must set both to keep them in step.
     */
    private String factoryAddressId;
    private String factoryIndustry;
    private String factoryLogo;
    private String factoryName;
    private String factoryProfile;
    private String fixedTelephone;
    private String id;
    private String productionCategory;
    /**
     * factoryIndustryText and productionCategoryText sit beside the single strings factoryIndustry
     * and productionCategory, and no code here derives a list from its string, so each pair must
     * be filled separately.
     */
    private List<String> factoryIndustryText;
    /**
     * Null until setFullDistrictList runs, so callers that iterate it must check for null first.
     */
    private List<FullDistrictListBean> fullDistrictList;
    private List<String> productionCategoryText;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactWx() {
        return contactWx;
    }

    public void setContactWx(String contactWx) {
        this.contactWx = contactWx;
    }

    public String getFactoryAddress() {
        return factoryAddress;
    }

    public void setFactoryAddress(String factoryAddress) {
        this.factoryAddress = factoryAddress;
    }

    public String getFactoryAddressId() {
        return factoryAddressId;
    }

    public void setFactoryAddressId(String factoryAddressId) {
        this.factoryAddressId = factoryAddressId;
    }

    public String getFactoryIndustry() {
        return factoryIndustry;
    }

    public void setFactoryIndustry(String factoryIndustry) {
        this.factoryIndustry = factoryIndustry;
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

    public String getFixedTelephone() {
        return fixedTelephone;
    }

    public void setFixedTelephone(String fixedTelephone) {
        this.fixedTelephone = fixedTelephone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductionCategory() {
        return productionCategory;
    }

    public void setProductionCategory(String productionCategory) {
        this.productionCategory = productionCategory;
    }

    public List<String> getFactoryIndustryText() {
        return factoryIndustryText;
    }

    public void setFactoryIndustryText(List<String> factoryIndustryText) {
        this.factoryIndustryText = factoryIndustryText;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean.
     */
    public List<FullDistrictListBean> getFullDistrictList() {
        return fullDistrictList;
    }

    public void setFullDistrictList(List<FullDistrictListBean> fullDistrictList) {
        this.fullDistrictList = fullDistrictList;
    }

    public List<String> getProductionCategoryText() {
        return productionCategoryText;
    }

    public void setProductionCategoryText(List<String> productionCategoryText) {
        this.productionCategoryText = productionCategoryText;
    }

    /**
     * Also Serializable, so a MakeListModel holding these entries can be serialized whole; Java
     * serialization of the list would fail if its elements were not serializable.
     */
    public static class FullDistrictListBean implements Serializable {

        private String id;
        private String name;
        /**
         * Stored as given, and no check ties parentId to the id of any other entry in the list.
         */
        private String parentId;
        private String suffix;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }
    }
}
