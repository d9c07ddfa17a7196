/*
 * Chat screen built on the base ChatFragment that adapts it to login state and routes custom
 * message bubble taps to app screens. initView picks which input bar shows, sends any text passed
 * in the arguments and marks whether the current role is the customer. onConversationInit lets a
 * logged-in user use the base setup, while a guest gets a local conversation with its messages
 * cleared; both paths then request the first page of server chat history. The bubble callbacks
 * open package, order, confirmation and manuscript screens, passing ids in a Bundle where needed.
 */
package com.evlalia.zfy.ui.imchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.domain.CustomMessage;
import com.hyphenate.chatuidemo.ui.ChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.FragUserRole;
import com.evlalia.zfy.ui.fragment.common.about.FragIMAbout;
import com.evlalia.zfy.ui.fragment.common.setMeal.FragSetMealDemandConfirmLook;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderList;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderLookDesign;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMeal;
import com.evlalia.zfy.utils.ChatUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.UserRoleUtils;

public class FragChatList extends ChatFragment implements ChatFragment.OnBubbleClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last argument is true for every chatType except 3.
        return super.onCreateView(inflater, container, savedInstanceState, chatType != 3);
    }

    @Override
    protected void initView() {
        super.initView();

        // Routes the base fragment's bubble callbacks to the on... methods below.
        setOnBubbleClickListener(this);

        // Exactly one input bar is visible: the message input when logged in, the login prompt
        // otherwise; INVISIBLE keeps the hidden bar's layout space.
        if (LoginUtils.isLogin()) {
            inputMenu.setVisibility(View.VISIBLE);
            inputMenuLogin.setVisibility(View.INVISIBLE);
        } else {
            inputMenu.setVisibility(View.INVISIBLE);
            inputMenuLogin.setVisibility(View.VISIBLE);
        }

        // 有传入文字消息时直接发送
        String textMessage = fragmentArgs.getString("textMessage");
        if (!TextUtils.isEmpty(textMessage)) {
            sendTextMessage(textMessage);
        }

        // 当前是否是用户
        setCurrentIsCustomer(UserRoleUtils.getUserRole().equals("USER"));
    }

    @Override
    protected void onConversationInit() {
        // Logged-in users get the base setup; a guest instead gets the conversation created if
        // absent, with isRoaming off and its messages marked read and then cleared, so no earlier
        // local messages show.
        if (LoginUtils.isLogin()) {
            super.onConversationInit();
        } else {
            isRoaming = false;
            conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
            conversation.markAllMessagesAsRead();
            conversation.clearAllMessages();
        }
        // Runs for both the logged-in and the guest path, after the conversation is set up.
        loadMessageList();
    }

    private void loadMessageList() {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("fromUser", ChatUtils.currentUser());
        paramsUtil.put("toUser", toChatUsername);
        // chatType 1 is sent as "chat"; every other value, including 3, is sent as "groupchat".
        paramsUtil.put("chatType", chatType == 1 ? "chat" : "groupchat");
        // Always the first page, sized by the base fragment's pagesize.
        paramsUtil.put("pageNum", 1);
        paramsUtil.put("pageSize", pagesize);

        ApiServiceUtils.provideMessageService().pageImChatList(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<CustomMessage>>(false) {
                    @Override
                    public void onSuccessedCall(BaseListModel<CustomMessage> data, String msg) {

                    }
                }, new ThrowableAction(false));
    }

    @Override
    protected void onLoginRoleError() {
        // Sends the user to role selection and closes the current activity.
        JumpUtils.setTitleToSwitch(getActivity(), null, FragUserRole.class);
        getActivity().finish();
    }

    @Override
    public void onAboutUs() {
        JumpUtils.setTitleToSwitchSingleTop(getActivity(), "", FragIMAbout.class);
    }

    @Override
    public void onSelectPackage() {
        JumpUtils.setTitleToSwitchSingleTop(getActivity(), "套餐类别", FragSetMeal.class);
    }

    @Override
    public void onOrderDetail(String orderNumber) {
        // orderNumber is not passed on; the order list opens without it.
        JumpUtils.setTitleToSwitchSingleTop(getActivity(), "订单", FragOrderList.class);
    }

    @Override
    public void onViewAndConfirmation(String orderNumber) {
        Bundle bundle = new Bundle();
        // The confirmation screen receives the order number under the key "mIds".
        bundle.putString("mIds", orderNumber);
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragSetMealDemandConfirmLook.class, bundle);
    }


    @Override
    public void onConfirmManuscripts(String manuscriptsId) {
        // Only shows a notice that the manuscript is already confirmed; no request is made.
        ToastUtils.showShort("稿件已确认，无需再次确认");
    }

    @Override
    public void onDownloadManuscripts(String manuscriptsId, String orderNumber, String customerId) {
        Bundle bundle = new Bundle();
        // The three ids travel under mIds, mId2s and mId3s, with mTypes set to "chatUser".
        bundle.putString("mIds", manuscriptsId);
        bundle.putString("mId2s", orderNumber);
        bundle.putString("mId3s", customerId);
        bundle.putString("mTypes", "chatUser");
        JumpUtils.setTitleWithDataSwitch(getActivity(), "查看稿件", FragOrderLookDesign.class, bundle);
    }

    @Override
    public void onSelectManuscripts(String manuscriptsId, String orderNumber, String customerId) {
    }
}
