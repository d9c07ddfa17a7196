/*
 * Holds account data returned by login. Only mobile, nickName and avatar have setters, so userId,
 * accessToken and imId can only be filled by field-level deserialization; Gson's reflective
 * adapter writes private fields directly.
 */
package com.core.rsslib.model;

/**
 * 登录（短信验证码/切换角色）返回的账户信息
 */
public class AuthorizeSmsModel {
    private String userId;
    private String mobile;
    private String accessToken;
    private String imId;
    private String nickName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getImId() {
        return imId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
