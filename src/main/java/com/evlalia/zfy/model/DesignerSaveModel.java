/*
 * Write-only form for a designer profile: each field has a setter and none has a getter, so values
 * set here can only leave through serialization or reflection.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class DesignerSaveModel implements Serializable {
    private String nickName;
    private String realName;
    private String headImageUrl;
    private String introduce;
    /**
     * sex is an int while region and workEx are strings; an unset sex reads 0.
     */
    private int sex;
    private String region;
    private String workEx;
    private String proficientType;
    /**
     * Two list forms are kept: specialityList as plain strings and proficientList as
     * ProficientListModel entries; setting one leaves the other unchanged.
     */
    private List<String> specialityList;
    private List<ProficientListModel> proficientList;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setWorkEx(String workEx) {
        this.workEx = workEx;
    }

    public void setProficientType(String proficientType) {
        this.proficientType = proficientType;
    }

    public void setSpecialityList(List<String> specialityList) {
        this.specialityList = specialityList;
    }

    public void setProficientList(List<ProficientListModel> proficientList) {
        this.proficientList = proficientList;
    }
}
