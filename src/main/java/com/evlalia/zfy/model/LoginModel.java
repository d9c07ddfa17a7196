/*
 * Extends AuthorizeSmsModel with read-only alias and userImg, so a login result also answers every
 * inherited getter.
 */
package com.evlalia.zfy.model;

import com.core.rsslib.model.AuthorizeSmsModel;

import java.io.Serializable;

public class LoginModel extends AuthorizeSmsModel implements Serializable {
    private String alias;
    private String userImg;

    public String getAlias() {
        return alias;
    }

    public String getUserImg() {
        return userImg;
    }
}
