/*
 * Shows a paged list of the user's enquiries filtered by a fixed status, loading each page from
 * the priceList service. Tapping a row opens its detail page, and a row's quote button opens the
 * factory quote list; both pass the enquiry id as "mIds". The list reloads after a login. The
 * whole host activity closes when a SetMealBackEvent arrives.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.os.Bundle;
import android.view.View;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.PriceListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 已询价 */
public class FragEnquiryAlreadyList extends BaseRecyclerView<PriceListModel> {

    /**
     * Sent unchanged as the status filter on every request.
     */
    protected String status = "3";
    /**
     * Left empty, so the date filter is sent as an empty string.
     */
    private String createDate = "";

    @Override protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_enquiry_already_list);
    }

    @Override protected void bindDataView(RecyclerAdapter.MyViewHolder holder, PriceListModel bean, int position) {
        super.bindDataView(holder, bean, position);
        holder.setText(R.id.item_enquiry_title, bean.getTitle()); // 标题
        holder.setText(R.id.item_enquiry_status, bean.getStatusDesc()); // 订单状态
        holder.setText(R.id.item_enquiry_tags, bean.getCategoryName()); // 类别
        holder.setText(R.id.item_enquiry_requireNo, bean.getOrderNo()); // 需求单号
        holder.setText(R.id.item_enquiry_date, bean.getCrateDate()); // 日期
        holder.setImage(R.id.item_enquiry_image, bean.getDesignDraftUrl()); // 小图
        // The button label shows the value of getBulkNum in brackets, e.g. "收到工厂报价（3）" for 3.
        holder.setText(R.id.item_enquiry_look_value, "收到工厂报价（" + bean.getBulkNum() + "）");
        holder.getView(R.id.item_enquiry_look_btn).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("mIds", bean.getId());
            JumpUtils.setTitleWithDataSwitch(getContext(), "工厂报价", FragFactoryList.class, bundle);
        });
    }

    @Override protected void onItemClick(View v, PriceListModel bean, int position) {
        super.onItemClick(v, bean, position);
        Bundle bundle = new Bundle();
        bundle.putString("mIds", bean.getId());
        JumpUtils.setTitleWithDataSwitch(getContext(), "询价单详情", FragEnquiryDetail.class, bundle);
    }

    @Override public void loadDatas(boolean isRefresh) {
        ParamsUtil params = new ParamsUtil();
        // The paging values come from the base list class.
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        params.put("createDate", createDate);
        params.put("status", status);
        ApiServiceUtils.getApi(CoManufacturingService.class).priceList(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<PriceListModel>>(getActivity(), !isRefresh) {
                    @Override public void onSuccessedCall(BaseListModel<PriceListModel> model, String message) {
                        // Hands both the server's total and this page's items to the base class.
                        setRecyclerData(model.getTotal(), model.getList());
                    }

                    @Override public void onFailedCall(String code, String message, BaseListModel<PriceListModel> data) {
                        super.onFailedCall(code, message, data);
                        // A failed reply leaves the list in its empty state.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    /** 收到套餐返回事件时关闭当前页面 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        // requireNonNull throws if the fragment is no longer attached when the event arrives.
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        if (event.isLogin()) { // 登录成功后，刷新列表数据
            refreshDatas();
        }
    }

    @Override public int setFragmentId() {
        return R.layout.frag_enquiry_list;
    }
}
