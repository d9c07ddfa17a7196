/*
 * Shows one studio member's profile, ability line and task count, taken from a
 * SelectMemberPageModel passed in the arguments. It also lets the user remove the member, open the
 * member's task list or open the commission settings. init reads the arguments once and fills
 * userInfo, groupId and designerId, which onClick and removeMember read later. Removing goes
 * through a confirm dialog, then a network call, and on success closes the hosting activity.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.RemoveMemberRequestModel;
import com.evlalia.zfy.model.SelectMemberPageModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.dialog.PublicDialog;

import java.util.List;

public class FragTeamMemberDetail extends BaseFragment {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ability)
    TextView tvAbility;
    @BindView(R.id.tv_work_count)
    TextView tvWorkCount;
    @BindView(R.id.tv_desc_pushMoneySetting_value)
    TextView tvDescPushMoneySettingValue;
    /**
     * 用户信息
     */
    private SelectMemberPageModel.UserInfoBean userInfo;
    /**
     * 设计组id
     */
    private String groupId;

    /**
     * 设计师id
     */
    private String designerId;

    @Override
    public int setFragmentId() {
        return R.layout.frag_team_member_detail;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Without arguments no view is filled and every id field stays null.
        if (getArguments() != null) {
            SelectMemberPageModel memberPageModel = (SelectMemberPageModel) getArguments().getSerializable("mDatas");
            groupId = getArguments().getString("mIds");
            if (null != memberPageModel) {
                this.userInfo = memberPageModel.getUserInfo();

                if (null != userInfo) {
                    // Kept for the commission-setting jump, which does not check userInfo itself
                    // and passes this value even when it is still null.
                    designerId = this.userInfo.getId();
                    // 用户信息
                    GlideUtils.displayAvatar(this, userInfo.getAvatar(), ivAvatar);
                    tvName.setText(userInfo.getRealName());
                    tvPhone.setText(userInfo.getMobile());
                    tvDate.setText(userInfo.getCreatedAt());

                    List<SelectMemberPageModel.ProficientStyleInfoListBean> styleList = memberPageModel.getProficientStyleInfoList();
                    // 能力信息
                    SelectMemberPageModel.ProficientTypeInfoBean typeInfoBean = memberPageModel.getProficientTypeInfo();
                    // The ability line is built only when both the type and the style list exist;
                    // otherwise tvAbility keeps its layout text. For type "A" with styles "x" and
                    // "y", the builder goes from "A：" to "A：x/y/", and the last slash is then cut
                    // to give "A：x/y".
                    if (typeInfoBean != null && styleList != null) {
                        StringBuilder builder = new StringBuilder(typeInfoBean.getValue());
                        builder.append("：");
                        for (SelectMemberPageModel.ProficientStyleInfoListBean bean : styleList) {
                            builder.append(bean.getValue()).append("/");
                        }
                        // With an empty style list there is no trailing slash, so this removes the
                        // full-width colon instead and leaves only the type value.
                        builder.deleteCharAt(builder.length() - 1);
                        tvAbility.setText(builder.toString());
                    }
                    // 任务信息
                    tvWorkCount.setText(memberPageModel.getTaskNum());
                }
            }
        }
    }


    @OnClick({R.id.bt_remove, R.id.tv_desc_work_count, R.id.tv_desc_pushMoneySetting})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_remove:
                // 移除成员
                if (null == userInfo) break;
                new PublicDialog.Builder(activity).setTitle("提示")
                        .setMessage("确定要将【" + userInfo.getRealName() + "】移出工作室")
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeMember();
                            }
                        })
                        .show();
                break;
            case R.id.tv_desc_work_count:
                // 任务信息
                if (null != userInfo) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mIds", userInfo.getId());
                    // Passes the member's own id, not the group id, under "mIds" to the task list.
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "任务详情", FragTaskGroupDetailList.class, bundle);
                }
                break;
            case R.id.tv_desc_pushMoneySetting:
                // 提成设置
                Bundle bundle = new Bundle();
                bundle.putString("mIds", groupId);
                bundle.putString("mId2s", designerId);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "设计稿提成设置", FragTeamMemberPushMoney.class, bundle);
                break;
        }
    }

    /**
     * 移出工作室
     */
    private void removeMember() {
        if (userInfo == null) {
            return;
        }
        // The request body wraps a single-element id array, so each call removes exactly one
        // member.
        ParamsUtil request = new ParamsUtil(new RemoveMemberRequestModel(new String[]{userInfo.getId()}));
        ApiServiceUtils.provideTaskService().groupRemoveMember(request.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object o, String msg) {
                        removeSucc();
                    }

                    // Both success callbacks end in removeSucc, whether or not the response
                    // carries data. The no-data path runs the base handling first.
                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        removeSucc();
                    }
                }, new ThrowableAction());
    }

    /**
     * 移出工作室成功
     */
    private void removeSucc() {
        ToastUtils.showShort("移除成功。");
        // Finishing the activity leaves the detail screen, because the member shown there is no
        // longer part of the studio.
        activity.finish();
    }
}
