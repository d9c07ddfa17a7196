/*
 * Forwards each new HMS push token to the EMClient server. It skips empty tokens, repeats of the
 * last token sent, and tokens received while chat is logged out.
 */
package com.evlalia.zfy.ui.imchat;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.evlalia.zfy.utils.ChatUtils;

public class HmsMessageService extends com.huawei.hms.push.HmsMessageService {

    private String token;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        //已登录且token有变化时，上报给环信服务器
        if (ChatUtils.isLogin() && !TextUtils.isEmpty(token) && !token.equals(this.token)) {
            this.token = token;
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        }

    }
}
