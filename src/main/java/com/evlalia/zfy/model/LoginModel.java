package com.evlalia.zfy.model;

import java.io.Serializable;

public class LoginModel implements Serializable {
    private String alias;
    private String userImg;

    public String getAlias() {
        return alias;
    }

    public String getUserImg() {
        return userImg;
    }
}
