package com.evlalia.zfy.model;

import java.io.Serializable;

/** The profile update request; also posted on the event bus when a profile changed. */
public class UserInfoUpdateModel implements Serializable {
    private String nickName;
    private String headImageUrl;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}
