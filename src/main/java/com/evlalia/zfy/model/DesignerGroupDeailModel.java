/*
 * Details of a designer group: title, logo, proficientListStr, description, an attention flag, the
 * districts covered and the members. Each member nests user info plus a type entry and style
 * entries that subclass TypeInfo without adding fields, so they are read through getKey and
 * getValue. Only isAttention can be changed after creation.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class DesignerGroupDeailModel implements Serializable {
    private String title;
    private String logo;
    private String proficientListStr;
    private String groupDescription;
    private boolean isAttention;
    private List<DistrictListBean> districtList;
    private List<MemberDetailsBean> memberDetails;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getProficientListStr() {
        return proficientListStr;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    /**
     * Named isIsAttention to match the field isAttention; the setter follows the same pattern.
     */
    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public List<DistrictListBean> getDistrictList() {
        return districtList;
    }

    public List<MemberDetailsBean> getMemberDetails() {
        return memberDetails;
    }

    public static class DistrictListBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class MemberDetailsBean implements Serializable {
        /**
         * Each member groups user info, one type entry and a list of style entries, all null when
         * unset.
         */
        private UserInfoBean userInfo;
        private ProficientTypeInfoBean proficientTypeInfo;
        private List<ProficientStyleInfoListBean> proficientStyleInfoList;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public ProficientTypeInfoBean getProficientTypeInfo() {
            return proficientTypeInfo;
        }

        public List<ProficientStyleInfoListBean> getProficientStyleInfoList() {
            return proficientStyleInfoList;
        }

        public static class UserInfoBean implements Serializable {
            private String avatar;
            private String nickName;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }
        }

        /**
         * Empty subclasses of TypeInfo, so each keeps its own type name while sharing key and
         * value.
         */
        public static class ProficientTypeInfoBean extends ApplyTaskGroupModel.TypeInfo {
        }

        public static class ProficientStyleInfoListBean extends ApplyTaskGroupModel.TypeInfo {
        }
    }
}
