/*
 * Shows a paged list of the logged-in user's orders inside the recycler list that BaseRecyclerView
 * manages. loadDatas asks the information service for one page, filtered by a fixed status of 0
 * and the phone number from LoginUtils. It hands the total and the rows to setRecyclerData, or
 * calls setEmpty when the reply fails. Each row is filled by bindDataView. A SetMealBackEvent
 * carrying a refresh flag, or a login, reloads the list through refreshDatas.
 */
package com.evlalia.zfy.ui.fragment.designers.order;

import android.text.TextUtils;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.ListOrdersModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragOrderList extends BaseRecyclerView<ListOrdersModel> {

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_order_list_designer2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder helper, ListOrdersModel model, int position) {
        // The base binding runs first, so any shared row setup from BaseRecyclerView still happens
        // before the fields below are written.
        super.bindDataView(helper, model, position);
        // Joins the service name and the status description with full-width parentheses, e.g. a
        // service "A" with status "B" shows as "A（B）".
        helper.setText(R.id.item_order_name, String.format("%s（%s）", model.getServiceName(), model.getStatusDesc()));
        helper.setText(R.id.item_order_no, String.format("订单号：%s", model.getOrderNo()));
        helper.setText(R.id.item_order_date, String.format("下单时间：%s", model.getCreateDate()));
        // TextUtils.isEmpty treats null and "" alike, so a missing amount shows "￥0.0" while
        // "12.5" shows "￥12.5".
        helper.setText(R.id.item_order_price, String.format("￥%s",!TextUtils.isEmpty(model.getPayAmount()) ? model.getPayAmount() : "0.0"));
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil params = new ParamsUtil();
        // The paging values are fields of BaseRecyclerView; this method only reads them.
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        params.put("status", 0);
        params.put("phoneNo", LoginUtils.phone());
        ApiServiceUtils.provideInformationService().listOrders(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<ListOrdersModel>>(getActivity(),!isRefresh) {

                    @Override
                    public void onSuccessedCall(BaseListModel<ListOrdersModel> result, String message) {
                        /**
                         * 设置列表数据
                         */
                        setRecyclerData(result.getTotal(),result.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<ListOrdersModel> result) {
                        super.onFailedCall(code, msg, result);
                        // Base failure handling runs first, then the list is switched to its empty
                        // state.
                        setEmpty();
                    }

                }, new ThrowableAction());
    }

    /**
     * Runs on the main thread, so refreshDatas may touch views directly; events whose refresh flag
     * is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event){
        if (event.isRefresh())
        refreshDatas();
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // Only a login reloads the list; a logout is left to the base handler.
        if(event.isLogin()){
            refreshDatas();
        }
    }
}
