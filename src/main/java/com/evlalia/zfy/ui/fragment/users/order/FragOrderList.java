/*
 * Shows the user's orders as a paged list and sends taps to payment or detail screens. loadDatas
 * sends pageNum, pageSize and an optional status filter to the order service, then passes the
 * total and the list to setRecyclerData, or calls setEmpty on failure. bindDataView styles each
 * row by its status; for unpaid orders it also wires the status button to a payment screen. A row
 * tap opens the order detail. The list reloads when a SetMealBackEvent asks for a refresh or when
 * a login event reports the user is logged in.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.OrderListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPay;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPayQRCode;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 订单界面
 */
public class FragOrderList extends BaseRecyclerView<OrderListModel> {

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_order_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, final OrderListModel data, int position) {
        super.bindDataView(holder, data, position);
        // Status drives all the styling below: 0 gets the pay-now button, 2 reads completed, 3
        // reads cancelled, and any other value, such as 1, reads in service.
        final int status = data.getStatus();
        holder.setText(R.id.item_order_name, data.getPackageName());
        holder.setText(R.id.item_order_no, String.format("订单号：%s", data.getOrderNo()));
        holder.setText(R.id.item_order_date, String.format("下单时间：%s", data.getCreateDate()));
        holder.setText(R.id.item_order_des, String.format("服务内容：%s", data.getPackageDescribe()));

        // 顶部价格
        holder.setText(R.id.item_order_price1, String.format("￥%s", data.getPackagePrice()))
                .setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // For status 0 the row shows the package price on top and a paid label; every other status
        // hides both.
        holder.setText(R.id.item_order_price2_sign, "已支付")
                .setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // The second price shows the paid amount in dark text for status 0 and the package price
        // in pink for other statuses; for example, a status 2 order priced 99 shows ￥99 in
        // #F83B7D.
        holder.setText(R.id.item_order_price2, "￥" + (status == 0 ? data.getPaidAmount() : data.getPackagePrice()))
                .setTextColor(Color.parseColor(status == 0 ? "#312E38" : "#F83B7D"));

        // 右下的支付按钮
        TextView statusView = holder.setText(R.id.item_order_status,
                status == 0 ? "立即支付" : status == 2 ? "已完成" : status == 3 ? "已取消" : "服务中");
        // Only the pay-now state gets a button background, white 12dp text and a 79dp minimum
        // width; other states pass resource 0, which removes the background, and use grey 14dp
        // text with a 30dp minimum.
        statusView.setBackgroundResource(status == 0 ? R.drawable.login_btn_select : 0);
        statusView.setTextColor(Color.parseColor(status == 0 ? "#FFFFFF" : "#64626A"));
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, status == 0 ? 12 : 14);
        statusView.setMinWidth((int) ScreenUtils.dip2px(status == 0 ? 79 : 30));
        // The listener is set again on every bind, so a recycled view always acts on its current
        // row; a tap does nothing unless status is 0 and a package id is present.
        statusView.setOnClickListener(v -> {
                if(status == 0 && !TextUtils.isEmpty(data.getPackageId())){
                    // 1.根据支付方式跳转不同的支付界面
                    if (!TextUtils.isEmpty(data.getPayMode())){
                        Bundle bundle = new Bundle();
                        // payMode must be a numeric string, since Integer.parseInt reads it; the
                        // screen title reads Alipay when payMode equals "2" and WeChat for any
                        // other value.
                        bundle.putInt("mTypes", Integer.parseInt(data.getPayMode()));
                        bundle.putString("mIds", data.getOrderNo());
                        bundle.putString("mId2s", data.getActualPayAmount());
                        bundle.putBoolean("mBooleans", true);
                        JumpUtils.setTitleWithDataSwitch(activity,
                                TextUtils.equals(data.getPayMode(), "2") ? "支付宝支付" : "微信支付",
                                FragSetMealPayQRCode.class,
                                bundle);
                        // Returning here stops an order that already has a pay mode from also
                        // opening the plan confirmation screen below.
                        return;
                    }

                    // 2.订单状态是待支付，但是无支付方式的，需要先去选择支付方式
                    Bundle bundle = new Bundle();
                    bundle.putString("mIds", data.getOrderNo());
                    bundle.putString("mId2s", data.getPackageId());
                    bundle.putSerializable("mDatas", null);
                    // Without a pay mode the order goes to plan confirmation, which receives the
                    // package id instead of an amount, along with the set-meal pay type.
                    bundle.putSerializable("mTypes", WXPayEntryActivity.PAY_TYPE_SETMEAL);
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "套餐确认", FragSetMealPay.class, bundle);
                }
            });
    }

    @Override
    protected void onItemClick(View view, OrderListModel model, int position) {
        super.onItemClick(view, model, position);
        // A row tap, unlike the status button, opens the order detail for this order number.
        Bundle bundle = new Bundle();
        bundle.putString("mIds", model.getOrderNo());
        JumpUtils.setTitleWithDataSwitch(getActivity(), "套餐详情", FragOrderDetail.class, bundle);
    }

    @Override
    public void loadDatas(boolean isRefresh) {

        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        // The status filter comes from the int argument mIds and is sent only when arguments
        // exist; without them the request carries no status key.
        if (getArguments() != null) {
            params.put("status", getArguments().getInt("mIds"));
        }

        ApiServiceUtils.provideOrderService()
                .pageAppOrderDetailList(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<OrderListModel>>(getActivity(), !isRefresh) {

                    @Override
                    public void onSuccessedCall(BaseListModel<OrderListModel> result, String msg) {
                        // On success the total count and this page's list go to setRecyclerData.
                        setRecyclerData(result.getTotal(), result.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<OrderListModel> result) {
                        super.onFailedCall(code, msg, result);
                        // On failure BaseAction's default handling runs first, then the empty view
                        // is shown.
                        setEmpty();
                    }

                }, new ThrowableAction());
    }

    /**
     * EventBus delivers this on the main thread, so refreshDatas can touch views directly; it
     * reloads only when the event's refresh flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent backEvent){     // 套餐界面返回后，刷新列表
        if (backEvent.isRefresh()) refreshDatas();
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // Only a login event triggers a reload; a logout just runs the base handling.
        if (event.isLogin()) refreshDatas();
    }
}
