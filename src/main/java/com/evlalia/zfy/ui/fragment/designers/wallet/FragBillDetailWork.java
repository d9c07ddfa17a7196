/*
 * Shows a paged bill list and withdrawable balance, sending isGroupWithdraw with the value 1 on
 * both the account request and the bill request. The account is fetched once when the view is set
 * up, again after a successful return from a contract screen, and again on each
 * WithdrawAccountChangeEvent, which also reloads the list. The withdraw button inside the inflated
 * balance stub runs the same identity, card, contract and bank checks as FragBillDetail, but adds
 * an mBooleans or mBoolean3s flag to every screen it opens.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.WithdrawAccountChangeEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.BillDetailModel;
import com.evlalia.zfy.model.WalletAccount;
import com.evlalia.zfy.model.WithdrawContractModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragBillDetailWork extends BaseRecyclerView<BillDetailModel> {

    /**
     * Package-private so FragBillDetailWork_ViewBinding, in the same package, can assign it before
     * init inflates it.
     */
    ViewStub vsBalance;
    /**
     * Matched in onActivityResult to recognise a return from FragWithdrawContract.
     */
    private static final int REQUEST_CODE = 0x65;
    private TextView tvBalance;
    /**
     * Null until the first account fetch succeeds; the withdraw click does nothing while it is
     * null.
     */
    private WalletAccount walletAccount;

    @Override
    public int setFragmentId() {
        return R.layout.frag_bill_detail_work;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_bill_detail);
    }

    @Override
    public void init(View view) {
        super.init(view, R.color.color_white);
        // A stub can be inflated only once, so init must run once per created view.
        View balanceView = vsBalance.inflate();
        tvBalance = balanceView.findViewById(R.id.tv_balance);
        // The listener sits on a view inside the stub's layout, so it can only be attached after
        // inflate.
        balanceView.findViewById(R.id.tv_balance_withdraw).setOnClickListener(v -> {
            if (walletAccount == null) return;
            // Stops at the first missing step in a fixed order: identity, bank card, signed
            // contract, bank verification; only when all four pass does ActvWithdrawV2 open.
            if (walletAccount.isBindIdentityCardNo()) {
                if (walletAccount.isBindCard()) { //  绑定银行卡
                    if (walletAccount.isHasSignContract()) { // 签署电子协议
                        if (walletAccount.isBankReal()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("mDatas", walletAccount);
                            // Here the withdraw screen also receives mBooleans set to true.
                            bundle.putBoolean("mBooleans", true);
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "提现确认", ActvWithdrawV2.class, bundle);
                        } else {
                            // Contract signed but bank not verified: fetch the bank signing link.
                            getSignContractBank();
                        }
                    } else {
                        getSignContract();
                    }
                } else {
                    // Identity bound but no card: forwards the stored name, ID number and account
                    // to the card screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("mDatas", walletAccount.getRealName());
                    bundle.putString("mData2s", walletAccount.getIdentityCardNo());
                    bundle.putSerializable("mData3s", walletAccount);
                    bundle.putBoolean("mBoolean2s", true);
                    // mBoolean3s is added on both the card branch and the identity branch of this
                    // handler.
                    bundle.putBoolean("mBoolean3s", true);
                    JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragBindBankCard.class, bundle);
                }
            } else {
                // No identity bound yet: open identity authentication with both boolean flags set.
                Bundle bundle = new Bundle();
                bundle.putSerializable("mDatas", walletAccount);
                bundle.putBoolean("mBooleans", true);
                bundle.putBoolean("mBoolean3s", true);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "实名认证", FragIdentityAuth.class, bundle);
            }
        });
        // The account is fetched here once per view setup; loadDatas never requests it.
        getWalletAccount();
    }

    /**
     * 获取账户详情
     */
    private void getWalletAccount() {
        ParamsUtil paramsUtil = new ParamsUtil();
        // The same flag with the value 1 goes on the bill request in loadDatas, so the balance and
        // the list are requested alike.
        paramsUtil.put("isGroupWithdraw", 1);
        ApiServiceUtils.provideDesignerService()
                .getWalletAccount(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<WalletAccount>(getActivity()) {
                    @Override
                    public void onSuccessedCall(WalletAccount data, String msg) {
                        // Caches the account for the click handler and shows its withdrawable
                        // amount.
                        walletAccount = data;
                        tvBalance.setText(String.valueOf(walletAccount.getWithdrawableAmount()));
                    }
                }, new ThrowableAction());
    }

    /**
     * 获取电子协议签署链接
     */
    private void getSignContract() {
        ApiServiceUtils.provideDesignerService()
                .signContract(new ParamsUtil().getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<WithdrawContractModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(WithdrawContractModel data, String msg) {
                        String url = data.getSignContractUrl();
                        // TextUtils.isEmpty treats null as empty, so a missing link is only logged
                        // and no screen opens.
                        if(!TextUtils.isEmpty(url)){
                            Bundle bundle = new Bundle();
                            bundle.putString("mJump_KEY", data.getJumpUrl());
                            bundle.putString("mDatas", url);
                            bundle.putSerializable("mData3s", walletAccount);
                            bundle.putString("mTypes", "identityAuth");
                            // mBooleans is set here on top of the keys FragBillDetail sends to the
                            // same screen.
                            bundle.putBoolean("mBooleans", true);
                            // Opened for a result so that RESULT_OK triggers getWalletAccount in
                            // onActivityResult.
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "提现协议", FragWithdrawContract.class, bundle, REQUEST_CODE);
                        }else {
                            Log.e("ActvWithdraw", "error, signContractUrl is null!!");
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * 获取银行卡签署协议链接
     * */
    private void getSignContractBank(){
        ApiServiceUtils.provideDesignerService()
                .bankSigContract(new ParamsUtil().getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<WithdrawContractModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(WithdrawContractModel data, String msg) {
                        String url = data.getSignContractUrl();
                        if(!TextUtils.isEmpty(url)){
                            Bundle bundle = new Bundle();
                            bundle.putString("mJump_KEY", data.getJumpUrl());
                            bundle.putString("mDatas", url);
                            bundle.putSerializable("mData3s", walletAccount);
                            // The bank flow differs from getSignContract only in the endpoint,
                            // this mTypes value and the title.
                            bundle.putString("mTypes", "identityAuthBank");
                            bundle.putBoolean("mBooleans", true);
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "银行认证", FragWithdrawContract.class, bundle, REQUEST_CODE);
                        }else {
                            Log.e("ActvWithdraw", "error, signContractUrl is null!!");
                        }
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        // Paging values come from the base class; e.g. mPageNum 1 with mPageSize 20 sends
        // pageNum=1, pageSize=20, plus isGroupWithdraw=1.
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("isGroupWithdraw", 1);
        ApiServiceUtils.provideDesignerService()
                .getBillDetail(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<BillDetailModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<BillDetailModel> data, String msg) {
                        // Passes the server's total count and this page's rows to the base class.
                        setRecyclerData(data.getTotal(), data.getList());
                    }

                    @Override
                    public void onFailedCall(String codeServer, String msgServer, BaseListModel<BillDetailModel> data) {
                        super.onFailedCall(codeServer, msgServer, data);
                        // A failure reported by the server shows the empty state after the base
                        // handling.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, BillDetailModel model, int position) {
        super.bindDataView(holder, model, position);
        double amount = model.getAmount();
        ((TextView) holder.getView(R.id.tv_date)).setText(model.getCreatedAt());
        // Only amounts above zero get a plus sign and the first color; through Double.toString,
        // 5.0 shows as +5.0 and 0 as 0.0 in the second color.
        if (amount > 0) {
            ((TextView) holder.getView(R.id.tv_amount)).setText(String.format("+%s", amount));
            ((TextView) holder.getView(R.id.tv_amount)).setTextColor(Color.parseColor("#46D1A2"));
        } else {
            ((TextView) holder.getView(R.id.tv_amount)).setText(String.format("%s", amount));
            ((TextView) holder.getView(R.id.tv_amount)).setTextColor(Color.parseColor("#F83B7D"));
        }
        ((TextView) holder.getView(R.id.tv_type)).setText(String.format("%s", model.getChannel()));
        ((TextView) holder.getView(R.id.tv_remark)).setText(String.format("备注：%s", model.getRemark()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a contract screen refetches the account.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getWalletAccount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawAccountChange(WithdrawAccountChangeEvent event) {
        // Refetches the account as well as the list, since init fetched the account only once.
        getWalletAccount();
        refreshDatas();
    }

}
