/*
 * Collects the fields of a group update through setters only. With no getters, the values leave
 * the object only through serialization or reflection, and fields never set stay null.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class GroupUpdateInfo implements Serializable {
    private String title;
    private String logo;
    private String districtId;
    private String address;
    /**
     * Type and style are single strings here, while GroupInfoModel returns them as a type object
     * and a list of style objects.
     */
    private String proficientType;
    private String proficientStyleList;
    private String groupDescription;
    private String headName;
    private String headMobile;
    private List<ProficientListModel> proficientList;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProficientType(String proficientType) {
        this.proficientType = proficientType;
    }

    public void setProficientStyleList(String proficientStyleList) {
        this.proficientStyleList = proficientStyleList;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public void setHeadMobile(String headMobile) {
        this.headMobile = headMobile;
    }

    /**
     * Stores the caller's list reference; changes to that list after the call still show.
     */
    public void setProficientList(List<ProficientListModel> proficientList) {
        this.proficientList = proficientList;
    }
}
