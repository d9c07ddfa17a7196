/*
 * Shows the confirmation page after the designer's authentication details have been submitted.
 * Both clickable areas open the designer main page and finish the host activity. The confirm
 * button also asks JumpUtils to switch to FragUploadProduction.
 */
package com.evlalia.zfy.ui.fragment.designers.authentication;

import android.content.Intent;
import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.designers.upload.FragUploadProduction;
import com.evlalia.zfy.utils.JumpUtils;

/**
 * Description:设计师认证信息提交成功
 */

public class FragAuthenticationSucceed extends BaseFragment {
    @Override
    public void init(View view) {
        super.init(view);
    }

    /**
     * Bound by FragAuthenticationSucceed_ViewBinding to the container and the confirm button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.designer_authentication_succeed_llt:
                startActivity(new Intent(getActivity(), MainDesignerActivity.class));
                getActivity().finish();
                break;
            case R.id.login_sure_btn:
                startActivity(new Intent(getActivity(), MainDesignerActivity.class));
                // Runs after MainDesignerActivity has been started and before the host activity
                // finishes. The null argument is passed unchanged to JumpUtils.
                JumpUtils.setTitleToSwitch(getActivity(), null, FragUploadProduction.class);
                getActivity().finish();
                break;
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer_authentication_succeed;
    }
}
