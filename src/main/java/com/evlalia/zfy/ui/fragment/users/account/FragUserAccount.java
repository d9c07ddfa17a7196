/*
 * Builds the user's account home: on init it loads merchant account data into the header and
 * balance views plus the VIP expiry date, and onClick routes rows and labels to their screens. The
 * identity row first asks the server whether an ID card is bound, then opens either
 * AuthInfoActivity or the identity-auth screen. Avatar changes take three steps: local pick and
 * preview, upload to get a URL, then a profile update whose success saves the URL into the stored
 * login info and broadcasts it. Withdraw-account events reload the account data, and a logout
 * event closes the host activity.
 */
package com.evlalia.zfy.ui.fragment.users.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.DataManager;
import com.core.rsslib.utils.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.MainTabEvent;
import com.evlalia.zfy.event.WithdrawAccountChangeEvent;
import com.evlalia.zfy.model.UserAccountModel;
import com.evlalia.zfy.model.VipInfoModel;
import com.evlalia.zfy.model.WalletAccount;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.BaseWebView;
import com.evlalia.zfy.ui.fragment.common.attention.FragMyAttention;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragBillDetail;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragIdentityAuth;
import com.evlalia.zfy.ui.fragment.users.collect.FragCollectInformation;
import com.evlalia.zfy.ui.fragment.users.design.FragMyDesign;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderTab;
import com.evlalia.zfy.ui.fragment.users.setting.FragSetMerchant;
import com.evlalia.zfy.ui.fragment.users.setting.invoice.FragInvoiceList;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.utils.imageupload.ImageSelector;
import com.evlalia.zfy.utils.imageupload.ImageUploader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragUserAccount extends BaseFragment {

    protected ImageView ivAvatar;
    protected TextView tvUserName;
    protected TextView tvUserPhone;
    protected TextView tvAvailableAmount;
    protected TextView tvFrozenAmount;
    protected TextView tvSelectWorkCount;
    protected TextView tvMyWorkCount;
    TextView withdrawDate;

    /**
     * Latest merchant account from getMerchant; null until the first response arrives, which is
     * why refreshAccountData checks it.
     */
    private UserAccountModel userAccount;

    @Override
    public int setFragmentId() {
        return R.layout.frag_user_account;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // The account request shows the loading dialog; the VIP request leaves that choice to
        // BaseAction's default.
        getAccountInfo(true);
        getVipInfo();
    }

    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.hmv_order_manage:
                JumpUtils.setTitleToSwitch(getActivity(), null, FragOrderTab.class);
                break;
            case R.id.hmv_auth:
                // The destination depends on the server's identity status, so a request runs
                // before any navigation.
                getWalletAccount();
                break;
            case R.id.hmv_identification:
                JumpUtils.setTitleToSwitch(getActivity(), "我的关注", FragMyAttention.class);
                break;
            case R.id.hmv_customer:
                // Opens the in-app web view on a fixed customer-service chat page, passed with
                // type webUrl.
                Bundle bundle = new Bundle();
                bundle.putString("type", "webUrl");
                bundle.putString("data", "http://p.qiao.baidu.com/cps/chat?siteId=SITE_ID&userId=USER_ID&siteToken=SITE_TOKEN");
                JumpUtils.setTitleWithDataSwitch(activity, "在线客服", BaseWebView.class, bundle);
                break;
            case R.id.hmv_invoice_manage:
                JumpUtils.setTitleToSwitch(getActivity(), "发票管理", FragInvoiceList.class);
                break;
            case R.id.hmv_set:
                JumpUtils.setTitleToSwitch(getActivity(), "设置", FragUserSet.class);
                break;
            case R.id.iv_user_set:
                JumpUtils.setTitleToSwitch(getActivity(), "商家信息", FragSetMerchant.class);
                break;
            case R.id.iv_avatar:
                // 选择头像
                ImageSelector.selectImage(activity, 1, sel -> {
                    if (sel != null && sel.size() > 0) {
                        // The compressed local file is shown at once as a preview, and replaced by
                        // the default avatar if the upload fails.
                        GlideUtils.displayAvatar(activity, sel.get(0).getCompressPath(),
                                ivAvatar);
                        ImageUploader.uploadAvatar(sel.get(0), (isSuccess, avatarUrl) -> {
                            if (!isSuccess) {
                                ToastUtils.showShort("头像上传失败");
                                ivAvatar.setImageResource(R.mipmap.icon_normal_avatar);
                            } else {
                                // The upload only yields a URL; the profile still has to be
                                // updated with it before the change is saved.
                                updateAvatar(avatarUrl);
                            }
                        });
                    }
                });
                break;
            case R.id.tv_change_role:
                LoginUtils.changeRole(getActivity());
                break;
            case R.id.tv_available_amount:
            // Tapping the amount or its description label opens the same screen; the three pairs
            // below work the same way.
            case R.id.tv_desc1:
                // 钱包余额
                JumpUtils.setTitleToSwitch(getActivity(), "钱包余额", FragBillDetail.class);
                break;
            case R.id.tv_frozen_amount:
            case R.id.tv_desc2:
                // 套餐余额明细
                JumpUtils.setTitleToSwitch(getActivity(), "套餐余额明细", FragFrozenAmountDetail.class);
                break;
            case R.id.tv_select_work_count:
            case R.id.tv_desc3:
                // 挑选作品
                getActivity().finish();
                EventBus.getDefault().post(new MainTabEvent("main_user_design"));
                break;
            case R.id.tv_my_work_count:
            case R.id.tv_desc4:
                // 我的作品
                JumpUtils.setTitleToSwitch(getActivity(), "我的稿件", FragMyDesign.class);
                break;
            case R.id.hmv_collect:
                JumpUtils.setTitleToSwitch(getActivity(), "我的收藏", FragCollectInformation.class);
                break;
        }
    }

    /**
     * 更新头像
     */
    private void updateAvatar(final String avatarUrl) {
        ParamsUtil params = new ParamsUtil();
        params.put("headImageUrl", avatarUrl);
        ApiServiceUtils.provideUserService().update(params.getBody())
                .compose(RxSchedulers.io_main()).subscribe(new BaseAction<Object>(getActivity()) {
            @Override
            public void onSuccessedCall(Object data, String message) {
                uploadSuccess(avatarUrl);
            }

            // The update may succeed with or without response data; both paths finish through
            // uploadSuccess.
            @Override
            public void onSuccessedNoDataCall(String message) {
                super.onSuccessedNoDataCall(message);
                uploadSuccess(avatarUrl);
            }

            @Override
            public void onFailedCall(String code, String message, Object data) {
                super.onFailedCall(code, message, data);
                ToastUtils.showShort("头像上传失败");
                // On failure the preview shown before the upload is replaced by the default
                // avatar, so the screen does not show an unsaved picture.
                ivAvatar.setImageResource(R.mipmap.icon_normal_avatar);
            }
        }, new ThrowableAction());
    }

    private void uploadSuccess(String avatarUrl) {
        ToastUtils.showShort("保存成功");
        // The AvatarAlter event carries the new URL to other subscribers, and the login info is
        // written back as JSON under accountInfo so the new avatar is stored.
        EventBus.getDefault().post(new CommEvent("AvatarAlter", avatarUrl));
        AuthorizeSmsModel loginInfo = LoginUtils.loginInfo();
        loginInfo.setAvatar(avatarUrl);
        DataManager.set("accountInfo", new Gson().toJson(loginInfo));
    }

    private void getAccountInfo(boolean isLoad) {
        ApiServiceUtils.provideUserService().getMerchant(new ParamsUtil().getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<UserAccountModel>(getActivity(), isLoad) {
                    @Override
                    public void onSuccessedCall(UserAccountModel data, String message) {
                        userAccount = data;
                        refreshAccountData();
                    }
                }, new ThrowableAction());
    }

    private void getVipInfo() {
        ParamsUtil params = new ParamsUtil();
        params.put("phoneNo", LoginUtils.phone());
        // Unlike the other requests here, the phone number goes through getForm rather than
        // getBody.
        ApiServiceUtils.provideInformationService().getVipInfo(params.getForm()).compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<VipInfoModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(VipInfoModel data, String message) {
                        // Appends 到期 after the expiry date string returned by the server.
                        withdrawDate.setText(String.format("%s 到期", data.getVipExpiredDate()));
                    }
                }, new ThrowableAction());
    }

    private void refreshAccountData() {
        if (userAccount != null) {
            GlideUtils.displayAvatar(getActivity(), userAccount.getAvatar(), ivAvatar);
            tvUserName.setText(userAccount.getObjectName());
            tvUserPhone.setText(userAccount.getMobile());
            tvAvailableAmount.setText(Utils.formatAmount(userAccount.getBalance()));
            tvFrozenAmount.setText(Utils.formatAmount(userAccount.getFreezeBalance()));
            tvSelectWorkCount.setText(userAccount.getChoseProductCount());
            tvMyWorkCount.setText(userAccount.getProductTotal());
        }
    }

    private void getWalletAccount() {
        ApiServiceUtils.provideDesignerService().getWalletAccount(new ParamsUtil().getBody())
                .compose(RxSchedulers.io_main()).subscribe(new BaseAction<WalletAccount>(getActivity()) {
            @Override
            public void onSuccessedCall(WalletAccount data, String message) {
                // A bound ID card opens the account screen directly; otherwise the identity-auth
                // screen opens with mTypes set to my.
                if (data.isBindIdentityCardNo()) {
                    startActivity(new Intent(getActivity(), AuthInfoActivity.class));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("mTypes", "my");
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "实名认证", FragIdentityAuth.class, bundle);
                }
            }
        }, new ThrowableAction());
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // Only a logout closes the host activity; a login event just gets the base handling.
        if (!event.isLogin()) {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawAccountChange(WithdrawAccountChangeEvent event) {
        // The reload shows a dialog for every change type except CHANGE_TYPE_MY.
        getAccountInfo(event.getChangeType() != WithdrawAccountChangeEvent.CHANGE_TYPE_MY);
    }
}
