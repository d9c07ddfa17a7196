/*
 * Shows a paged list of bill entries with the withdrawable balance above it, and sends a click on
 * the host activity's mRightTv to whichever step the wallet account still needs. Each load of page
 * 1 also refetches the account into walletAccount and tvBalance, and the click handler reads that
 * cached copy. The contract-signing screens are opened for a result with REQUEST_CODE, and a
 * RESULT_OK return refetches the account so the next click sees the new flags. A
 * WithdrawAccountChangeEvent reloads the list, and destroying the view posts one tagged
 * CHANGE_TYPE_MY.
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
import com.core.rsslib.utils.LoadingUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rows are BillDetailModel items; mPageNum, mPageSize, setRecyclerData, setEmpty and refreshDatas
 * are not declared here and come from BaseRecyclerView.
 */
public class FragBillDetail extends BaseRecyclerView<BillDetailModel> {

    /**
     * Package-private so FragBillDetail_ViewBinding, in the same package, can assign it; init
     * needs it bound before it runs.
     */
    ViewStub vsBalance;
    /**
     * Passed when opening FragWithdrawContract; onActivityResult compares against it to know which
     * screen returned.
     */
    private static final int REQUEST_CODE = 0x65;
    private TextView tvBalance;
    /**
     * Last account returned by getWalletAccount; null until the first fetch succeeds, and while
     * null the click handler returns at once.
     */
    private WalletAccount walletAccount;
    /**
     * True from the start of getWalletAccount until its completion or error callback; onResume
     * reads it to show the loading indicator again.
     */
    private boolean isLoading = false;

    @Override
    public int setFragmentId() {
        return R.layout.frag_bill_detail;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_bill_detail);
    }

    @Override
    public void init(View view) {
        super.init(view, R.color.color_white);
        // ViewStub.inflate works only once per stub and a second call throws, so init must run
        // once per created view.
        View myBalanceView = vsBalance.inflate();
        tvBalance = myBalanceView.findViewById(R.id.tv_balance);
        activity.mRightTv.setText("提现");
        // Checks the account flags in a fixed order and stops at the first missing step: identity,
        // then bank card, then signed contract, then bank verification; only an account passing
        // all four opens ActvWithdrawV2.
        activity.mRightTv.setOnClickListener(v -> {
            if (walletAccount == null) return;
            if (this.walletAccount.isBindIdentityCardNo()) {
                if (walletAccount.isBindCard()) { //  绑定银行卡
                    if (walletAccount.isHasSignContract()) {
                        // Contract signed but bank not verified: fetch the bank signing link
                        // instead of opening the withdraw screen.
                        if (walletAccount.isBankReal()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("mDatas", walletAccount);
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "提现确认", ActvWithdrawV2.class, bundle);
                        } else {
                            getSignContractBank();
                        }
                    } else {
                        // Card bound but no contract signed yet: fetch the contract signing link.
                        getSignContract();
                    }
                } else {
                    // Identity bound but no card: the card screen receives the stored real name
                    // and ID number along with the whole account.
                    Bundle bundle = new Bundle();
                    bundle.putString("mDatas", this.walletAccount.getRealName());
                    bundle.putString("mData2s", this.walletAccount.getIdentityCardNo());
                    bundle.putSerializable("mData3s", walletAccount);
                    bundle.putBoolean("mBoolean2s", true);
                    JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragBindBankCard.class, bundle);
                }
            } else {
                // No identity bound yet: open identity authentication with the current account.
                Bundle bundle = new Bundle();
                bundle.putSerializable("mDatas", walletAccount);
                bundle.putBoolean("mBooleans", true);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "实名认证", FragIdentityAuth.class, bundle);
            }
        });
    }

    /**
     *
     * 获取账户详情
     */
    private void getWalletAccount() {
        // Set before the request starts so onResume can tell that a fetch is still in flight.
        isLoading = true;
        ApiServiceUtils.provideDesignerService()
                .getWalletAccount(new ParamsUtil().getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<WalletAccount>(getActivity()){
                    @Override
                    public void onSuccessedCall(WalletAccount data, String msg) {
                        // Caches the account for the click handler and shows its withdrawable
                        // amount.
                        walletAccount = data;
                        tvBalance.setText(String.valueOf(walletAccount.getWithdrawableAmount()));
                    }

                    @Override
                    public void onCompletedCall(String codeServer) {
                        // The flag is cleared here on completion and in the error callback below,
                        // so it is reset whether the request finishes or throws.
                        super.onCompletedCall(codeServer);
                        isLoading = false;
                    }
                }, new ThrowableAction(){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        isLoading = false;
                    }
                });
    }

    /**
     *
     * 获取电子协议签署链接
     */
    private void getSignContract() {
        ApiServiceUtils.provideDesignerService()
                .signContract(new ParamsUtil().getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<WithdrawContractModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(WithdrawContractModel data, String msg) {
                        // Only a non-empty link opens FragWithdrawContract; TextUtils.isEmpty also
                        // treats null as empty, so a missing link is only logged and the click
                        // shows nothing.
                        String url = data.getSignContractUrl();
                        if(!TextUtils.isEmpty(url)){
                            Bundle bundle = new Bundle();
                            bundle.putString("mJump_KEY", data.getJumpUrl());
                            bundle.putString("mDatas", url);
                            bundle.putSerializable("mData3s", walletAccount);
                            // mTypes tells the shared contract screen which flow this is;
                            // getSignContractBank uses the same keys with a different value.
                            bundle.putString("mTypes", "identityAuth");
                            // Opened for a result so that a successful return refetches the
                            // account in onActivityResult.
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
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "银行认证", FragWithdrawContract.class, bundle, REQUEST_CODE);
                        }else {
                            Log.e("ActvWithdraw", "error, signContractUrl is null!!");
                        }
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        // The account is refetched only with the first page, so loading later pages does not call
        // the account endpoint again.
        if (mPageNum == 1) getWalletAccount();
        ParamsUtil paramsUtil = new ParamsUtil();
        // Paging state comes from the base class; e.g. mPageNum 2 with mPageSize 10 sends
        // pageNum=2 and pageSize=10.
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        ApiServiceUtils.provideDesignerService()
                .getBillDetail(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<BillDetailModel>>() {
                    @Override
                    public void onSuccessedCall(BaseListModel<BillDetailModel> data, String msg) {
                        // Passes the server's total count and this page's rows to the base class.
                        setRecyclerData(data.getTotal(), data.getList());
                    }

                    @Override
                    public void onFailedCall(String codeServer, String msgServer, BaseListModel<BillDetailModel> data) {
                        super.onFailedCall(codeServer, msgServer, data);
                        // A failure reported by the server shows the empty state after the base
                        // handling has run.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, BillDetailModel model, int position) {
        super.bindDataView(holder, model, position);
        // The sign picks the style: only amounts above zero get a plus sign and the first color;
        // with %s a double prints through Double.toString, so 12.5 shows as +12.5, -3 as -3.0 and
        // 0 as 0.0 in the second color.
        double amount = model.getAmount();
        ((TextView) holder.getView(R.id.tv_date)).setText(model.getCreatedAt());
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
        // Only a successful return from a contract screen refetches the account; a canceled one
        // leaves the cached flags unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getWalletAccount();
        }
    }

    /**
     * Delivered on the main thread, as the annotation sets, and reloads the list through the base
     * class refreshDatas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawAccountChange(WithdrawAccountChangeEvent event) {
        refreshDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the loading indicator again if an account fetch is still running and none is
        // visible, e.g. when coming back from another screen mid-request.
        if (!LoadingUtils.isShowing() && isLoading) LoadingUtils.show(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each time this view is destroyed, EventBus subscribers receive an account change tagged
        // CHANGE_TYPE_MY.
        EventBus.getDefault().post(new WithdrawAccountChangeEvent(WithdrawAccountChangeEvent.CHANGE_TYPE_MY));
    }

}
