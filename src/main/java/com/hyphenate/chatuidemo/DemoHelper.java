/*
 * Eager singleton that starts EaseUI and registers one message listener in init, which must run
 * before messages arrive. Received messages are posted one by one to the default EventBus on
 * whatever thread the chat SDK uses to call the listener. Contacts live in a concurrent map keyed
 * by username. Activity tracking and the notifier are delegated to EaseUI.
 */
package com.hyphenate.chatuidemo;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.parse.UserProfileManager;
import com.hyphenate.easeui.EaseNotifier;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts the chat kit, keeps the chat contacts and profiles, and posts every received message on
 * the EventBus.
 */
public class DemoHelper {

    private static final DemoHelper INSTANCE = new DemoHelper();

    private final Map<String, EaseUser> contacts = new ConcurrentHashMap<>();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final DemoModel model = new DemoModel();
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Each message is a separate event, so subscribers take an EMMessage and see a
                // batch as several calls.
                EventBus.getDefault().post(message);
            }
        }
    };

    private DemoHelper() {
    }

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        EaseUI.getInstance().init(context);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public void pushActivity(Activity activity) {
        EaseUI.getInstance().pushActivity(activity);
    }

    public void popActivity(Activity activity) {
        EaseUI.getInstance().popActivity(activity);
    }

    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public DemoModel getModel() {
        return model;
    }

    /**
     * Returns the live map, not a copy, so later saves show up in it.
     */
    public Map<String, EaseUser> getContactList() {
        return contacts;
    }

    public void saveContact(EaseUser user) {
        // A user with a username already in the map replaces the earlier entry.
        contacts.put(user.getUsername(), user);
    }

    /**
     * Nothing in the app listens for the contact sync; the lists read the contacts when shown.
     */
    public void notifyContactsSyncListener(boolean success) {
    }
}
