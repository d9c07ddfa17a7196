/*
 * Read-only record of an application for a task group: title, intro, scale and address, a main
 * type and style entries as key/value pairs, the districts it covers, the applying designer's
 * contact and identity fields, experience counts and audit records. The three nested types are
 * leaf records, held by reference or in lists. No field has a setter, so every value comes from
 * reflection or deserialization; unset numbers read 0 and unset objects and lists read null.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class ApplyTaskGroupModel implements Serializable {
    private String id;
    private String title;
    private String briefIntro;
    private int scale;
    private String address;
    /**
     * One key/value pair for the main type; the style list below reuses the same TypeInfo shape,
     * so callers read both through getKey and getValue.
     */
    private TypeInfo mainTypeInfo;
    private List<TypeInfo> mainStyleInfoList;
    private List<FullDistrictListBean> fullDistrictList;
    private String designerRealName;
    private String designerMobile;
    private String wechat;
    private String idNo;
    /**
     * These three counts are plain ints, so a missing value reads as 0, not as absent.
     */
    private int workExperience;
    private int teamExperience;
    private int orderExperience;
    private List<AuditRecordsBean> auditRecords;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBriefIntro() {
        return briefIntro;
    }

    public int getScale() {
        return scale;
    }

    public String getAddress() {
        return address;
    }

    public TypeInfo getMainTypeInfo() {
        return mainTypeInfo;
    }

    public List<TypeInfo> getMainStyleInfoList() {
        return mainStyleInfoList;
    }

    public List<FullDistrictListBean> getFullDistrictList() {
        return fullDistrictList;
    }

    public String getDesignerRealName() {
        return designerRealName;
    }

    public String getDesignerMobile() {
        return designerMobile;
    }

    public String getWechat() {
        return wechat;
    }

    public String getIdNo() {
        return idNo;
    }

    public int getWorkExperience() {
        return workExperience;
    }

    public int getTeamExperience() {
        return teamExperience;
    }

    public int getOrderExperience() {
        return orderExperience;
    }

    public List<AuditRecordsBean> getAuditRecords() {
        return auditRecords;
    }

    /** A key and its display value. */
    public static class TypeInfo implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class FullDistrictListBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class AuditRecordsBean implements Serializable {
        private String mark;

        public String getMark() {
            return mark;
        }
    }
}
