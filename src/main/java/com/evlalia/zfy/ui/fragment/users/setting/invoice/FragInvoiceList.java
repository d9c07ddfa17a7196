/*
 * Lists invoiceable records under two tabs, each row with a control that starts an invoice
 * application. Tab state, restyling, the mTabSeq guard against stale replies and the paged load
 * follow the same pattern as FragInvoiceHistoryList, but the queries differ. init also puts a
 * history icon in the host activity's title bar that opens the history list on the current tab.
 * applyInvoicing opens FragInvoiceApply, after a tax confirmation popup on the left tab, and two
 * event subscribers reload the list.
 */
package com.evlalia.zfy.ui.fragment.users.setting.invoice;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.UserService;
import com.evlalia.zfy.event.InvoiceEvent;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.InvoiceListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;

public class FragInvoiceList extends BaseRecyclerView<InvoiceListModel> {

    @BindView(R.id.tv_tab_left)
    TextView mTvTabLeft;
    @BindView(R.id.tv_tab_right)
    TextView mTvTabRight;

    private boolean mIsYiTuInvoice;
    private int mTabSeq;

    @Override
    public int setFragmentId() {
        return R.layout.frag_invoice_management;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // activity is the host activity held by the base class; its title-bar image becomes the
        // entry point to the history screen.
        activity.mTitleRightImg.setVisibility(View.VISIBLE);
        activity.mTitleRightImg.setImageResource(R.mipmap.icon_invoice_history);
        // The listener reads mIsYiTuInvoice at click time, so the history opens on whichever tab
        // is selected then, passed under "mDatas".
        activity.mTitleRightImg.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("mDatas", mIsYiTuInvoice);
            JumpUtils.setTitleWithDataSwitch(getActivity(), "开票历史", FragInvoiceHistoryList.class, bundle);
        });
        // true is the fallback when no "mDatas" argument was given, which selects the left tab.
        mIsYiTuInvoice = (boolean) IntentUtils.get(this, "mDatas", true);
        selectedTab();
    }

    @OnClick({R.id.tv_tab_left, R.id.tv_tab_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_left:
                mIsYiTuInvoice = true;
                selectedTab();
                break;
            case R.id.tv_tab_right:
                mIsYiTuInvoice = false;
                selectedTab();
                break;
        }
    }

    private void selectedTab() {
        mTvTabLeft.setTextColor(Color.parseColor(mIsYiTuInvoice ? "#343439" : "#BAB9BE"));
        mTvTabLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, mIsYiTuInvoice ? 16 : 14);

        mTvTabRight.setTextColor(Color.parseColor(mIsYiTuInvoice ? "#BAB9BE" : "#343439"));
        mTvTabRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, mIsYiTuInvoice ? 14 : 16);
        // Bumped on every selection, including a click on the already-selected tab; loadDatas uses
        // it to drop replies from earlier selections.
        mTabSeq++;
        mAdapter.clearData();
        refreshDatas();
    }


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_invoice_history_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, InvoiceListModel info, int position) {
        super.bindDataView(holder, info, position);
        // Both tabs share one row layout, and each bind sets the visibility of both halves because
        // holders are reused after a tab switch.
        View mLlOldLayout = holder.getView(R.id.ll_old_layout);
        View mClNewLayout = holder.getView(R.id.cl_new_layout);
        if (mIsYiTuInvoice) {

            mLlOldLayout.setVisibility(View.VISIBLE);
            mClNewLayout.setVisibility(View.GONE);

            TextView itemInvoiceTitle = holder.getView(R.id.item_invoice_title);
            TextView itemInvoiceCount = holder.getView(R.id.item_invoice_count);
            TextView itemInvoiceCycle = holder.getView(R.id.item_invoice_cycle);
            TextView itemInvoicePrice = holder.getView(R.id.item_invoice_price);
            TextView itemInvoiceApply = holder.getView(R.id.item_invoice_apply);

            // The left-tab row shows the apply text where the history screen shows a status label.
            itemInvoiceApply.setVisibility(View.VISIBLE);
            itemInvoiceTitle.setText(info.getPackageName());
            itemInvoiceCount.setText(String.format("%s款", info.getPackageNum()));
            itemInvoiceCycle.setText(String.format("%s天", info.getPackageCycle()));
            itemInvoicePrice.setText(String.format("￥%s", info.getActualPayAmount()));
            // Each bind replaces the click listener, so a reused holder always applies for the row
            // it currently shows.
            itemInvoiceApply.setOnClickListener(v -> {
                applyInvoicing(info);
            });


        } else {
            mLlOldLayout.setVisibility(View.GONE);
            mClNewLayout.setVisibility(View.VISIBLE);

            TextView mTvSingleNumber = holder.getView(R.id.tv_single_number);
            TextView mTvCategory = holder.getView(R.id.tv_category);
            TextView mTvCategorySize = holder.getView(R.id.tv_category_size);
            TextView mTvNumber = holder.getView(R.id.tv_number);
            TextView mTvCreationTime = holder.getView(R.id.tv_creation_time);
            TextView mTvAmount = holder.getView(R.id.tv_amount);
            ImageView mIvApplyInvoicing = holder.getView(R.id.iv_apply_invoicing);

            mIvApplyInvoicing.setOnClickListener(v -> {
                applyInvoicing(info);
            });

            mTvSingleNumber.setText(String.format("大货单号: %s", info.getOrderNo()));

            mTvCategory.setText(info.getCategoryName());
            mTvCategorySize.setText(info.getSku());
            mTvNumber.setText(String.format("大货数量：共%s件", info.getTotal()));
            // Unlike the history list, the creation time here carries a label prefix.
            mTvCreationTime.setText(String.format("创建时间：%s", info.getCrateDate()));
            mTvAmount.setText(String.format("¥%s", info.getTotalAmount()));
        }

    }

    /**
     * Both tabs send the order number as mIds, and mTypes is "0" for the left tab and "1" for the
     * right. On the left tab, navigation happens only inside the listener passed to the popup. The
     * popup text, for example, turns a tax rate of 6 and a tax amount of 12.5 into "6%" and
     * "12.5". The percent sign is appended to the argument rather than written into the pattern,
     * so String.format does not read it as a conversion.
     */
    private void applyInvoicing(InvoiceListModel info) {
        Bundle bundle = new Bundle();
        bundle.putString("mIds", info.getOrderNo());
        if (mIsYiTuInvoice) {
            CommonPopupWindow.setOnClickListener(getContext(), "提示",
                    String.format("本次开票您需要支付税率%1$s，合计金额%2$s元", info.getTaxRate() + "%", info.getTaxAmount()),
                    "同意支付", "暂不开票", v -> {
                        // The bundle gets mTypes only inside this listener, just before the apply
                        // screen opens.
                        bundle.putString("mTypes", "0");
                        JumpUtils.setTitleWithDataSwitch(getActivity(), "开票申请", FragInvoiceApply.class, bundle);
                    });
        } else {
            bundle.putString("mTypes", "1");
            JumpUtils.setTitleWithDataSwitch(getActivity(), "开票申请", FragInvoiceApply.class, bundle);
        }
    }

    /**
     * Reloads on the main thread when a SetMealBackEvent is delivered. Neither subscriber touches
     * mTabSeq or clears the adapter, so the current tab reloads in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        refreshDatas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(InvoiceEvent event) {
        refreshDatas();
    }

    /**
     * 请求数据
     */
    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        // invoiceType mirrors the tab, "0" for left and "1" for right, and is sent with both
        // queries.
        params.put("invoiceType", mIsYiTuInvoice ? "0" : "1");

        Observable mObservable;
        UserService mUserService = ApiServiceUtils.provideUserService();

        // The left tab calls selectApplyByPage with type "0". The right tab calls
        // getGoodsOrderInvoiceLists with invoiceStatus "0", the method the history list calls with
        // "2".
        if (mIsYiTuInvoice) {

            params.put("type", "0");
            mObservable = mUserService.selectApplyByPage(params.getBody());
        } else {

            params.put("invoiceStatus", "0");
            mObservable = mUserService.getGoodsOrderInvoiceLists(params.getBody());
        }

        // Snapshot checked by every callback below. For example, a request sent at seq 3 whose
        // reply lands after a switch has made seq 4 returns without changing the list.
        final int tabSeq = mTabSeq;
        mObservable.compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<InvoiceListModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<InvoiceListModel> model, String msg) {
                        if (tabSeq != mTabSeq) {
                            return;
                        }
                        setRecyclerData(model.getTotal(), model.getList());
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        // The base handling runs before the stale check; only setEmpty depends on
                        // the tab still being current.
                        super.onSuccessedNoDataCall(message);
                        if (tabSeq != mTabSeq) {
                            return;
                        }
                        setEmpty();
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<InvoiceListModel> model) {
                        super.onFailedCall(code, msg, model);
                        if (tabSeq != mTabSeq) {
                            return;
                        }
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

}
