/*
 * Mutable delivery address: consignee name and mobile, address and detailed address, area code, an
 * int address label and an int default flag. Every field except id has a setter, so an edited
 * object keeps the id it was read with.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class DeliveryAddressModel implements Serializable {
    private String id;
    private String consigneeName;
    private String consigneeMobile;
    /**
     * address and detailedAddress are stored apart; nothing here joins them.
     */
    private String address;
    private String detailedAddress;
    /**
     * areaCode is a separate string; changing address does not update it.
     */
    private String areaCode;
    /**
     * Both are kept as ints, so unset values read 0 and the setters accept any number.
     */
    private int addressLabel;
    private int defaultAddress;

    public String getId() {
        return id;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getAddressLabel() {
        return addressLabel;
    }

    public void setAddressLabel(int addressLabel) {
        this.addressLabel = addressLabel;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(int defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
