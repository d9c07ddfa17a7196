/*
 * Shows, read-only, the set-meal requirements the server returns for one delivery and lets the
 * user confirm them. loadDatas sends the "mIds" extra as orderDeliveryId to
 * selectConfirmOrderRequire. On success, initHeader puts the returned requirement groups in the
 * list and the date in the date view. bindDataView shows each group's name, count and remark, with
 * a nested row per requirement listing its chosen tag names. The submit view sends the same
 * orderDeliveryId to confirmOrderRequire and closes the activity on success. The screen reuses the
 * layouts of FragSetMealDemandConfirm, so the same view ids apply.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.SelectConfirmOrderModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.List;

public class FragSetMealDemandConfirmLook extends BaseRecyclerView<SelectConfirmOrderModel.OrderRequireDetailListBean> {

    public TextView mTitleEt;
    public TextView mRightTv;
    /**
     * Assigned by FragSetMealDemandConfirmLook_ViewBinding in the same package, so package access
     * is enough.
     */
    TextView setMealDemandSubmitDate;

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_demand_confirm;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_set_meal_date_demand_confirm, false);
        mRecyclerView.setPullRefreshEnabled(false);
        //  禁止加载更多
        mRecyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SelectConfirmOrderModel.OrderRequireDetailListBean info, int position) {
        super.bindDataView(holder, info, position);
        // A new LayoutManager and adapter are attached on every bind, so a recycled holder shows
        // only this group's requirements.
        RecyclerView rv = holder.getView(R.id.set_meal_demand_confirm_recycler);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<SelectConfirmOrderModel.OrderRequireDetailListBean.OrderRequireDtoListBean> mAdapter = new RecyclerAdapter<SelectConfirmOrderModel.OrderRequireDetailListBean.OrderRequireDtoListBean>(getActivity(), R.layout.item_set_meal_date_demand_confirm_list, false) {
            @Override
            public void bindDatas(MyViewHolder holder, SelectConfirmOrderModel.OrderRequireDetailListBean.OrderRequireDtoListBean info, int position2) {
                // Joins the requirement's tag names with "、": names A, B and C give "A、B、C", one
                // name gives just that name, and an empty tag list gives an empty value.
                List<SelectConfirmOrderModel.OrderRequireDetailListBean.OrderRequireDtoListBean.CommodityTagDtoListBean> commodityTagDtoList = info.getCommodityTagDtoList();
                String selectName = "";
                for (int i = 0; i < commodityTagDtoList.size(); i++) {
                    SelectConfirmOrderModel.OrderRequireDetailListBean.OrderRequireDtoListBean.CommodityTagDtoListBean dtoListBean = commodityTagDtoList.get(i);
                    if (i == 0) {
                        selectName += dtoListBean.getName();
                    } else {
                        selectName += "、" + dtoListBean.getName();
                    }
                }

                TextView title = holder.getView(R.id.item_set_meal_confirm_list_name);
                title.setText(info.getName() + "：");

                TextView value = holder.getView(R.id.item_set_meal_confirm_list_value);
                value.setText(selectName);
            }
        };
        rv.setAdapter(mAdapter);
        mAdapter.setDatas(info.getOrderRequireDtoList());

        TextView title = holder.getView(R.id.set_meal_demand_confirm_title);
        // E.g. requireName "A" with requireNum 2 reads "A2款".
        title.setText(info.getRequireName() + info.getRequireNum() + "款");

        TextView remark = holder.getView(R.id.set_meal_demand_confirm_remark);
        // The remark goes into the format as received; unlike FragSetMealDemandConfirm, no
        // placeholder replaces an empty one.
        remark.setText(String.format(getString(R.string.set_meal_demand_confirm_remark), info.getRemark()));
    }

    private void initHeader(SelectConfirmOrderModel data) {
        // Called only from the success callback in loadDatas, so the list and date are filled only
        // after that request succeeds.
        mAdapter.setDatas(data.getOrderRequireDetailList());
        // The date is shown exactly as the server returned it, with no label prefix added here.
        setMealDemandSubmitDate.setText(data.getSelectDate());
        mRightTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title_black));
        // 20 dp of right padding, converted to pixels and truncated to int.
        mRightTv.setPadding(0, 0, (int) ScreenUtils.dip2px(20), 0);
    }

    /**
     * Reached through the listeners FragSetMealDemandConfirmLook_ViewBinding attaches to the back
     * and submit views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.setMeal_demand_submit_btn:
                confirmOrder();
                break;
            default:
                break;
        }
    }

    //  确认订单
    private void confirmOrder() {
        ParamsUtil util = new ParamsUtil();
        // Same delivery id that loadDatas used, read again from the "mIds" extra with "" as the
        // fallback, and sent as a form field.
        util.put("orderDeliveryId", IntentUtils.<String>get(this, "mIds", ""));
        ApiServiceUtils.provideOrderService().confirmOrderRequire(util.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort("确认成功");
                        getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("确认成功");
                        getActivity().finish();
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        ParamsUtil util = new ParamsUtil();
        // The id goes as a form field, not a request body.
        util.put("orderDeliveryId", IntentUtils.<String>get(this, "mIds", ""));
        ApiServiceUtils.provideOrderService().selectConfirmOrderRequire(util.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<SelectConfirmOrderModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(SelectConfirmOrderModel data, String msg) {
                        initHeader(data);
                    }
                }, new ThrowableAction());

    }
}
