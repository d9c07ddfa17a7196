/*
 * Confirms a withdrawal of the full withdrawable balance to the account's default bank card. The
 * account first comes from the fragment arguments and is shown by initUi. loadDatas fetches a
 * fresh copy from the designer service and redraws the same labels. A debounced tap on the
 * withdraw button, wired by the generated binding, calls onViewClicked. That method posts the
 * amount, card, bank and payee name, then opens the success screen, broadcasts an amount-change
 * event and closes the current activity. The mBooleans argument marks a group withdrawal in both
 * requests.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.view.View;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.WithdrawAccountChangeEvent;
import com.evlalia.zfy.model.WalletAccount;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 确定提现
 */
public class ActvWithdrawV2 extends BaseFragment {

    TextView withdrawMoney;
    TextView withdrawName;
    TextView withdrawBank;
    TextView withdrawCard;

    private WalletAccount walletAccount;

    @Override
    public int setFragmentId() {
        return R.layout.activity_withdraw_v2;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Reads the account passed under mDatas, supplying a new WalletAccount as the default
        // value.
        walletAccount = IntentUtils.get(this, "mDatas", new WalletAccount());
        initUi();
    }

    private void initUi() {
        // Called both from init and from the fetch callback; a null account leaves the labels as
        // they are.
        if (walletAccount != null) {
            withdrawMoney.setText(String.format("%s元", walletAccount.getWithdrawableAmount()));
            withdrawName.setText(walletAccount.getRealName());
            withdrawBank.setText(walletAccount.getDefaultBankName());
            withdrawCard.setText(walletAccount.getDefaultBankCardNo());
        }
    }


    public void onViewClicked() {
        // Withdraws only a positive balance; a missing account or an amount of zero or less shows
        // the insufficient-balance toast instead of calling the server.
        if (walletAccount != null && walletAccount.getWithdrawableAmount() > 0) {
            ParamsUtil p = new ParamsUtil();
            p.put("money", walletAccount.getWithdrawableAmount());
            p.put("cardNo", walletAccount.getDefaultBankCardNo());
            p.put("bankNick", walletAccount.getDefaultBankName());
            p.put("payeeName", walletAccount.getRealName());
            // The group flag is added only when set, so ordinary withdrawals send no
            // isGroupWithdraw key.
            if (IntentUtils.get(this, "mBooleans", false)) {
                p.put("isGroupWithdraw", 1);
            }
            ApiServiceUtils.provideDesignerService().withdraw(p.getBody())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<Object>(getActivity()) {
                        @Override
                        public void onSuccessedCall(Object o, String msg) {
                            JumpUtils.setTitleToSwitch(ActvWithdrawV2.this.getActivity(), "提现成功", ActvWithdrawSucceed.class);
                            EventBus.getDefault().post(
                                    new WithdrawAccountChangeEvent(WithdrawAccountChangeEvent.CHANGE_TYPE_AMOUNT));
                            ActvWithdrawV2.this.getActivity().finish();
                        }

                        // Mirrors onSuccessedCall so that a success reply without data still
                        // reaches the success screen and notifies event listeners.
                        @Override
                        public void onSuccessedNoDataCall(String msg) {
                            super.onSuccessedNoDataCall(msg);
                            JumpUtils.setTitleToSwitch(ActvWithdrawV2.this.getActivity(), "提现成功", ActvWithdrawSucceed.class);
                            EventBus.getDefault().post(
                                    new WithdrawAccountChangeEvent(WithdrawAccountChangeEvent.CHANGE_TYPE_AMOUNT));
                            ActvWithdrawV2.this.getActivity().finish();
                        }
                    }, new ThrowableAction());
        } else {
            ToastUtils.showShort("提现余额不足");
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil p = new ParamsUtil();
        // Sends the same group flag as the withdrawal, so the balance shown matches the one
        // onViewClicked will send.
        if (IntentUtils.get(this, "mBooleans", false)) {
            p.put("isGroupWithdraw", 1);
        }
        ApiServiceUtils.provideDesignerService().getWalletAccount(p.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<WalletAccount>(getActivity()) {
                    @Override
                    public void onSuccessedCall(WalletAccount walletAccount, String msg) {
                        // The parameter shadows the field, hence the qualified assignment; the
                        // fetched account replaces the one read from the arguments.
                        ActvWithdrawV2.this.walletAccount = walletAccount;
                        initUi();
                    }
                }, new ThrowableAction());
    }
}
