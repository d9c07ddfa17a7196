/*
 * A member page made of user info, one proficient type, a list of proficient styles and a task
 * count. The type bean and the style bean add nothing to ApplyTaskGroupModel.TypeInfo and exist
 * only to give the two fields distinct declared types. TeamMemberModel extends this class and adds
 * a user id.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class SelectMemberPageModel implements Serializable {
    private UserInfoBean userInfo;
    private ProficientTypeInfoBean proficientTypeInfo;
    private List<ProficientStyleInfoListBean> proficientStyleInfoList;
    /**
     * Kept as a string rather than a number, so it must be parsed before any counting or
     * comparing.
     */
    private String taskNum;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public ProficientTypeInfoBean getProficientTypeInfo() {
        return proficientTypeInfo;
    }

    public List<ProficientStyleInfoListBean> getProficientStyleInfoList() {
        return proficientStyleInfoList;
    }

    public String getTaskNum() {
        return taskNum;
    }

    /**
     * Core user data. The creation time is a string, so nothing here parses or validates it.
     */
    public static class UserInfoBean implements Serializable {
        private String id;
        private String avatar;
        private String realName;
        private String mobile;
        private String createdAt;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }

    public static class ProficientTypeInfoBean extends ApplyTaskGroupModel.TypeInfo {
    }

    /**
     * Used as the element type of the style list, while ProficientTypeInfoBean holds a single
     * value.
     */
    public static class ProficientStyleInfoListBean extends ApplyTaskGroupModel.TypeInfo {
    }
}
