/*
 * Shows a designer's account screen. On init it fetches the account figures and the VIP expiry
 * date from the server and fills the bound views. Taps go through onClick, which opens other
 * screens, an image picker or a wallet check. Changing the avatar runs a chain: pick one image,
 * show it locally, upload it, then send the returned URL to the user service. Only after that last
 * call succeeds are the stored login info rewritten and an AvatarAlter event posted. The
 * userAccount field holds the last fetched account, a WithdrawAccountChangeEvent from the event
 * bus triggers a new fetch, and a logout event closes the host activity.
 */
package com.evlalia.zfy.ui.fragment.designers.account;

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
import com.evlalia.zfy.event.WithdrawAccountChangeEvent;
import com.evlalia.zfy.model.DesignerAccountModel;
import com.evlalia.zfy.model.VipInfoModel;
import com.evlalia.zfy.model.WalletAccount;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.BaseWebView;
import com.evlalia.zfy.ui.fragment.designers.order.FragOrderList;
import com.evlalia.zfy.ui.fragment.designers.setting.FragSetDesignerInfo;
import com.evlalia.zfy.ui.fragment.designers.task.FragTaskLookDesignChooseUn;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragBillDetail;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragIdentityAuth;
import com.evlalia.zfy.ui.fragment.users.account.AuthInfoActivity;
import com.evlalia.zfy.ui.fragment.users.account.FragUserSet;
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

/**
 * 设计师个人中心页
 */
public class FragDesignersAccount extends BaseFragment {

    protected ImageView ivAvatar;
    protected TextView tvUserName;
    protected TextView tvUserPhone;
    protected TextView tvAvailableAmount;
    protected TextView tvSoldCount;
    protected TextView tvSelectRate;
    TextView withdrawDate;

    /**
     * Last account snapshot from getDesignerAccount; it stays null until the first successful
     * response, which is why refreshAccountData checks it.
     */
    private DesignerAccountModel userAccount;

    @Override
    public int setFragmentId() {
        return R.layout.frag_designers_account;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // The two requests run independently, so the account fields and the expiry label may fill
        // in either order.
        getAccountInfo(true);
        getVipInfo();
    }

    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Asks for one image; the callback ignores a null or empty result, so cancelling
                // the picker leaves the avatar unchanged.
                ImageSelector.selectImage(activity, 1, result -> {
                    if (result != null && result.size() > 0){
                        // Shows the compressed local file before uploading; on any later failure
                        // the default avatar icon replaces it, not the picture shown before.
                        GlideUtils.displayAvatar(activity,result.get(0).getCompressPath(),ivAvatar);
                        ImageUploader.uploadAvatar(result.get(0), (success, httpUrl) -> {
                            if (!success){
                                ToastUtils.showShort("头像上传失败");
                                ivAvatar.setImageResource(R.mipmap.icon_normal_avatar);
                            }else {
                                // The upload only yields a hosted URL; the profile record is
                                // changed in updateAvatar.
                                updateAvatar(httpUrl);
                            }
                        });
                    }
                });
                break;
            case R.id.iv_user_set:
                JumpUtils.setTitleToSwitch(getActivity(),"设计师信息", FragSetDesignerInfo.class);
                break;
            case R.id.hmv_auth:
                getWalletAccount();
                break;
            case R.id.tv_sold_count:
            case R.id.tv_desc2:
                // The sold count and its caption open the same list, passing mTypes =
                // overflowDesign as an argument to the target fragment.
                Bundle arg = new Bundle();
                arg.putString("mTypes","overflowDesign");
                JumpUtils.setTitleWithDataSwitch(getActivity(),"已售稿件", FragTaskLookDesignChooseUn.class,arg);
                break;
            // The balance caption, the amount itself and the withdraw button all open the bill
            // detail screen.
            case R.id.tv_desc1:
            case R.id.tv_available_amount:
            case R.id.withdraw_btn:
                JumpUtils.setTitleToSwitch(getActivity(),"可用余额", FragBillDetail.class);
                break;
            case R.id.hmv_order:
                JumpUtils.setTitleToSwitch(getActivity(),"我的订单", FragOrderList.class);
                break;
            case R.id.hmv_set:
                JumpUtils.setTitleToSwitch(getActivity(),"设置",FragUserSet.class);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_change_role:
                LoginUtils.changeRole(getActivity());
                break;
            case R.id.hmv_customer:
                Bundle arg1 = new Bundle();
                // Opens the support chat in the shared web view, passing type webUrl and the page
                // address under data.
                arg1.putString("type", "webUrl");
                arg1.putString("data", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
                JumpUtils.setTitleWithDataSwitch(activity,"在线客服", BaseWebView.class,arg1);
                break;
        }
    }

    /**
     * Saves the uploaded URL as headImageUrl through the user update call; both success callbacks
     * end in uploadSuccess, so a reply with or without a data body counts as saved.
     */
    private void updateAvatar(String httpUrl){
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("headImageUrl",httpUrl);
        ApiServiceUtils.provideUserService()
                .update(paramsUtil.getBody())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String message) {
                        uploadSuccess(httpUrl);
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                       uploadSuccess(httpUrl);
                    }

                    @Override
                    public void onFailedCall(String code, String msg, Object data) {
                        super.onFailedCall(code, msg, data);
                        // A server-side failure resets the image to the default icon, the same as
                        // an upload failure in onClick.
                        ToastUtils.showShort("头像上传失败");
                        ivAvatar.setImageResource(R.mipmap.icon_normal_avatar);
                    }
                },new ThrowableAction());
    }

    /**
     * Keeps local state in step with the server: the cached login info under accountInfo is
     * rewritten as JSON with the new avatar, and other screens learn of the change through the
     * AvatarAlter CommEvent carrying the URL.
     */
    private void uploadSuccess(String httpUrl){
        ToastUtils.showShort("保存成功");
        AuthorizeSmsModel smsModel = LoginUtils.loginInfo();
        smsModel.setAvatar(httpUrl);
        DataManager.set("accountInfo",new Gson().toJson(smsModel));
        EventBus.getDefault().post(new CommEvent("AvatarAlter", httpUrl));
    }

    /**
     * Fetches the designer account, caches it in userAccount, then repaints; isCancel is passed
     * straight to BaseAction, true from init and chosen by event type in onWithdrawAccountChange.
     */
    private void getAccountInfo(final boolean isCancel){

        ApiServiceUtils.provideDesignerService()
                .getDesignerAccount(new ParamsUtil().getBody())
                .compose(RxSchedulers.<DesignerAccountModel>io_main())
                .subscribe(new BaseAction<DesignerAccountModel>(getActivity(),isCancel) {
                    @Override
                    public void onSuccessedCall(DesignerAccountModel data, String message) {
                        userAccount = data;
                        refreshAccountData();
                    }
                },new ThrowableAction());

    }

    private void getVipInfo() {
        ParamsUtil paramsUtil = new ParamsUtil();
        // The VIP lookup is keyed by the logged-in phone number and sent with getForm, while the
        // other calls here use getBody.
        paramsUtil.put("phoneNo", LoginUtils.phone());
        ApiServiceUtils.provideInformationService()
                .getVipInfo(paramsUtil.getForm())
                .compose(RxSchedulers.<VipInfoModel>io_main())
                .subscribe(new BaseAction<VipInfoModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(VipInfoModel data, String message) {
                        // If getVipExpiredDate returns X, the label reads "X 到期".
                        withdrawDate.setText(String.format("%s 到期", data.getVipExpiredDate()));
                    }
                }
                , new ThrowableAction());
    }

    /**
     * Repaints every account view from userAccount; it returns early while no account has arrived.
     */
    private void refreshAccountData(){
        if (userAccount == null){
            return;
        }

        GlideUtils.displayAvatar(getActivity(),userAccount.getAvatar(),ivAvatar);

        tvUserName.setText(userAccount.getUserName());
        tvUserPhone.setText(userAccount.getMobile());
        tvAvailableAmount.setText(Utils.formatAmount(userAccount.getBalance()));
        tvSoldCount.setText(userAccount.getSuccessProductTotal());
        // %% in the format string prints one literal percent sign, so a formatted rate of 12.50
        // shows as 12.50%.
        tvSelectRate.setText(String.format("%s%%", Utils.formatAmount(userAccount.getTargetRate())));

    }

    /**
     * Checks whether an ID card is already bound before choosing where the auth entry leads: bound
     * accounts open AuthInfoActivity, others open the identity-auth fragment with mTypes = my.
     */
    private void getWalletAccount() {

        ApiServiceUtils.provideDesignerService()
                .getWalletAccount(new ParamsUtil().getBody())
                .compose(RxSchedulers.<WalletAccount>io_main())
                .subscribe(new BaseAction<WalletAccount>(getActivity()) {
                    @Override
                    public void onSuccessedCall(WalletAccount data, String message) {
                        if (data.isBindIdentityCardNo()) {
                            startActivity(new Intent(getActivity(), AuthInfoActivity.class));
                        } else {
                            Bundle arg = new Bundle();
                            arg.putString("mTypes", "my");
                            JumpUtils.setTitleWithDataSwitch(getActivity(),"实名认证", FragIdentityAuth.class, arg);
                        }
                    }
                },new ThrowableAction());
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // Only logout is handled here; a login event leaves the screen open once the base class
        // has run.
        if (!event.isLogin()) {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawAccountChange(WithdrawAccountChangeEvent event) {
        // Refetches after a withdraw-account change; the cancel flag is false only when the change
        // type is CHANGE_TYPE_MY, and true for any other type.
        getAccountInfo(event.getChangeType() != WithdrawAccountChangeEvent.CHANGE_TYPE_MY);
    }
}
