/*
 * Manages the designer's bound bank cards: loads them from the designer service into a BankAdapter
 * and lets the user unbind one. The title bar's right text is shown only when cards exist, and
 * tapping it switches into check mode. In check mode the add-bank bar is swapped for a
 * cancel/unbind menu and the adapter allows one selection. The selected card is held in
 * unboundBank; unbinding it posts a bank-change event, and onWithdrawAccountChange answers such
 * events by querying the cards again.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.WithdrawAccountChangeEvent;
import com.evlalia.zfy.model.BankModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡管理页面
 */
public class FragBankManage extends BaseFragment {

    RecyclerView rvContent;
    View llAddBank;
    View llMenuBind;
    Button btUnbound;
    View tvEmpty;

    private BankAdapter bankAdapter;
    /**
     * The card chosen in check mode, or null when nothing is selected; the unbind button does
     * nothing while it is null.
     */
    private BankModel unboundBank;
    private boolean checkStatus;

    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel: //取消
                changeCheckStatus(false);
                break;
            case R.id.bt_unbound: // 解绑
                if (unboundBank != null) {
                    unbound();
                }
                break;
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_bank_manage;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Hidden until notifyBankData finds at least one card, so check mode cannot start on an
        // empty list.
        activity.mRightTv.setVisibility(View.GONE);
        activity.mRightTv.setText("解绑");
        activity.mRightTv.setOnClickListener(v -> {
            // Only enters check mode; leaving it is done by the cancel button or a successful
            // unbind.
            if (!checkStatus) {
                changeCheckStatus(true);
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        bankAdapter = new BankAdapter(activity);
        bankAdapter.setOnCheckPositionsChangedListener((position, item) -> {
                    // A position of -1 means the row was deselected, so the selection is cleared
                    // and the button takes the inactive background.
                    unboundBank = position >= 0 ? item : null;
            btUnbound.setBackgroundResource(position >= 0 ? R.drawable.login_btn_select : R.drawable.shape_btn_unclickble);
        });
        rvContent.setAdapter(bankAdapter);
    }


    @Override
    public void loadDatas() {
        super.loadDatas();
        queryBankCard();
    }

    private void queryBankCard() {
        ApiServiceUtils.provideDesignerService().queryBankCard(new ParamsUtil().getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<BankModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<BankModel> data, String msg) {
                        notifyBankData(data);
                    }
                }, new ThrowableAction());
    }

    private void notifyBankData(List<BankModel> banks) {
        // A null or empty result shows the empty view and hides the unbind entry; the adapter
        // keeps its previous rows, but they are hidden.
        if (banks == null || banks.size() == 0) {
            rvContent.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            activity.mRightTv.setVisibility(View.GONE);
        } else {
            rvContent.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            activity.mRightTv.setVisibility(View.VISIBLE);
            bankAdapter.notifyDataChanged(banks);
        }
    }

    private void changeCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
        // Switching mode in either direction drops any selection, matching the adapter clearing
        // checkedPosition when check mode is entered.
        unboundBank = null;
        if (checkStatus) {
            llAddBank.setVisibility(View.GONE);
            llMenuBind.setVisibility(View.VISIBLE);
        } else {
            llAddBank.setVisibility(View.VISIBLE);
            llMenuBind.setVisibility(View.GONE);
        }
        bankAdapter.changeCheckStatus(checkStatus);
    }

    private void unbound() {
        ParamsUtil p = new ParamsUtil();
        p.put("cardNo", unboundBank.getBankCardNo());
        ApiServiceUtils.provideDesignerService().unboundBank(p.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object o, String msg) {
                        // Returns to normal mode before broadcasting; the bank-change event is
                        // what triggers the list reload.
                        changeCheckStatus(false);
                        EventBus.getDefault().post(
                                new WithdrawAccountChangeEvent(WithdrawAccountChangeEvent.CHANGE_TYPE_BANK));
                    }
                }, new ThrowableAction());
    }

    /**
     * Delivered on the main thread; amount-change events are ignored here, and only bank changes
     * query the cards again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawAccountChange(WithdrawAccountChangeEvent event) {
            if (event.getChangeType() == WithdrawAccountChangeEvent.CHANGE_TYPE_BANK) {
                queryBankCard();
            }
    }
}
