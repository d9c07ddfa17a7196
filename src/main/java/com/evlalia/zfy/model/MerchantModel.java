/*
 * Holds a merchant's id, type, name, contact, email, address and a province-city-region pair;
 * every field is read-only.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class MerchantModel implements Serializable {
    private String id;
    private String objectType;
    private String objectName;
    private String contactName;
    private String contactMobile;
    private String email;
    /**
     * address and provinceCityRegion are separate fields; nothing here joins them into one line.
     */
    private String address;
    private ProvinceCityRegionBean provinceCityRegion;

    public String getId() {
        return id;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public ProvinceCityRegionBean getProvinceCityRegion() {
        return provinceCityRegion;
    }

    /**
     * An itemId and itemName pair. The bean as a whole stays null when never filled, so check it
     * before reading either part.
     */
    public static class ProvinceCityRegionBean implements Serializable {
        private String itemId;
        private String itemName;

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }
    }
}
