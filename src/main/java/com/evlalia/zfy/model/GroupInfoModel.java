/*
 * Extends the current-group record with location, description, head contact and the group's type
 * and style objects, so an instance also answers every getter of GroupSelectCurrentModel. All
 * fields added here are read-only.
 */
package com.evlalia.zfy.model;

import java.util.List;

/** A design group's profile; the same group record as GroupSelectCurrentModel, with its details. */
public class GroupInfoModel extends GroupSelectCurrentModel {
    private String id;
    private String districtId;
    private String provincesAddress;
    private String address;
    private String groupDescription;
    private String headName;
    private String headMobile;
    /**
     * proficientListStr and proficientList are filled independently; nothing here builds one from
     * the other.
     */
    private String proficientListStr;
    /**
     * One type object but a list of style objects; either stays null when never filled.
     */
    private ProficientTypeObjBean proficientTypeObj;
    private List<ProficientStyleObjsBean> proficientStyleObjs;
    private List<ProficientListModel> proficientList;

    public String getId() {
        return id;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getProvincesAddress() {
        return provincesAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public String getHeadName() {
        return headName;
    }

    public String getHeadMobile() {
        return headMobile;
    }

    public String getProficientListStr() {
        return proficientListStr;
    }

    public ProficientTypeObjBean getProficientTypeObj() {
        return proficientTypeObj;
    }

    public List<ProficientStyleObjsBean> getProficientStyleObjs() {
        return proficientStyleObjs;
    }

    public List<ProficientListModel> getProficientList() {
        return proficientList;
    }

    /**
     * Adds no members, so it holds exactly what ApplyTaskGroupModel.TypeInfo holds.
     */
    public static class ProficientTypeObjBean extends ApplyTaskGroupModel.TypeInfo {
    }

    /**
     * Like the type bean, an empty subclass of ApplyTaskGroupModel.TypeInfo.
     */
    public static class ProficientStyleObjsBean extends ApplyTaskGroupModel.TypeInfo {
    }
}
