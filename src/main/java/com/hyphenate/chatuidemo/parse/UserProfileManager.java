package com.hyphenate.chatuidemo.parse;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Profiles (nickname, avatar) that chat users set on this device, kept by user name.
 */
public class UserProfileManager {

    private final Map<String, EaseUser> profiles = new ConcurrentHashMap<>();

    public void setCurrentUserNick(String nickname) {
        EaseUser profile = currentUserProfile();
        if (profile != null) {
            profile.setNickname(nickname);
        }
    }

    public void setCurrentUserAvatar(String avatar) {
        EaseUser profile = currentUserProfile();
        if (profile != null) {
            profile.setAvatar(avatar);
        }
    }

    /**
     * Answers with the user's profile, or an error when the user never set one here.
     */
    public void asyncGetUserInfo(String username, EMValueCallBack<EaseUser> callback) {
        EaseUser profile = profiles.get(username);
        if (profile != null) {
            callback.onSuccess(profile);
        } else {
            callback.onError(1, "no profile of " + username);
        }
    }

    /**
     * Null while no chat user is logged in.
     */
    private EaseUser currentUserProfile() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        profiles.putIfAbsent(user, new EaseUser(user));
        return profiles.get(user);
    }
}
