/*
 * Screen-share invitation screen. receiveScreenShare starts it with the invitation fields as
 * extras, and init shows who sent the invitation and which demand and order codes are attached.
 * Both the back and hang-up buttons just close it.
 */
package com.evlalia.zfy.ui.imchat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.IMBaseActivity;

/**
 * 屏幕共享邀请
 */
public class ScreenShareActivity extends IMBaseActivity {

    /**
     * Uses activity.startActivity with an explicit intent, so the caller must be a live Activity.
     */
    public static void receiveScreenShare(Activity activity, String conferenceId, String inviter, String groupId, String projectCode, String orderCode) {
        Intent intent = new Intent(activity, ScreenShareActivity.class);
        intent.putExtra("conferenceId", conferenceId);
        intent.putExtra("inviter", inviter);
        intent.putExtra("groupId", groupId);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("orderCode", orderCode);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_screen_share;
    }

    @Override
    public void init() {
        // A missing inviter extra is formatted as the text "null" in the invitation line.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText("屏幕共享");
        ((TextView) findViewById(R.id.screen_share_inviter)).setText(String.format("%s 邀请你观看屏幕共享", intent.getStringExtra("inviter")));
        // Empty or missing codes show "无". For example, projectCode null and orderCode "B7" give
        // "无" on the demand line and "B7" on the order line.
        String projectCode = intent.getStringExtra("projectCode");
        String orderCode = intent.getStringExtra("orderCode");
        ((TextView) findViewById(R.id.screen_share_info)).setText(String.format("需求单：%s\n订单：%s",
                TextUtils.isEmpty(projectCode) ? "无" : projectCode, TextUtils.isEmpty(orderCode) ? "无" : orderCode));
        findViewById(R.id.comm_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.screen_share_hangup).setOnClickListener(v -> finish());
    }
}
