/*
 * Collects a bank card number and phone number for a person whose real name and ID number arrive
 * in the fragment arguments, and submits them as a bind-card request. The submit button stays
 * unclickable until both input fields have content, as reported by TextViewContentCheckUtil. On
 * success a WithdrawAccountChangeEvent is posted. When the screen was opened as part of a
 * withdrawal, a dialog lets the user continue, and the stored WalletAccount decides whether that
 * goes straight to the withdrawal confirmation or first to a contract page whose URL is fetched
 * from the server. Each path that forwards to another screen sets RESULT_OK and finishes the host
 * activity.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.WithdrawAccountChangeEvent;
import com.evlalia.zfy.model.ApplyBindBankCardModel;
import com.evlalia.zfy.model.WalletAccount;
import com.evlalia.zfy.model.WithdrawContractModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.TextViewContentCheckUtil;
import com.evlalia.zfy.views.dialog.PublicDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定银行卡
 */
public class FragBindBankCard extends BaseFragment {
    /**
     * These views are assigned by FragBindBankCard_ViewBinding from the layout, so binding must
     * have happened before init, which writes to tvName and the button.
     */
    TextView tvName;
    EditText etBankCard;
    EditText etPhone;
    Button btSubmit;

    /**
     * Read from argument mBoolean2s, which FragIdentityAuth sets to true when it forwards here;
     * when false, a successful bind only shows a toast and closes.
     */
    private boolean isWithdraw = false;//true： 认证并提现
    /**
     * Read from mBoolean3s and passed on unchanged as mBooleans to whichever withdrawal or
     * contract screen opens next.
     */
    private boolean isWithdrawGroup = false;
    private boolean isGroupApply = false;
    /**
     * Real name and ID number come from arguments mDatas and mData2s; both are sent with the bind
     * request, and realName is also shown in tvName.
     */
    private String realName;
    private String idCard;
    /**
     * Account snapshot from mData3s, defaulting to an empty WalletAccount; its contract and
     * bank-verification flags choose the path after a successful bind, and it is updated and
     * forwarded to the next screen.
     */
    private WalletAccount walletAccount;

    @Override
    public void init(View view) {
        super.init(view);
        // Without arguments all flags stay false and the name and ID remain null.
        if (getArguments() != null) {
            // Unlike the plain getBoolean and getString calls below, these two reads go through
            // IntentUtils.get with a fallback value.
            walletAccount = IntentUtils.get(this, "mData3s", new WalletAccount());
            isGroupApply = (boolean) IntentUtils.get(this, "mBooleans", false);
            isWithdraw = getArguments().getBoolean("mBoolean2s", false);
            isWithdrawGroup = getArguments().getBoolean("mBoolean3s", false);
            realName = getArguments().getString("mDatas");
            idCard = getArguments().getString("mData2s");
            tvName.setText(realName);
        }
        // Runs whether or not arguments were present, so the button starts disabled in every case.
        checkNextUsable();

    }

    /**
     * Disables the submit button now and lets TextViewContentCheckUtil re-enable it through the
     * callback; a true flag switches to the selectable background and makes it clickable, and a
     * false flag reverts both.
     */
    private void checkNextUsable() {
        List<TextView> Viewslist = new ArrayList<>(2);
        Viewslist.add(etBankCard);
        Viewslist.add(etPhone);
        new TextViewContentCheckUtil(Viewslist).setCallback(flag -> {
            btSubmit.setBackgroundResource(flag ? R.drawable.login_btn_select : R.drawable.shape_btn_unclickble);
            btSubmit.setClickable(flag);
        });
        // The initial state is set explicitly after the callback is registered, so the button is
        // disabled before the user types, whatever the callback has done so far.
        btSubmit.setBackgroundResource(R.drawable.shape_btn_unclickble);
        btSubmit.setClickable(false);
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_bind_bank_card;
    }

    /**
     * Wired to bt_submit and rl_close by the view binding class; any other id falls through and
     * does nothing.
     */
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                // Closing here leaves the activity result unset.
                activity.finish();
                break;
            case R.id.bt_submit:
                confirmBindBankCard();
                break;


        }
    }

    // 申请绑定
    private void confirmBindBankCard() {
        // The card number and phone are the edit texts as typed, while the identity number and
        // name come from the arguments.
        ParamsUtil util = new ParamsUtil();
        util.put("cardNo", etBankCard.getText());
        util.put("identityNo", idCard);
        util.put("name", realName);
        util.put("phone", etPhone.getText());
        // BaseAction splits the response into onSuccessedCall and onFailedCall, both overridden
        // here, and ThrowableAction is passed as the error handler.
        ApiServiceUtils.provideDesignerService().applyBindBankCard(util.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<ApplyBindBankCardModel>(getActivity()) {
            @Override
            public void onSuccessedCall(ApplyBindBankCardModel body, String msg) {
                // Posted before any branching, so listeners for account changes are told on every
                // successful bind, whether or not a withdrawal follows.
                EventBus.getDefault().post(new WithdrawAccountChangeEvent(WithdrawAccountChangeEvent.CHANGE_TYPE_BANK));
                // Only a bind launched from the withdrawal flow offers to continue; otherwise a
                // toast is shown and the activity closes.
                if (isWithdraw) {
                    // The dialog is not cancelable, so the user must choose: the negative button
                    // just finishes the activity, and the positive one continues the withdrawal.
                    new PublicDialog.Builder(activity)
                            .setIvHint(R.mipmap.icon_success)
                            .setTitle("绑卡成功")
                            .setMessage("绑卡成功可继续操作提现", Gravity.CENTER)
                            .setCancelable(false)
                            .setNegativeButton("返回", view -> activity.finish())
                            .setPositiveButton("继续提现", view -> {
                                // Without a signed contract, the withdrawal contract is fetched;
                                // with a contract but no bank verification, the bank contract is
                                // fetched; with both, the flow goes straight to withdrawal.
                                if (walletAccount.isHasSignContract()) {
                                    if (walletAccount.isBankReal()) {
                                        // The account is updated with the bank name returned by
                                        // the server and the card number just typed, so the
                                        // withdrawal screen receives the new card as the default.
                                        walletAccount.setDefaultBankName(body.getBankName());
                                        walletAccount.setDefaultBankCardNo(etBankCard.getText().toString());
                                        Bundle bundle = new Bundle();
                                        // ActvWithdrawV2 reads mDatas as the account and mBooleans
                                        // as the group flag.
                                        bundle.putSerializable("mDatas",walletAccount);
                                        bundle.putBoolean("mBooleans",isWithdrawGroup);
                                        JumpUtils.setTitleWithDataSwitch(getActivity(), "提现确认", ActvWithdrawV2.class, bundle);
                                        // RESULT_OK tells the activity that started this one that
                                        // the bind succeeded and the flow moved on.
                                        FragBindBankCard.this.activity.setResult(Activity.RESULT_OK);
                                        FragBindBankCard.this.activity.finish();
                                    } else {
                                        getSignContractBank();
                                    }
                                } else {
                                    getSignContract();
                                }
                            })
                            .show();
                }else {
                    ToastUtils.showShort("绑卡成功");
                    FragBindBankCard.this.activity.finish();
                }
            }

            @Override
            public void onFailedCall(String code, String msg, ApplyBindBankCardModel object) {
                // Failure shows the server message in a warning dialog; its positive button has no
                // listener, so the user stays on the form to correct the input.
                new PublicDialog.Builder(FragBindBankCard.this.activity)
                        .setIvHint(R.mipmap.icon_warning)
                        .setTitle("验证失败")
                        .setMessage(msg)
                        .setPositiveButton("立即完善", null)
                        .show();
            }
        }, new ThrowableAction());
    }

    //获取提现协议地址
    private void getSignContract() {
        // Fetches the withdrawal contract URL with an empty form and opens FragWithdrawContract
        // with type identityAuth.
        ApiServiceUtils.provideDesignerService().signContract(new ParamsUtil().getForm()).compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<WithdrawContractModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(WithdrawContractModel body, String msg) {
                        String contractUrl = body.getSignContractUrl();
                        // Only a non-empty URL navigates; when the URL is empty or null, the error
                        // is logged, nothing opens and this activity stays open.
                        if (!TextUtils.isEmpty(contractUrl)) {
                            Bundle bundle = new Bundle();
                            // Keys passed on: mDatas holds the contract URL, mJump_KEY the jump
                            // URL from the response, mData3s the account, mTypes which contract to
                            // show and mBooleans the group flag.
                            bundle.putString("mJump_KEY", body.getJumpUrl());
                            bundle.putString("mDatas", contractUrl);
                            bundle.putSerializable("mData3s", walletAccount);
                            bundle.putString("mTypes", "identityAuth");
                            bundle.putBoolean("mBooleans", isWithdrawGroup);
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "提现协议", FragWithdrawContract.class, bundle);
                            FragBindBankCard.this.activity.setResult(Activity.RESULT_OK);
                            FragBindBankCard.this.activity.finish();
                        } else {
                            Log.e("ActvWithdraw", "error, signContractUrl is null!!");
                        }
                    }
                }, new ThrowableAction());
    }

    private void getSignContractBank() {
        // Same steps as getSignContract but calls bankSigContract, and FragWithdrawContract
        // receives type identityAuthBank and the bank verification title.
        ApiServiceUtils.provideDesignerService().bankSigContract(new ParamsUtil().getForm()).compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<WithdrawContractModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(WithdrawContractModel body, String msg) {
                        String contractUrl = body.getSignContractUrl();
                        if (!TextUtils.isEmpty(contractUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("mJump_KEY", body.getJumpUrl());
                            bundle.putString("mDatas", contractUrl);
                            bundle.putSerializable("mData3s", walletAccount);
                            bundle.putString("mTypes", "identityAuthBank");
                            bundle.putBoolean("mBooleans", isWithdrawGroup);
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "银行认证", FragWithdrawContract.class, bundle);
                            FragBindBankCard.this.activity.setResult(Activity.RESULT_OK);
                            FragBindBankCard.this.activity.finish();
                        } else {
                            Log.e("ActvWithdraw", "error, signContractUrl is null!!");
                        }
                    }
                }, new ThrowableAction());
    }
}
