/*
 * Settings screen with two actions: opening the profile editor that matches the current user role,
 * and logging out. It also closes its host activity once a login-status event reports the user as
 * logged out.
 */
package com.evlalia.zfy.ui.fragment.users.account;

import android.os.Bundle;
import android.view.View;

import com.core.rsslib.model.LoginStatusEvent;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.users.setting.FragSetUserInfo;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.UserRoleUtils;

/**
 * 设置：个人资料、退出登录
 */
public class FragUserSet extends BaseFragment {

    @Override
    public int setFragmentId() {
        return R.layout.frag_user_set;
    }

    @Override
    public void init(View view) {
        super.init(view);
        view.findViewById(R.id.user_set_info).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(TYPE_KEY, true);
            // Role "USER" opens the users-package FragSetUserInfo. Any other role, including null,
            // opens the designers-package class of the same name.
            JumpUtils.setTitleWithDataSwitch(getActivity(), "个人资料", "USER".equals(UserRoleUtils.getUserRole())
                    ? FragSetUserInfo.class : com.evlalia.zfy.ui.fragment.designers.setting.FragSetUserInfo.class, bundle, true);
        });
        view.findViewById(R.id.user_set_logout).setOnClickListener(v -> LoginUtils.logout(getActivity()));
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        // Only a logged-out event acts here; a logged-in event leaves the screen open.
        if (!event.isLogin()) {
            getActivity().finish();
        }
    }
}
