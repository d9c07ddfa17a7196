/*
 * Event describing a login-state change. The one-argument constructor leaves userId, nickName and
 * avatar null, so getAvatar() returns null for events built that way.
 */
package com.core.rsslib.model;

/**
 * 登录状态变化事件
 */
public class LoginStatusEvent {
    private boolean isLogin;
    private String userId;
    private String nickName;
    private String avatar;

    public LoginStatusEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public LoginStatusEvent(boolean isLogin, String userId, String nickName, String avatar) {
        this.isLogin = isLogin;
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public String getAvatar() {
        return avatar;
    }
}
