/*
 * Base for screens that react to chat messages. While resumed, the activity is registered with the
 * EMClient chat manager and the DemoHelper activity stack. Each incoming, command, read or
 * recalled message batch ends in onMessageUIRefresh on the main thread. A "conflict"
 * EventEmException shows a toast, clears the login cache and, outside the two main screens, opens
 * the main screen for the current role.
 */
package com.evlalia.zfy.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.core.rsslib.utils.ToastUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.domain.EventEmException;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.UserRoleUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class IMBaseActivity extends BaseActivity implements EMMessageListener {
    @Override
    protected void onResume() {
        super.onResume();
        // Adding the listener in onResume and removing it in onPause keeps only resumed activities
        // listening; onPause undoes the two steps in reverse order.
        DemoHelper.getInstance().pushActivity(this);
        // register the event listener when enter the foreground
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        DemoHelper.getInstance().popActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventEmException(EventEmException event) {
        // Only the "conflict" value is handled; other exceptions are ignored.
        if ("conflict".equals(event.getException())) {
            ToastUtils.showShort("您的账号在其他设备登录，请注意账号安全！");
            LoginUtils.clearCache();
            //表明不是在主页面
            if (!this.getClass().getSimpleName().equals(MainDesignerActivity.class.getSimpleName()) &&
                    !this.getClass().getSimpleName().equals(MainUserActivity.class.getSimpleName())) {
                //跳转到主页面
                if (TextUtils.equals(UserRoleUtils.getUserRole(), "DESIGNER")) {
                    startActivity(new Intent(IMBaseActivity.this, MainDesignerActivity.class));
                } else {
                    startActivity(new Intent(IMBaseActivity.this, MainUserActivity.class));
                }
            }
        }
    }


    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // One notifier call per message, then a single UI refresh for the whole batch.
        for (EMMessage message : messages) {
            DemoHelper.getInstance().getNotifier().vibrateAndPlayTone(message);
        }
        refreshMessage();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        refreshMessage();
    }

    /**
     * Changed and delivered messages trigger no refresh.
     */
    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        refreshMessage();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        refreshMessage();
    }

    private void refreshMessage(){
        // runOnUiThread runs the hook at once when already on the main thread and otherwise posts
        // it, so subclasses may touch views whatever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onMessageUIRefresh();
            }
        });
    }

    /**
     * Override to update views; called on the main thread after each handled message batch.
     */
    protected void onMessageUIRefresh() {

    }
}
