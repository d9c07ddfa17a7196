/*
 * Pairs a group ID with a customer's AuthorizeSmsModel record. It offers getters, setters and a
 * toString that prints both values.
 */
package com.hyphenate.chatuidemo.domain;

import com.core.rsslib.model.AuthorizeSmsModel;

public class UserChatLoginModel {

    private String groupId;// 撮合师组 ID
    private AuthorizeSmsModel userInfo;// 客户信息

    public UserChatLoginModel() {

    }

    /**
     * Stores both references exactly as given and checks neither of them for null.
     */
    public UserChatLoginModel(String groupId, AuthorizeSmsModel userInfo) {
        this.groupId = groupId;
        this.userInfo = userInfo;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public AuthorizeSmsModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AuthorizeSmsModel userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "UserChatLoginModel{" +
                "groupId='" + groupId + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }
}
