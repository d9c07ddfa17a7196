/*
 * Lists the user's package orders page by page from the order service, filtered with status 1, and
 * opens an order's detail screen when a row is tapped. The base list class drives paging through
 * loadDatas and supplies mPageNum and mPageSize. Each page's total and items go back to it through
 * setRecyclerData, and a failure shows the empty state. Two events trigger refreshDatas: a
 * SetMealBackEvent flagged for refresh, and a login.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.os.Bundle;
import android.view.View;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.OrderListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderDetail;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 我的套餐列表
 */
public class FragPackageList extends BaseRecyclerView<OrderListModel> {


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_package_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, OrderListModel d, int p) {
        super.bindDataView(holder, d, p);
        holder.setText(R.id.item_package_no,String.format("订单号：%s",d.getOrderNo()));
        holder.setText(R.id.item_package_price,d.getPackagePrice());
        holder.setText(R.id.item_package_name,d.getPackageName());
        holder.setText(R.id.item_package_date,String.format("下单时间：%s",d.getCreateDate()));
        holder.setText(R.id.item_package_des,String.format("服务内容：%s",d.getPackageDescribe()));
    }

    @Override
    protected void onItemClick(View view, OrderListModel d, int p) {
        super.onItemClick(view, d, p);
        Bundle bundle = new Bundle();
        // The detail screen gets the order number under the key "mIds".
        bundle.putString("mIds", d.getOrderNo());
        JumpUtils.setTitleWithDataSwitch(getActivity(),"套餐详情", FragOrderDetail.class, bundle);
    }

    @Override
    public void loadDatas(boolean isPullUp) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum",mPageNum);
        paramsUtil.put("pageSize",mPageSize);
        paramsUtil.put("status",1);
        ApiServiceUtils.provideOrderService().pageAppOrderDetailList(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<OrderListModel>>(getActivity(),!isPullUp) {
                    @Override
                    public void onSuccessedCall(BaseListModel<OrderListModel> datas, String msgs) {
                        // The server's total goes to setRecyclerData together with this page's
                        // items.
                        setRecyclerData(datas.getTotal(),datas.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msgs, BaseListModel<OrderListModel> datas) {
                        super.onFailedCall(code, msgs, datas);
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    /**
     * Delivered on the main thread, so refreshDatas can touch views directly; events whose
     * isRefresh is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        if (event.isRefresh()) refreshDatas();
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // Only a login reloads the list; other status changes are left to the base handling.
        if (event.isLogin()) {
            refreshDatas();
        }
    }
}
