/*
 * Reads and writes the role string under a single key of DataManager's no-clear store; when
 * nothing is saved, the default value is returned.
 */
package com.evlalia.zfy.utils;

import com.core.rsslib.utils.DataManager;

/**
 * 用户角色："NO" 未选择，"USER" 商户，"DESIGNER" 设计师；退出登录清除数据后仍保留
 */
public class UserRoleUtils {
    private static final String KEY_USER_ROLE = "USER_ROLE";

    public static String getUserRole() {
        // The stored value is cast to String.
        return (String) DataManager.getNoClear(KEY_USER_ROLE, "NO");
    }

    public static void setUserRole(String role) {
        DataManager.setNoClear(KEY_USER_ROLE, role);
    }
}
