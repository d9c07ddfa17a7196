// Stand-in for EaseUI 3.x's com.hyphenate.easeui.domain.EaseUser (library not served).
package com.hyphenate.easeui.domain;

/**
 * A chat user as the kit shows it: user name, nickname and avatar.
 */
public class EaseUser {

    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
