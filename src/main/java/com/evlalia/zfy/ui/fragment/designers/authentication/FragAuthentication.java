/*
 * Shows the introduction page of designer authentication inside a host activity. The header offers
 * a skip action that opens the designer main page. The next button opens
 * AuthenticationPayActivity, but only when the login check passes. Both exits finish the host
 * activity and post a "flashClose" CommEvent so that the previous page can close itself.
 */
package com.evlalia.zfy.ui.fragment.designers.authentication;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.event.CommEvent;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.LoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设计师信息认证
 */
public class FragAuthentication extends BaseFragment {
    /**
     * Assigned by FragAuthentication_ViewBinding before init uses it.
     */
    TextView mTitleRight;

    @Override
    public void init(View view) {
        super.init(view);
        initHeader();
    }

    /**
     * Turns the shared right-hand title text into a skip action leading to the designer main page.
     */
    private void initHeader() {
        mTitleRight.setText("跳过");
        mTitleRight.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_authentication_jump));
        mTitleRight.setVisibility(View.VISIBLE);
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MainDesignerActivity.class));
                getActivity().finish();
                closeLastPage();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.designer_authentication_next_btn:
                // When LoginUtils.isLoginOperate returns false, this click does nothing and the
                // page stays open.
                if (LoginUtils.isLoginOperate(getActivity())) {
                    startActivity(new Intent(getActivity(), AuthenticationPayActivity.class));
                    getActivity().finish();
                    closeLastPage();
                }
                break;
        }
    }

    //关闭上一页面
    private void closeLastPage() {
        // Sends the "flashClose" command through the default EventBus. Subscribers that listen for
        // this text decide what closes.
        EventBus.getDefault().post(new CommEvent("flashClose"));
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer_authentication;
    }
}
