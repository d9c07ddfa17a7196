/*
 * Describes an app upgrade check result: whether an update exists, whether it is forced, the
 * latest version code, a download address, a description and an appMd5 string. It is a
 * serializable holder with no logic.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

/**
 * 升级app
 */

public class UpgradeAppModel implements Serializable{

    /**
     * isForceUpdate : false 是否强制升级
     * isUpdate : true 是否有升级
     * latestVersionCode : 10002
     * updateDescription : 最新下载地址
     */

    private boolean isForceUpdate;
    /**
     * Both booleans default to false, so a response that never sets them reads as no update and no
     * forced update. Nothing here stops the forced flag from being true while isUpdate is false.
     */
    private boolean isUpdate;
    private String latestDownUrl;
    /**
     * An int, so callers can compare it numerically with another version code, e.g. 10002 > 10001.
     */
    private int latestVersionCode;
    private String updateDescription;
    private String appMd5;

    /**
     * Named isIsForceUpdate because the field already starts with is; isIsUpdate follows the same
     * pattern.
     */
    public boolean isIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean update) {
        isUpdate = update;
    }

    public String getLatestDownUrl() {
        return latestDownUrl;
    }

    public void setLatestDownUrl(String latestDownUrl) {
        this.latestDownUrl = latestDownUrl;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }
}
