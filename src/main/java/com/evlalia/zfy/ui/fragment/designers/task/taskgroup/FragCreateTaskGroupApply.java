/*
 * Starts a studio application, but only for designers who have passed real-name verification.
 * Tapping bt_apply fetches the logged-in user's designer detail. A verified user goes on to the
 * creation wizard; any other user sees a prompt and is sent to identity verification instead.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.os.Bundle;
import android.view.View;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.DesignerInfoModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragIdentityAuth;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * Entry screen for applying to create a studio. The title back button closes the screen.
 */
public class FragCreateTaskGroupApply extends BaseFragment {
    @Override
    public int setFragmentId() {
        return R.layout.frag_create_task_group_applay;
    }

    /**
     * Handles the two clicks bound in FragCreateTaskGroupApply_ViewBinding by view id; any other
     * id falls through with no action.
     */
    protected void onClick(View v){
        switch (v.getId()){
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.bt_apply:
                checkRealName();
                break;
        }
    }

    private void checkRealName() {
        ParamsUtil param = new ParamsUtil();
        // The lookup uses the logged-in user's id, sent as the request body.
        param.put("userId", LoginUtils.userId());
        ApiServiceUtils.provideDesignerService()
                .getDetail(param.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DesignerInfoModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(DesignerInfoModel data, String msg) {
                        if (data.isRealName()){
                            // No bundle is passed here, so the wizard receives no earlier
                            // application under "mDatas" and will create a new one instead of
                            // updating.
                            JumpUtils.setTitleToSwitch(FragCreateTaskGroupApply.this.getActivity(), "工作室信息", FragCreateTaskGroup.class);
                        }else {
                            ToastUtils.showShort("您暂未实名，请先进行实名认证。");
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("mBoolean2s", true);
                            JumpUtils.setTitleWithDataSwitch(FragCreateTaskGroupApply.this.getActivity(), "实名认证", FragIdentityAuth.class, bundle);
                        }
                    }

                }, new ThrowableAction());
    }
}
