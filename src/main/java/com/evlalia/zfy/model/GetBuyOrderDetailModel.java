/*
 * Carries the details of an order being bought: its number, a phone-binding flag, the chosen
 * package and the merchant. The order fields and package details have getters only, while merchant
 * details can also be changed through setters.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class GetBuyOrderDetailModel implements Serializable {
    private String orderNo;
    /**
     * False when the field is never filled, since it is a primitive boolean.
     */
    private boolean bindPhone;
    /**
     * Either nested bean is null unless filled, so check it before reading through it.
     */
    private PackageDetailBean packageDetail;
    private MerchantDetailBean merchantDetail;

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public PackageDetailBean getPackageDetail() {
        return packageDetail;
    }

    public MerchantDetailBean getMerchantDetail() {
        return merchantDetail;
    }

    public static class PackageDetailBean implements Serializable {
        private String id;
        private String packageName;
        private String packageCycle;
        private String packageDescription;
        /**
         * Price and cycle are kept as text; nothing here parses or checks them.
         */
        private String rulingPrice;

        public String getId() {
            return id;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackageCycle() {
            return packageCycle;
        }

        public String getPackageDescription() {
            return packageDescription;
        }

        public String getRulingPrice() {
            return rulingPrice;
        }
    }

    /**
     * The only part of this model with setters, so its name, mobile and address can be changed in
     * place.
     */
    public static class MerchantDetailBean implements Serializable {
        private String objectName;
        private String contactMobile;
        private String address;

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
