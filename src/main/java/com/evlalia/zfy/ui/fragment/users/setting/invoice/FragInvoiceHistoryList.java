/*
 * Shows a paged list of past invoice records under two tabs. The boolean mIsYiTuInvoice picks both
 * the backend query and which half of the shared row layout is visible. The starting tab comes
 * from the "mDatas" argument. init and each tab click go through selectedTab, which restyles the
 * tabs, bumps mTabSeq, clears the adapter and asks for a refresh. loadDatas snapshots mTabSeq so
 * that callbacks from a request made before the latest tab switch are ignored, and tapping a row
 * opens FragInvoiceDetail with the row id and a tab flag.
 */
package com.evlalia.zfy.ui.fragment.users.setting.invoice;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.UserService;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.InvoiceListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;

public class FragInvoiceHistoryList extends BaseRecyclerView<InvoiceListModel> {

    @BindView(R.id.tv_tab_left)
    TextView mTvTabLeft;
    @BindView(R.id.tv_tab_right)
    TextView mTvTabRight;

    /**
     * True while the left tab is selected; bindDataView, loadDatas and onItemClick each read it at
     * the moment they run rather than once at setup.
     */
    private boolean mIsYiTuInvoice;
    /**
     * Counts tab selections: it starts at 0 and becomes 1 on the selectedTab call in init. Each
     * request captures the value it was sent under and compares it on return.
     */
    private int mTabSeq;

    @Override
    public int setFragmentId() {
        return R.layout.frag_invoice_management;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Reads the "mDatas" argument with true (left tab) as the fallback; FragInvoiceList puts
        // its current tab under this key, so the history opens on the same tab.
        mIsYiTuInvoice = (boolean) IntentUtils.get(this, "mDatas", true);
        // This call makes the first load as well as styling the tabs.
        selectedTab();
    }

    @OnClick({R.id.tv_tab_left, R.id.tv_tab_right})
    public void onViewClicked(View view) {
        // Clicking the tab that is already selected still runs selectedTab, so the list is cleared
        // and reloaded and mTabSeq is bumped again.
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

    /**
     * The selected tab gets dark 16sp text and the other gets grey 14sp. mTabSeq is raised before
     * the reload so that a response still in flight from the previous tab is dropped. For example,
     * a left-tab request sent at seq 1 that returns after a switch to seq 2 fails the check in
     * loadDatas. The adapter is cleared first so rows from the old tab are gone while the new page
     * loads.
     */
    private void selectedTab() {
        mTvTabLeft.setTextColor(Color.parseColor(mIsYiTuInvoice ? "#343439" : "#BAB9BE"));
        mTvTabLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, mIsYiTuInvoice ? 16 : 14);
        mTvTabRight.setTextColor(Color.parseColor(mIsYiTuInvoice ? "#BAB9BE" : "#343439"));
        mTvTabRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, mIsYiTuInvoice ? 14 : 16);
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
        // RecyclerView reuses holders across tab switches.
        View mLlOldLayout = holder.getView(R.id.ll_old_layout);
        View mClNewLayout = holder.getView(R.id.cl_new_layout);
        if (mIsYiTuInvoice) {
            mLlOldLayout.setVisibility(View.VISIBLE);
            mClNewLayout.setVisibility(View.GONE);

            TextView itemInvoiceTitle = holder.getView(R.id.item_invoice_title);
            TextView itemInvoiceCount = holder.getView(R.id.item_invoice_count);
            TextView itemInvoiceCycle = holder.getView(R.id.item_invoice_cycle);
            TextView itemInvoicePrice = holder.getView(R.id.item_invoice_price);
            TextView itemInvoiceStatus = holder.getView(R.id.item_invoice_status);

            itemInvoiceStatus.setVisibility(View.VISIBLE);
            itemInvoiceTitle.setText(info.getPackageName());
            itemInvoiceCount.setText(String.format("%s款", info.getPackageNum()));
            itemInvoiceCycle.setText(String.format("%s天", info.getPackageCycle()));
            itemInvoicePrice.setText(String.format("￥%s", info.getActualPayAmount()));
            // Status 1 and 2 each set their own label ("in progress" and "issued"); any other
            // value sets no text in this branch.
            if (info.getInvoiceStatus() == 1) {
                itemInvoiceStatus.setText("开票中");
            } else if (info.getInvoiceStatus() == 2) {
                itemInvoiceStatus.setText("已开票");
            }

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
            TextView mTvStatus = holder.getView(R.id.tv_status);

            // History rows hide the apply icon and show the status label instead.
            mIvApplyInvoicing.setVisibility(View.GONE);
            mTvStatus.setVisibility(View.VISIBLE);


            // Only status 1 shows the in-progress label; every other value, 0 included, shows the
            // issued label.
            if (info.getStatus() == 1) {
                mTvStatus.setText("开票中");
            } else {
                mTvStatus.setText("已开票");
            }

            mTvSingleNumber.setText(String.format("大货单号: %s", info.getOrderNo()));
            mTvCategory.setText(info.getCategoryName());
            mTvCategorySize.setText(info.getSku());
            mTvNumber.setText(String.format("大货数量：共%s件", info.getTotal()));
            mTvCreationTime.setText(info.getCrateDate());
            mTvAmount.setText(String.format("¥%s", info.getTotalAmount()));
        }

    }

    @Override
    protected void onItemClick(View view, InvoiceListModel info, int position) {
        super.onItemClick(view, info, position);
        Bundle bundle = new Bundle();
        // mIds carries the record id (the apply flow in FragInvoiceList sends the order number
        // instead), and mId2s encodes the tab as "0" for left or "1" for right.
        bundle.putString("mIds", info.getId());
        bundle.putString("mId2s", mIsYiTuInvoice ? "0" : "1");
        JumpUtils.setTitleWithDataSwitch(getActivity(), "明细", FragInvoiceDetail.class, bundle);
    }

    /**
     * 请求数据
     */
    @Override
    public void loadDatas(boolean isRefresh) {
        // mPageNum and mPageSize are the paging state held by the base class.
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);

        Observable mObservable;
        UserService mUserService = ApiServiceUtils.provideUserService();

        // The left tab calls selectHistoryByPage with type "1". The right tab calls
        // getGoodsOrderInvoiceLists with invoiceStatus "2", the same service method
        // FragInvoiceList calls with "0".
        if (mIsYiTuInvoice) {
            params.put("type", "1");
            mObservable = mUserService.selectHistoryByPage(params.getBody());
        } else {
            params.put("invoiceStatus", "2");
            mObservable = mUserService.getGoodsOrderInvoiceLists(params.getBody());
        }

        // Captured per request; each callback compares it with the live mTabSeq, so a reply that
        // arrives after a tab switch leaves the list alone.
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
                        // super still runs before the stale check, so the base handling happens
                        // even for a dropped reply; only setEmpty is skipped.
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
