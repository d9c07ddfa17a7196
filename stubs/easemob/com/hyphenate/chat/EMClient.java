// Stand-in for the Easemob chat SDK's com.hyphenate.chat.EMClient (library not served).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Entry of the chat stand-in. There is no chat server here: accounts, conversations and messages
 * live in memory on this device for as long as the process runs, and one user at a time is
 * logged in.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /**
     * Any user name is taken: its account is made on its first login, and no password is
     * checked. With a user already logged in the callback gets error 200.
     */
    public void login(String username, String password, EMCallBack callback) {
        boolean loggedIn;
        synchronized (this) {
            loggedIn = currentUser != null;
            if (!loggedIn) {
                currentUser = username;
            }
        }
        if (loggedIn) {
            callback.onError(200, "already logged in");
            return;
        }
        chatManager.openAccount(username);
        callback.onSuccess();
    }

    public void logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
        }
        chatManager.closeSession();
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * There is no push service here: the token goes nowhere.
     */
    public void sendHMSPushTokenToServer(String token) {
    }
}
