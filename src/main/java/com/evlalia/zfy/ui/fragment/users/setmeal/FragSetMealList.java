/*
 * Lists the packages of one series, read from the SeriesBodyModel passed in under "mDatas". Each
 * row shows the package's name, optional description, price, length in days and approximate count.
 * Buying first requires a login, then asks the user service for the order details, and only on
 * success opens FragSetMealPay with those details and the package pay type. A SetMealBackEvent
 * closes the hosting activity.
 */
package com.evlalia.zfy.ui.fragment.users.setmeal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.GetBuyOrderDetailModel;
import com.evlalia.zfy.model.SeriesBodyModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐
 */
public class FragSetMealList extends BaseRecyclerView<SeriesBodyModel.SeriesDetailsBean> {

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_setmeal_list, false,false,false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SeriesBodyModel.SeriesDetailsBean bean, int position) {
        super.bindDataView(holder, bean, position);
        // An empty price string leaves 0.0. A string that is not a number makes parseDouble throw
        // NumberFormatException while the row is bound.
        Double setMealTotalPrice = 0.0;
        if (!TextUtils.isEmpty(bean.getRulingPrice())) {
            setMealTotalPrice = Double.parseDouble(bean.getRulingPrice());
        }
        // 标题
        holder.setText(R.id.item_set_meal_title, bean.getPackageName());
        // The description view is hidden when the text is empty, so no blank line takes up space.
        holder.setText(R.id.item_set_meal_title_note, bean.getPackageDescription()).setVisibility(TextUtils.isEmpty(bean.getPackageDescription()) ? View.GONE : View.VISIBLE);
        // 价格
        holder.setText(R.id.item_set_meal_totalPrice, Utils.formatAmount(setMealTotalPrice));
        // 天数
        holder.setText(R.id.item_set_meal_date, bean.getPackageCycle() + "天");
        // 文稿
        holder.setText(R.id.item_set_meal_number, "约" + bean.getPackageNum() + "套");
        // The listener is set again on each bind, so a recycled row always buys the package it is
        // now showing.
        holder.getView(R.id.item_set_meal_buy).setOnClickListener(v -> {
            if (LoginUtils.isLoginOperate(getActivity())) {
                onSubmit(bean);
            }
        });
    }

    /**
     * 购买
     */
    private void onSubmit(SeriesBodyModel.SeriesDetailsBean bean) {
        // Only the package id is sent. There is no failure override here, so a failed request
        // never opens the payment screen.
        ParamsUtil mParams = new ParamsUtil();
        mParams.put("packageId", bean.getId());
        ApiServiceUtils.provideUserService().getBuyOrderDetail(mParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<GetBuyOrderDetailModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(GetBuyOrderDetailModel model, String msg) {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("mDatas", model);
                        // The pay type goes into the bundle as a Serializable, next to the order
                        // details under "mDatas".
                        mBundle.putSerializable("mTypes", WXPayEntryActivity.PAY_TYPE_SETMEAL);
                        JumpUtils.setTitleWithDataSwitch(FragSetMealList.this.getActivity(),"套餐确认", FragSetMealPay.class, mBundle);
                    }
                }, new ThrowableAction());


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        getActivity().finish();
    }
    /************************
     * 接口
     *******************************/

    @Override
    public void loadDatas() {
        super.loadDatas();
        // When the argument is missing, a new SeriesBodyModel is used instead. A null or empty
        // detail list then shows the empty state rather than an empty grid.
        SeriesBodyModel bodyModel = IntentUtils.get(this, "mDatas", new SeriesBodyModel());
        if (bodyModel.getSeriesDetails() != null && !bodyModel.getSeriesDetails().isEmpty()) {
            setRecyclerData(bodyModel.getSeriesDetails());
        } else {
            setEmpty();
        }
    }
}
