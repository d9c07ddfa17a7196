/*
 * Lets the user choose between two roles and then leaves this screen for the next activity. The
 * binding class routes both role buttons to onClick, which maps the clicked view id to "USER" or
 * "DESIGNER" and hands it to onJumpPage. onJumpPage stores the role through UserRoleUtils, opens
 * FlashActivity while the "APP_IS_FIRST" flag is set, and otherwise opens the main screen for the
 * stored role. It then finishes the host activity.
 */
package com.evlalia.zfy.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.FlashActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.utils.UserRoleUtils;

public class FragUserRole extends BaseFragment {

    @Override
    public int setFragmentId() {
        return R.layout.activity_user_role;
    }

    @Override
    public void init(View view) {
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        super.init(view);
        ((BaseActivity) getActivity()).isDark(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_role_user:
                onJumpPage("USER");
                break;

            case R.id.user_role_designer:
                onJumpPage("DESIGNER");
                break;
        }
    }

    private void onJumpPage(String type) {
        UserRoleUtils.setUserRole(type);

        // The default is true, so if the flag was never stored, the flash screen is shown.
        if ((Boolean) DataManager.getNoClear("APP_IS_FIRST", true)) {
            startActivity(new Intent(getActivity(), FlashActivity.class));
        } else {
            // The role is read back from storage rather than taken from type, and any stored value
            // other than "USER" leads to the designer screen.
            if (TextUtils.equals(UserRoleUtils.getUserRole(), "USER")) {
                startActivity(new Intent(getActivity(), MainUserActivity.class));
            } else {
                startActivity(new Intent(getActivity(), MainDesignerActivity.class));
            }
        }
        // Finishing the host removes it from the back stack, so back navigation from the new
        // screen does not return to the role picker.
        getActivity().finish();
    }
}
