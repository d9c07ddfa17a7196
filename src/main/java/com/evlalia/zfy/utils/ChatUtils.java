/*
 * Manages the user's session with the EMClient chat service and opens chat screens. login checks
 * the app's own login and keeps or replaces the current chat session. Otherwise it starts one
 * sign-in through HuanXinLogin, while later callers queue their callbacks in a shared set. When
 * the sign-in ends, each queued callback gets the result on the main thread and the set is
 * cleared. toChat and toChatGroup check chat permission and then open FragChatListActivity;
 * toChatGroup first makes sure a session exists via login.
 */
package com.evlalia.zfy.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.PermissionUtils;
import com.core.rsslib.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.HuanXinLogin;
import com.hyphenate.easeui.domain.EaseUser;
import com.evlalia.zfy.ui.imchat.FetchConversationService;
import com.evlalia.zfy.ui.imchat.FragChatListActivity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ChatUtils {

    /**
     * Callbacks waiting for the sign-in in progress; the copy-on-write set tolerates removals from
     * dialog cancels during iteration and accepts null, which is why entries are null-checked
     * before use.
     */
    private static Set<LoginCallBack> loginCallBacks = new CopyOnWriteArraySet<>();
    /**
     * Main-thread handler used to show the loading dialog and to deliver results whatever thread
     * the sign-in reports on.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static String currentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    public static void login() {
        login(null, null);
    }

    /**
     * True while a HuanXinLogin sign-in is outstanding; set under the ChatUtils class lock, and
     * also reset outside it after a user mismatch.
     */
    private static boolean isLogging;

    /**
     * callBack may be null; activity, when given, is used only to host the loading dialog.
     */
    public static void login(Activity activity, LoginCallBack callBack) {
        // Without an app login there is no chat id to sign in with, so the result is false at
        // once.
        if (!LoginUtils.isLogin()) {
            if (callBack != null) {
                callBack.onLoginCallback(false);
            }
            return;
        }
        if (isLogin()) {
            // Already signed in as the app's chat id means success with no server call; a session
            // for another id is logged out on an io thread and login runs again, this time taking
            // the fresh sign-in path.
            if (currentUser().equalsIgnoreCase(LoginUtils.imId())) {
                if (callBack != null) {
                    callBack.onLoginCallback(true);
                }
            } else {
                Observable.create((Observable.OnSubscribe<Void>) subscriber -> {
                    EMClient.getInstance().logout(true);
                    ChatUtils.login(activity, callBack);
                }).subscribeOn(Schedulers.io()).subscribe();
            }
            return;
        }
        // An app login with an empty chat id cannot sign in.
        if (TextUtils.isEmpty(LoginUtils.imId())) {
            if (callBack != null) {
                callBack.onLoginCallback(false);
            }
            return;
        }

        // Cancelling the dialog removes this caller's callback, so it is not told the result
        // later.
        if (activity != null) {
            handler.post(() -> LoadingUtils.show(activity, (dialog) -> {
                ChatUtils.release(callBack);
            }));
        }

        // Only the first caller starts a sign-in; callers arriving while it runs just add their
        // callback and return.
        synchronized (ChatUtils.class) {
            if (isLogging) {
                loginCallBacks.add(callBack);
                return;
            } else {
                isLogging = true;
            }
        }
        loginCallBacks.add(callBack);
        String nickName = "";
        String avatar = "";
        // Nickname and avatar stay "" when no stored login info exists.
        AuthorizeSmsModel loginInfo = LoginUtils.loginInfo();
        if (loginInfo != null) {
            nickName = loginInfo.getNickName();
            avatar = loginInfo.getAvatar();
        }
        HuanXinLogin.login(LoginUtils.imId()
                , nickName, avatar, (success) -> {
                    // If the service signed in a user other than imId, that session is logged out
                    // and a new login starts with no callback; queued callbacks stay in the set
                    // and are answered when that retry finishes.
                    if (success && !LoginUtils.imId().equalsIgnoreCase(currentUser())) {
                        EMClient.getInstance().logout(true);
                        isLogging = false;
                        login(null, null);
                        return;
                    }
                    handler.post(() -> {
                        HuanXinLogin.removeClickListener();
                        synchronized (ChatUtils.class) {
                            for (LoginCallBack back : loginCallBacks) {
                                if (back != null) {
                                    back.onLoginCallback(success);
                                }
                            }
                            // Clearing under the same lock as the isLogging reset means a caller
                            // that queued earlier is notified here, while one that arrives
                            // afterwards starts a new sign-in.
                            release();
                            isLogging = false;
                        }
                        // The conversation-fetching service starts only after a successful
                        // sign-in.
                        if (success) {
                            ContextUtils.getContext().startService(new Intent(ContextUtils.getContext(), FetchConversationService.class));
                        }
                        LoadingUtils.dismiss();
                    });
                });
    }

    /**
     * Removes one queued callback; the loading dialog's cancel handler uses it.
     */
    public static void release(LoginCallBack callBack) {
        loginCallBacks.remove(callBack);
        Log.d("ChatUtil", "***callBack=" + callBack);
    }

    public static void release() {
        loginCallBacks.clear();
    }

    /**
     * Does nothing when there is no session; otherwise logout runs on an io thread.
     */
    public static void logout() {
        if (isLogin()) {
            Observable.create((Observable.OnSubscribe<Void>) subscriber -> {
                EMClient.getInstance().logout(true);
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    public static boolean isLogin() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * When already signed in, callBack gets true and the group screen opens at once; otherwise the
     * screen opens only after login succeeds.
     */
    public static void toChatGroup(Activity activity, String targetId, String textMessage, LoginCallBack callBack) {
        if (isLogin()) {
            if (callBack != null) {
                callBack.onLoginCallback(true);
            }
            toGroup(activity, targetId, textMessage);
        } else {
            // Dismissed in the login callback whether or not login succeeded.
            LoadingUtils.show(activity);
            ChatUtils.login(activity, (success) -> {
                if (callBack != null) {
                    callBack.onLoginCallback(success);
                }
                if (success) {
                    ChatUtils.toGroup(activity, targetId, textMessage);
                }
                LoadingUtils.dismiss();
            });
        }
    }

    private static void toGroup(Activity activity, String targetId, String textMessage) {
        PermissionUtils.checkChatPermission((success -> {
            if (success) {
                Bundle bundle = new Bundle();
                bundle.putString("sjs_user_id", EMClient.getInstance().getCurrentUser());
                bundle.putString("userId", targetId);
                bundle.putString("textMessage", textMessage);
                bundle.putInt("chatType", 2);
                // Inside FragChatListActivity the current screen swaps fragments instead of
                // stacking a new activity.
                if (activity instanceof FragChatListActivity) {
                    ((FragChatListActivity) activity).replaceFragment(bundle);
                } else {
                    Intent intent = new Intent(activity, FragChatListActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        }));
    }

    /**
     * Empty ids are ignored and chatting with the signed-in user is refused with a toast, both
     * before any permission request.
     */
    public static void toChat(Activity activity, String userId, String nickName, String avatar) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (TextUtils.equals(userId, currentUser())) {
            ToastUtils.showShort("不能和自己聊天哦");
            return;
        }
        PermissionUtils.checkChatPermission(new PermissionUtils.OnCheckPermissionCallback() {
            @Override
            public void onCheckPermission(boolean success) {
                if (success) {
                    // The peer's nickname and avatar are stored as a contact before the screen
                    // opens.
                    saveEaseUser(userId, nickName, avatar);
                    Intent intent = new Intent(activity, FragChatListActivity.class);
                    intent.putExtra("sjs_user_id", currentUser());
                    intent.putExtra("userId", userId);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * 设置HuanXin EaseUser
     */
    public static void setEaseUser(String userId, String nullableText) {
        HuanXinLogin.setEaseUser(userId, nullableText);
    }

    /**
     * Empty nickname or avatar leaves that field unset, and an empty id saves nothing.
     */
    private static void saveEaseUser(String huanxinId, String nickname, String avatar) {
        if (TextUtils.isEmpty(huanxinId)) {
            return;
        }
        EaseUser user = new EaseUser(huanxinId);
        if (!TextUtils.isEmpty(nickname)) {
            user.setNickname(nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            user.setAvatar(avatar);
        }

        // After the contact is saved, the model is marked as contact-synced and sync listeners are
        // notified with true.
        DemoHelper demoHelper = DemoHelper.getInstance();
        demoHelper.getContactList();
        demoHelper.saveContact(user);
        demoHelper.getModel().setContactSynced(true);
        demoHelper.notifyContactsSyncListener(true);
    }

    public interface LoginCallBack {
        void onLoginCallback(boolean success);
    }

}
