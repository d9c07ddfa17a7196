/*
 * A user's nickname and head image URL, read-only; UserInfoUpdateModel writes the same two fields.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class UserInfoModel implements Serializable {
    private String nickName;
    private String headImageUrl;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
