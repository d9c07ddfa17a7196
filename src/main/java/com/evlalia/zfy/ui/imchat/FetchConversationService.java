/*
 * Background work that prepares chat data after login: onHandleIntent runs only when both the app
 * login and the chat client login hold. It first requests an HMS push token, ignoring failures. It
 * then posts the role, account id and chatType "all" to fetchConversation. For each returned
 * conversation the local chat manager does not yet know, it pulls recent history messages so the
 * conversation exists locally.
 */
package com.evlalia.zfy.ui.imchat;

import android.app.IntentService;
import android.content.Intent;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.DataManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.ConversationModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.utils.ChatUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.UserRoleUtils;

import java.util.List;
import java.util.Set;

public class FetchConversationService extends IntentService {

    /**
     * Page size for each history pull, e.g. a server conversation missing locally gets at most 10
     * messages fetched.
     */
    private static final int FETCH_SIZE = 10;

    public FetchConversationService() {
        super("FetchConversationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // If either login is missing, the intent is dropped with no work at all.
        if (LoginUtils.isLogin() && ChatUtils.isLogin()) {
            // 申请华为推送token
            try {
                HmsInstanceId hmsInstanceId = HmsInstanceId
                        .getInstance(ContextUtils.getContext());
                String appId = "YOUR_HMS_APP_ID";
                hmsInstanceId.getToken(appId, "HCM");
            } catch (ApiException e) {
                // 获取失败时忽略
            }
            /**
             * 拉取会话
             */
            ParamsUtil paramsUtil = new ParamsUtil();
            paramsUtil.put("role", UserRoleUtils.getUserRole());
            paramsUtil.put("userId", DataManager.get("accountId", ""));
            paramsUtil.put("chatType", "all");
            ApiServiceUtils.provideUserService().fetchConversation(paramsUtil.getBody())
                    .subscribe(new BaseAction<List<ConversationModel>>(false, false) {
                        @Override
                        public void onSuccessedCall(List<ConversationModel> conversations, String msg) {
                            // Read once per response, so conversations already present locally are
                            // skipped and are not refreshed.
                            Set<String> conversationIds = EMClient.getInstance().chatManager().getAllConversations().keySet();
                            for (ConversationModel conversation : conversations) {
                                if (!conversationIds.contains(conversation.getConversationId())) {
                                    try {
                                        // Only the exact string "chat" maps to 1; anything else,
                                        // e.g. "groupchat" or null, maps to 2 before
                                        // getConversationType.
                                        int chatType = "chat".equals(conversation.getChatType()) ? 1 : 2;
                                        EMClient.getInstance().chatManager().fetchHistoryMessages(conversation.getConversationId(), EaseCommonUtils.getConversationType(chatType), FETCH_SIZE, "");
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }, new ThrowableAction(false));
        }
    }
}
