/*
 * Shows the user's identity details and default bank card, and lets the user bind or unbind that
 * card. Each load goes through getWalletAccount, which stores the result in walletAccount and then
 * calls showBankInfo to switch between the bound-card and bind-card layouts. The click handler and
 * unbindBank both read walletAccount, so a fetch must succeed first; until then the bind and
 * unbind clicks do nothing. Refreshes also run on a new intent and on withdraw-account change
 * events, while a bank-card change event closes the screen.
 */
package com.evlalia.zfy.ui.fragment.users.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.WithdrawAccountChangeEvent;
import com.evlalia.zfy.model.WalletAccount;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragBindBankCard;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户管理 (实名认证)
 */
public class AuthInfoActivity extends BaseActivity {

    TextView tvRealName;
    TextView tvIdCard;
    TextView tvName2;
    TextView tvBank;
    TextView tvBankNumber;
    View llBindBank;
    View clBankInfo;
    TextView llUnbindBank;
    /**
     * Last wallet account returned by the server; null until the first fetch succeeds, and
     * replaced by every later successful fetch.
     */
    private WalletAccount walletAccount;//钱包账户信息

    @Override
    protected int setLayoutId() {
        return R.layout.actv_auth_info;
    }

    @Override
    public void init() {
        super.init();
        getWalletAccount(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 刷新信息
        getWalletAccount(true);
    }

    /**
     * 钱包账户信息
     */
    private void getWalletAccount(boolean loading) {
        // The loading flag tells BaseAction whether to show a dialog; both the completion and
        // error callbacks dismiss it, which also closes a dialog opened elsewhere, as in
        // unbindBank.
        ApiServiceUtils.provideDesignerService().getWalletAccount(new ParamsUtil().getBody())
                .compose(RxSchedulers.io_main()).subscribe(new BaseAction<WalletAccount>(this, loading) {
            @Override
            public void onSuccessedCall(WalletAccount data, String message) {
                walletAccount = data;
                showBankInfo();
            }

            @Override
            public void onCompletedCall(String code) {
                super.onCompletedCall(code);
                LoadingUtils.dismiss();
            }
        }, new ThrowableAction(){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                LoadingUtils.dismiss();
            }
        });
    }

    private void unbindBank() {
        // The dialog is shown here rather than through BaseAction; on a success with data it stays
        // open until the follow-up getWalletAccount(false) completes and dismisses it, while the
        // no-data, failure and error paths dismiss it directly.
        LoadingUtils.show(this, "加载中...");
        ParamsUtil params = new ParamsUtil();
        // Sends the card stored as default; the only caller is reached after the click handler has
        // checked walletAccount for null.
        params.put("cardNo", walletAccount.getDefaultBankCardNo());
        ApiServiceUtils.provideDesignerService().unBindBankCard(params.getBody()).compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>() {
                    @Override
                    public void onSuccessedCall(Object data, String message) {
                        // Reloads without opening a second dialog, so the layout switches to the
                        // bind-card state once the server no longer reports a bound card.
                        getWalletAccount(false);
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onFailedCall(String code, String message, Object data) {
                        super.onFailedCall(code, message, data);
                        LoadingUtils.dismiss();
                    }
                }, new ThrowableAction(){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        LoadingUtils.dismiss();
                    }
                });
    }

    private void showBankInfo() {
        tvRealName.setText(walletAccount.getRealName());
        tvIdCard.setText(walletAccount.getIdentityCardNo());
        // Only the bound state fills the second name, bank and card number views; the unbound
        // state just hides that block, so any earlier text stays set.
        if (walletAccount.isBindCard()) {
            llUnbindBank.setVisibility(View.VISIBLE);
            llBindBank.setVisibility(View.GONE);
            clBankInfo.setVisibility(View.VISIBLE);
            tvName2.setText(walletAccount.getRealName());
            tvBank.setText(walletAccount.getDefaultBankName());
            String cardNo = walletAccount.getDefaultBankCardNo();
            if (!TextUtils.isEmpty(cardNo)) {
                // Keeps the first three and last three digits around a fixed run of eight
                // asterisks, whatever the length; for example 1234567890123456 becomes
                // 123********456.
                tvBankNumber.setText(String.format("%s********%s", cardNo.substring(0, 3),
                        cardNo.substring(cardNo.length() - 3)));
            }
        } else {
            llUnbindBank.setVisibility(View.GONE);
            llBindBank.setVisibility(View.VISIBLE);
            clBankInfo.setVisibility(View.GONE);
        }
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bind_bank:
                if (walletAccount == null) {
                    return;
                }
                // The name and ID number reach the bind-card screen under the keys mDatas and
                // mData2s.
                Bundle bundle1 = new Bundle();
                bundle1.putString("mDatas", walletAccount.getRealName());
                bundle1.putString("mData2s", walletAccount.getIdentityCardNo());
                JumpUtils.setTitleWithDataSwitch(this, null, FragBindBankCard.class, bundle1);
                break;
            case R.id.ll_unbind_bank:
                if (walletAccount == null) {
                    return;
                }
                // Unbinding starts only after the user confirms in the popup; cancelling does
                // nothing.
                CommonPopupWindow.setOnClickListener(this, "解绑银行卡", "确定解绑该银行卡号？",
                        new CommonPopupWindow.OnPopupClickListener() {
                            @Override
                            public void popupOk(View view) {
                                unbindBank();
                            }

                            @Override
                            public void popupCancel(View view) {

                            }
                        });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawAccountChange(WithdrawAccountChangeEvent event) {
        // A bank-card change closes this screen; any other change type reloads the account with a
        // dialog.
        if (event.getChangeType() == WithdrawAccountChangeEvent.CHANGE_TYPE_BANK) {
            finish();
        } else {
            getWalletAccount(true);
        }
    }
}
