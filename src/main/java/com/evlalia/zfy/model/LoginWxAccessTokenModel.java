/*
 * Holds read-only access_token, refresh_token and openid. The field names keep their underscores,
 * and renaming one changes its serialized name.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class LoginWxAccessTokenModel implements Serializable {
    private String access_token;
    private String refresh_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }
}
