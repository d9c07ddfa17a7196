/*
 * Logs the current user in to the Hyphenate chat client (EMClient) and stores that user's nickname
 * and avatar in the local profile through DemoHelper. It also fetches other users' profiles and
 * saves them as contacts. The static currUser is shared by every method: a login overload must set
 * it before login can run, and it is the key for the per-user list of fetched IDs. Login results
 * reach the listener passed to login, then go out on EventBus as an IMLoginModel and a
 * "refreshMsg_list" string. Profile writes run on a new RxJava thread, so callers return before
 * the values are stored.
 */
package com.hyphenate.chatuidemo;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.core.rsslib.model.IMLoginModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ContextUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.parse.UserProfileManager;
import com.hyphenate.easeui.domain.EaseUser;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HuanXinLogin {
    /**
     * Set by login(userId, …) and read when the login callbacks run, so a later call to
     * login(userId, …) changes the ID those callbacks report.
     */
    public static String currUser;
    //  注4：声明一个自定义接口
    public interface OnClickListener {
        void onFinish(boolean isSuccess);
    }

    //   注5：声明一个以当前用户ID为索引的容器集合
    private static final HashMap<String, List<String>> userWfList = new HashMap<>();


    /**
     * 注6：添加一个点击事件监听器
     */
    private static OnClickListener mClickListener;

    public static void setOnClickListener(OnClickListener mClickListener) {
        HuanXinLogin.mClickListener = mClickListener;
    }

    public static void removeClickListener() {
        if (mClickListener != null) {
            mClickListener = null;
        }
    }

    /**
     * 环信登录方法（含IM 启动日志）
     */
    public static void login(String userId, String nick, String photo, OnClickListener listener) {
        // Assigned before delegating, because the other overload reads only this static field and
        // ignores any argument for the ID.
        currUser = userId;
        login(nick, photo, listener);
    }

    /**
     * 环信登录方法（含IM 启动日志）
     */
    public static void login(String nick, String photo, final OnClickListener onClickListener) {
        // With an empty or null currUser nothing happens: no login is attempted, the listener is
        // never called and no event is posted.
        if (!TextUtils.isEmpty(currUser)) {
            EMClient.getInstance().login(currUser, "PASSWORD_PLACEHOLDER", new EMCallBack() {
                @Override
                public void onSuccess() {
                    EMClient.getInstance().chatManager().loadAllConversations();
                    // Puts a new empty list under this user on each successful login, replacing
                    // any earlier one, so asyncFetchUserInfo starts recording IDs again.
                    userWfList.put(currUser, new ArrayList<String>());
                    if (!TextUtils.isEmpty(nick))
                    {
                        setNick(nick);
                    }
                    if (!TextUtils.isEmpty(photo))
                    {
                        setAvatar(photo);
                    }

                    // The listener runs before the EventBus posts, so EventBus subscribers see the
                    // result after the listener does.
                    if (onClickListener != null) {
                        onClickListener.onFinish(true);
                    }

                    EventBus.getDefault().post(new IMLoginModel(true, currUser));
                    EventBus.getDefault().post("refreshMsg_list");
                    if (ContextUtils.isDebugMode())
                        Log.e("emClient", "success:聊天服务器登录成功！userId:" + currUser);


                }

                @Override
                public void onError(int code, String error) {

                    if (onClickListener != null) {
                        // Error code 200 counts as success; the debug log calls it "already logged
                        // in". In that case the listener and the IMLoginModel get true, but
                        // conversations are not loaded and no list is created.
                        onClickListener.onFinish(code == 200);
                    }

                    EventBus.getDefault().post(new IMLoginModel(code == 200, currUser));
                    if (ContextUtils.isDebugMode())
                        if (code == 200)
                            Log.d("emClient", "error:聊天服务器已登录！");
                        else Log.d("emClient", "error:聊天服务器登录异常！code;" + code);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
    }


    /**
     * 环信登出方法
     */
    public static void logout() {
        EMClient.getInstance().logout(true);
    }


    /**
     * 设置自己的用户昵称到sdk 本地
     */
    public static void setNick(String nick) {
        // A one-element Observable moves the work onto a new thread. The emitted string is
        // ignored, and errors go to ThrowableAction.
        Observable.from(new String[]{"setNick"})
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Checked again because setNick is public and can be called with an empty
                        // nickname.
                        if (!TextUtils.isEmpty(nick))
                            DemoHelper.getInstance().getUserProfileManager().setCurrentUserNick(nick);
                    }
                }, new ThrowableAction());

    }


    /**
     * 设置自己的用户头像到sdk 本地
     */
    public static void setAvatar(final String avatar) {
        Observable.from(new String[]{"setAvatar"})
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Unlike the nickname, the avatar is passed on without an empty check.
                        DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(avatar);
                    }
                }, new ThrowableAction());

    }

    /**
     * 设置自己的用户头像和昵称到sdk 本地
     */
    public static void setEaseUser(final String avatar, final String nick) {
        Observable.from(new String[]{"setAvatar"})
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {

                        // Sets the avatar, then the nickname, in one background task, with no
                        // empty checks.
                        UserProfileManager userProfileManager = DemoHelper.getInstance().getUserProfileManager();
                        userProfileManager.setCurrentUserAvatar(avatar);
                        userProfileManager.setCurrentUserNick(nick);
                    }
                }, new ThrowableAction());

    }


    /**
     * 图片转换为PNG 格式的byte数组
     */
    private static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 异步获取用户信息并保存为联系人；首次获取的用户ID记录到当前用户的集合中
     */
    public static void asyncFetchUserInfo(String userId) {
        List<String> users = userWfList.get(currUser);
        // An indexOf result of -1 means this ID is not yet recorded for currUser. For example,
        // after login the list is empty, so the first call with "a" adds "a". A second call with
        // "a" takes the else branch.
        if (users != null && -1 == users.indexOf(userId)) {
            users.add(userId);
            DemoHelper.getInstance().getUserProfileManager().asyncGetUserInfo(userId, new EMValueCallBack<EaseUser>() {
                @Override
                public void onSuccess(EaseUser easeUser) {
                    if (easeUser != null) {
                        DemoHelper.getInstance().saveContact(easeUser);
                    }
                }

                @Override
                public void onError(int i, String s) {
                }
            });
        } else {
            // Reached when the ID is already recorded or currUser has no list. The profile is
            // still fetched and saved, so both branches fetch every time; only the first one
            // records the ID.
            DemoHelper.getInstance().getUserProfileManager().asyncGetUserInfo(userId, new EMValueCallBack<EaseUser>() {
                @Override
                public void onSuccess(EaseUser easeUser) {
                    if (easeUser != null) {
                        DemoHelper.getInstance().saveContact(easeUser);
                    }
                }

                @Override
                public void onError(int i, String s) {
                }
            });
        }
    }


}
