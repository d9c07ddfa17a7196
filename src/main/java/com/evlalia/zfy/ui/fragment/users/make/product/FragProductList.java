/*
 * Shows the user's bulk-production orders as a paged list filtered by a year-month and an order
 * status, and lets each row start a payment, open logistics or confirm receipt. loadDatas sends
 * the current page, mDate and mCategory to the bulk-order list call and hands the result to
 * setRecyclerData in the base list class. The two filter popups and the confirm-receipt call
 * change that shared state or the server data, then call refreshDatas to reload. EventBus events
 * from other screens trigger the same reload. bindDataView maps each order's orderStatus, payType
 * and payStatus to a status label, a colour and up to two action buttons, and the row click
 * handlers follow the same conditions.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.TimeUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.event.ProductEvent;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.BuyOrderPayModel;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.ProductModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPayQRCode;
import com.evlalia.zfy.utils.BulkOrderUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.views.dialog.PublicDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 我的订单(大货生产)
 */
public class FragProductList extends BaseRecyclerView<ProductModel> {

    private static final String TAG = FragProductList.class.getSimpleName();

    /**
     * Filter bar container, bound by FragProductList_ViewBinding and used as the anchor view for
     * both filter popups.
     */
    View mClFilterLayout;

    /**
     * Header labels for the two filters; they are also the click targets routed to onClick.
     */
    TextView mTvDate;
    TextView mTvCategory;

    /**
     * Sent as orderStatus: empty for the first popup entry, otherwise "1" to "5" taken from the
     * tapped status popup position.
     */
    private String mCategory = ""; //选中的状态
    /**
     * Year and month picked in the date popup; they start at the current date and decide which
     * entries are checked each time the popup is rebuilt.
     */
    private int yearCurrent;
    private int monthCurrent;
    /**
     * Sent as createDate in yyyy-MM form; only a month tap rewrites it, so a year tap alone does
     * not change the filter until a month is also chosen.
     */
    private String mDate; //选中的日期
    /**
     * Created on first use and then reused; mConfirmReceiptId holds the order its positive button
     * acts on.
     */
    private PublicDialog mConfirmReceiptDialog;
    private String mConfirmReceiptId; //待确认收货的订单id

    @Override
    public int setFragmentId() {
        return R.layout.frag_product_list;
    }

    @Override
    protected void initRecyclerView() {
        // The row layout goes to the base class; the header views must already be bound, since
        // their text is set below.
        super.initRecyclerView(R.layout.item_frag_product_list);

        // One Date feeds all three formats, so mDate, yearCurrent and monthCurrent describe the
        // same month; Integer.parseInt turns a zero-padded month such as "09" into 9, matching the
        // plain numbers used in the month popup.
        Date date = new Date();
        mDate = TimeUtils.formatDate(date, "yyyy-MM");
        yearCurrent = Integer.parseInt(TimeUtils.formatDate(date, "yyyy"));
        monthCurrent = Integer.parseInt(TimeUtils.formatDate(date, "MM"));

        mTvDate.setText(TimeUtils.formatDate(date, "yyyy年MM月"));
        // Matches the empty mCategory, the same value the status popup uses for its first entry.
        mTvCategory.setText("全部");
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, ProductModel data, int position) {
        // This local mTvCategory is the row's category label and shadows the filter-bar field of
        // the same name.
        TextView mTvNumber = holder.getView(R.id.tv_single_number);
        TextView mTvCategory = holder.getView(R.id.tv_category);
        TextView mTvSize = holder.getView(R.id.tv_size);
        TextView mTvSum = holder.getView(R.id.tv_number);
        TextView mTvStatus = holder.getView(R.id.tv_status);
        ImageView mIvButton1 = holder.getView(R.id.iv_button1);
        ImageView mIvButton2 = holder.getView(R.id.iv_button2);

        // Only the first row gets a 10dp top margin; the value of 0 for other rows is needed
        // because recycled holders keep the margin set for an earlier position.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        if (params != null) {
            params.topMargin = position == 0 ? (int) ScreenUtils.dip2px(10) : 0;
            holder.itemView.setLayoutParams(params);
        }

        mTvNumber.setText(String.format("大货单号：%s", data.getOrderNo()));
        mTvCategory.setText(String.format("%s", data.getCategoryName()));
        mTvSize.setText(String.format("%s", BulkOrderUtils.toSku(data.getSku())));
        mTvSum.setText(String.format("共%s件", data.getTotal()));

        // payType 1 is the isAheadOfTime case; it decides which pay icon a status-1 order shows
        // and whether a status-2 order can still be paid.
        boolean isAheadOfTime = data.getPayType() == 1;
        int iconId = 0;
        int orderStatus = data.getOrderStatus();
        // Defaults kept when orderStatus matches none of the branches below: this colour and an
        // empty label.
        int statusColor = Color.parseColor("#F5407F");
        String tvStatus = "";

        // Statuses 1 to 5 use the same labels, in the same order, as the status filter popup, so a
        // popup position equals the orderStatus it selects.
        if (orderStatus == 1) {
            iconId = isAheadOfTime ? R.mipmap.ic_frag_pay_immediately : R.mipmap.ic_frag_pay_deposit;
            tvStatus = "待付款";
        } else if (orderStatus == 2) {
            statusColor = Color.parseColor("#4D24F8");

            // Only a status-2 order that is not isAheadOfTime and has payStatus 2 gets the balance
            // icon; other status-2 orders keep iconId 0.
            if (!isAheadOfTime && data.getPayStatus() == 2) {
                iconId = R.mipmap.ic_frag_pay_the_balance;
            } else {
                iconId = 0;
            }

            tvStatus = "待发货";
        } else if (orderStatus == 3) {
            iconId = R.mipmap.ic_frag_confirm_receipt;
            tvStatus = "待收货";
        } else if (orderStatus == 4) {
            statusColor = Color.parseColor("#BFBEC1");
            tvStatus = "已完成";
        } else if (orderStatus == 5) {
            statusColor = Color.parseColor("#BFBEC1");
            tvStatus = "已取消";
        }
        mTvStatus.setText(tvStatus);
        mTvStatus.setTextColor(statusColor);
        // The first button, which opens logistics, is shown for status 3 only.
        mIvButton1.setVisibility(orderStatus == 3 ? View.VISIBLE : View.GONE);

        // Hides the second button for status 4 and above, and for status-2 orders that are
        // isAheadOfTime or have payStatus 3 or more. Worked cases: status 1 shows a pay icon;
        // status 2, not isAheadOfTime, payStatus 2 shows the balance icon; status 3 shows the
        // confirm icon; status 2, not isAheadOfTime, payStatus 1 stays visible with iconId 0, and
        // the click handler below ignores it.
        if (orderStatus >= 4 || isAheadOfTime && orderStatus == 2 || !isAheadOfTime && (orderStatus == 2 && data.getPayStatus() >= 3)) {
            mIvButton2.setVisibility(View.GONE);
        } else {
            mIvButton2.setImageResource(iconId);
            mIvButton2.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind, so a recycled holder acts on the order it now
        // shows and not the one it held before.
        mIvButton1.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("mDatas", data);
            JumpUtils.setTitleWithDataSwitch(getActivity(), "物流信息", FragLogisticsInfo.class, bundle, true);
        });
        // Same conditions as the icon choice above: the pay and balance icons lead to pay, and the
        // confirm icon leads to the receipt dialog.
        mIvButton2.setOnClickListener(v -> {
            if (orderStatus == 1 || (orderStatus == 2 && !isAheadOfTime && data.getPayStatus() == 2)) { //去付款
                pay(data);
            } else if (orderStatus == 3) { //确认收货
                confirmReceiptDialog(data.getId());
            }
        });
    }

    /**
     * Asks the server to create a payment for this bulk order and, on success, opens the QR
     * payment page. That page gets payMode, the order number returned by the server, the row's
     * unpaid amount and the response itself. payMode 2 selects one page title and every other
     * value selects the other.
     */
    private void pay(ProductModel data) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("bulkOrderNo", data.getOrderNo());
        paramsUtil.put("inquiryOrderNo", data.getInquiryOrderNo());
        paramsUtil.put("payMode", data.getPayMode());
        paramsUtil.put("payType", data.getPayType());
        ApiServiceUtils.provideCoManufacturingService().payGoodsOrder(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BuyOrderPayModel>() {
                    @Override
                    public void onSuccessedCall(BuyOrderPayModel result, String message) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mTypes", data.getPayMode());
                        bundle.putString("mIds", result.getOrderNo());
                        bundle.putString("mId2s", data.getUnpaidAmount());
                        bundle.putBoolean("mBooleans", true);
                        bundle.putSerializable("mDatas", result);
                        JumpUtils.setTitleWithDataSwitch(FragProductList.this.activity, data.getPayMode() == 2 ? "支付宝支付" : "微信支付", FragSetMealPayQRCode.class, bundle);
                    }
                }, new ThrowableAction());
    }

    @Override
    protected void onItemClick(View view, ProductModel data, int position) {
        // The detail page receives the order number under mIds and the whole row model under
        // mDatas.
        Bundle bundle = new Bundle();
        bundle.putString("mIds", data.getOrderNo());    //大货单号
        bundle.putSerializable("mDatas", data);
        JumpUtils.setTitleWithDataSwitch(getActivity(), "大货订单详情", FragProductDetails.class, bundle, true);
    }

    /**
     * The id goes into a field instead of being captured because the dialog, and its
     * positive-button lambda, are built only once; a captured id would keep confirming the first
     * order tapped.
     */
    private void confirmReceiptDialog(String id) {
        mConfirmReceiptId = id;
        if (mConfirmReceiptDialog == null) {
            mConfirmReceiptDialog = new PublicDialog.Builder(getActivity())
                    .setMessage("您确认收到货物吗？确认前请检查并确认货物没有问题。", Gravity.CENTER)
                    .setNegativeButton("取消", view -> mConfirmReceiptDialog.dismiss())
                    .setPositiveButton("确定", view -> confirmReceipt(mConfirmReceiptId)).show();
        } else if (!mConfirmReceiptDialog.isShowing()) {
            // Reuses the existing dialog and skips show when it is already showing.
            mConfirmReceiptDialog.show();
        }
    }

    /**
     * Sends the receipt confirmation as a form with status "4", the value bindDataView labels as
     * completed, and reloads the list on success so the row is redrawn from server data.
     */
    private void confirmReceipt(String id) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("bulkOrderId", id);
        paramsUtil.put("status", "4");
        paramsUtil.put("userId", LoginUtils.userId());
        ApiServiceUtils.getApi(CoManufacturingService.class).confirmReceipt(paramsUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>() {
                    @Override
                    public void onSuccessedCall(Object result, String message) {
                        refreshDatas(); //刷新列表
                    }
                }, new ThrowableAction());
    }

    /**
     * Reloads only when the event asks for it; MAIN delivery keeps the reload on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        if (event.isRefresh()) {
            refreshDatas();
        }
    }

    /**
     * Any ProductEvent reloads the list, with no condition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(ProductEvent event) {
        refreshDatas(); //刷新列表
    }

    @Override
    public void loadDatas(boolean isLoadMore) {
        // mPageNum and mPageSize come from the base list class; the filter fields are sent as they
        // are, so an empty mCategory goes out as an empty orderStatus.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("createDate", mDate);
        paramsUtil.put("orderStatus", mCategory);
        paramsUtil.put("userId", LoginUtils.userId());
        ApiServiceUtils.getApi(CoManufacturingService.class).getBulkOrderLists(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<ProductModel>>(getActivity(), !isLoadMore) {
                    @Override
                    public void onSuccessedCall(BaseListModel<ProductModel> result, String message) {
                        setRecyclerData(result.getTotal(), result.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<ProductModel> model) {
                        // After the base failure handling, setEmpty puts the list into its empty
                        // state.
                        super.onFailedCall(code, msg, model);

                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    /**
     * Bound by FragProductList_ViewBinding to both filter labels; the tapped label takes the
     * colour used for checked entries, and the other label is reset before its popup opens.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter_date:
                mTvDate.setTextColor(Color.parseColor("#4F08FF"));
                mTvCategory.setTextColor(Color.parseColor("#312E38"));
                popupDateView();
                break;
            case R.id.tv_filter_category:
                mTvDate.setTextColor(Color.parseColor("#312E38"));
                mTvCategory.setTextColor(Color.parseColor("#4F08FF"));
                popupStatusView();
                break;
            default:
                break;
        }
    }

    /**
     * Both lists are rebuilt each time the popup opens, so the check marks follow yearCurrent and
     * monthCurrent; the year list covers 2020 to 2023, and an entry is checked only when it equals
     * yearCurrent.
     */
    private void popupDateView() {
        List<CommIconModel> yearList = new ArrayList<>();
        for (int i = 2020; i <= 2023; i++) {
            yearList.add(new CommIconModel(i + "年", String.valueOf(i), i == yearCurrent));
        }

        List<CommIconModel> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(new CommIconModel(i + "月", String.valueOf(i), i == monthCurrent));
        }

        View yearView = View.inflate(getActivity(), R.layout.dialog_date_list, null);
        // An empty click listener makes this container consume its own taps instead of passing
        // them through.
        yearView.findViewById(R.id.dialog_date_llt).setOnClickListener(view -> {});
        RecyclerView mRecyclerYear = yearView.findViewById(R.id.dialog_year_recycler);
        mRecyclerYear.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerAdapter mYearAdapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel datas, int positions) {
                holder.setText(R.id.item_design_date_name, datas.getName())
                        .setTextColor(Color.parseColor(datas.isChecked() ? "#4F08FF" : "#312E38"));
            }
        };
        mRecyclerYear.setAdapter(mYearAdapter);
        // A year tap only moves the check mark and sets yearCurrent; it neither touches mDate nor
        // reloads, so the new year takes effect with the next month tap.
        mYearAdapter.setDatas(yearList).setOnItemClickListener((view, position) -> {
            List<CommIconModel> yearListTemp = mYearAdapter.getDatas();
            for (int i = 0; i < yearListTemp.size(); i++) {
                yearListTemp.get(i).setChecked(i == position);
            }
            yearCurrent = Integer.parseInt(yearListTemp.get(position).getValue());
            mYearAdapter.notifyDataSetChanged();
        });

        RecyclerView mRecyclerMonth = yearView.findViewById(R.id.dialog_month_recycler);
        mRecyclerMonth.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerAdapter mMonthAdapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel datas, int positions) {
                holder.setText(R.id.item_design_date_name, datas.getName())
                        .setTextColor(Color.parseColor(datas.isChecked() ? "#4F08FF" : "#312E38"));
            }
        };
        mRecyclerMonth.setAdapter(mMonthAdapter);
        // A month tap commits the choice: it rebuilds the header text and mDate from yearCurrent
        // and monthCurrent, closes the popup and reloads. Example: with 2021 checked and month 3
        // tapped, mDate becomes 2021, a dash, and Utils.formatTwoDigits(3).
        mMonthAdapter.setDatas(monthList).setOnItemClickListener((view, position) -> {
            List<CommIconModel> monthListTemp = mMonthAdapter.getDatas();
            for (int i = 0; i < monthListTemp.size(); i++) {
                monthListTemp.get(i).setChecked(i == position);
            }
            monthCurrent = Integer.parseInt(monthListTemp.get(position).getValue());

            mTvDate.setText(String.format("%d年%s月", yearCurrent, Utils.formatTwoDigits(monthCurrent)));
            mTvDate.setTextColor(Color.parseColor("#4F08FF"));
            mTvCategory.setTextColor(Color.parseColor("#312E38"));
            mDate = String.format("%d-%s", yearCurrent, Utils.formatTwoDigits(monthCurrent));
            mMonthAdapter.notifyDataSetChanged();

            CommonPopupWindow.delayDismiss();
            refreshDatas();
        });

        // The popup spans the full screen width and is anchored to the filter bar.
        CommonPopupWindow.popupW(yearView, mClFilterLayout,  0, 0, ScreenUtils.getScreenWidth());
    }

    /**
     * Entries are listed in orderStatus order, so the tapped position doubles as the status code;
     * each entry is checked by comparing its code with mCategory.
     */
    private void popupStatusView() {
        List<CommIconModel> statusList = new ArrayList<>();
        statusList.add(new CommIconModel("全部", TextUtils.equals("", mCategory)));
        statusList.add(new CommIconModel("待付款", TextUtils.equals("1", mCategory)));
        statusList.add(new CommIconModel("待发货", TextUtils.equals("2", mCategory)));
        statusList.add(new CommIconModel("待收货", TextUtils.equals("3", mCategory)));
        statusList.add(new CommIconModel("已完成",  TextUtils.equals("4", mCategory)));
        statusList.add(new CommIconModel("已取消",  TextUtils.equals("5", mCategory)));

        View statusView = View.inflate(getActivity(), R.layout.dialog_design, null);
        RecyclerView mRecycler = statusView.findViewById(R.id.dialog_design_recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerAdapter mAdapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel datas, int positions) {
                holder.setText(R.id.item_design_date_name, datas.getName())
                        .setTextColor(Color.parseColor(datas.isChecked() ? "#4F08FF" : "#312E38"));
            }
        };
        mRecycler.setAdapter(mAdapter);
        mAdapter.setDatas(statusList).setOnItemClickListener((view, position) -> {
            List<CommIconModel> yearListTemp = mAdapter.getDatas();
            for (int i = 0; i < yearListTemp.size(); i++) {
                yearListTemp.get(i).setChecked(i == position);
            }

            // Position 0 clears the filter. For example, tapping the fourth entry, position 3,
            // sets mCategory to "3", the status that bindDataView labels as awaiting receipt.
            mCategory = position == 0 ? "" : position + "";
            mTvCategory.setText(yearListTemp.get(position).getName());
            mTvCategory.setTextColor(Color.parseColor("#4F08FF"));
            mTvDate.setTextColor(Color.parseColor("#312E38"));
            mAdapter.notifyDataSetChanged();

            CommonPopupWindow.delayDismiss();
            refreshDatas();
        });

        CommonPopupWindow.popupW(statusView, mClFilterLayout,  0, 0, ScreenUtils.getScreenWidth());
    }
}
