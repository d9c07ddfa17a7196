/*
 * Immutable pair of a login success flag and a user id, set only through the constructor.
 */
package com.core.rsslib.model;

/**
 * 环信登录结果事件
 */
public class IMLoginModel {
    private boolean success;
    private String userId;

    public IMLoginModel(boolean success, String userId) {
        this.success = success;
        this.userId = userId;
    }
}
