/*
 * Shows the products a customer chose for a set-meal batch and lets them confirm the choice.
 * loadDatas fetches the selection for the batch id in mId3s, fills the grid and keeps the model.
 * When products overflow, it also shows the overflow count and price and relabels the button. The
 * button handler reads the kept model: with overflow it opens SetMealCheckPayActivity, otherwise
 * confirm posts the selection and closes the page. The intent extras mIds, mId2s and mId3s supply
 * the inputs of every request.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.ChooseProductModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: FragSetMealCheck
 * @Description: 已选方案
 */
@Deprecated
public class FragSetMealCheck extends BaseRecyclerView<ChooseProductModel.ProductsBean> {
    Button setMealCheckBtn;
    TextView setMealCheckOverflowAmount;
    TextView setMealCheckOverflowCount;
    LinearLayout setMealCheckOverflowLlt;//超出情况

    /**
     * Null until loadDatas succeeds, and the button does nothing while it is null.
     */
    private ChooseProductModel productModel;

    /**
     * 初始化RecyclerView
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_order_look, 3, true, false, false);

    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, ChooseProductModel.ProductsBean data, int position) {
        super.bindDataView(holder, data, position);


        ImageView mImageView = holder.getView(R.id.item_order_look_icon);
        TextView mOverflowAmount = holder.getView(R.id.item_set_meal_check_overflow);
        GlideUtils.displayCommon(getActivity(), data.getFrontImage(), mImageView);

        //8:7
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        // Each cell is a third of the screen wide; a 1080 px screen gives 360, and 360 × 0.875 =
        // 315.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth()/3) * 0.875);
        mImageView.setLayoutParams(layoutParams);


        // Only an overflow flag of exactly "1" shows the item's overflow row with its price. Any
        // other value, including null, hides the row, which also resets recycled holders.
        if (TextUtils.equals(data.getOverflow(), "1")) {
            holder.getView(R.id.item_set_meal_check_llt).setVisibility(View.VISIBLE);
            mOverflowAmount.setText(data.getPrice());
        } else {
            holder.getView(R.id.item_set_meal_check_llt).setVisibility(View.GONE);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_meal_check_btn:
                if (productModel != null) {
                    // With an overflow count above zero, payment comes first and only the order id
                    // and batch id are forwarded; with none, the selection is confirmed at once.
                    if (productModel.getOverflowTotal() > 0) {
                        Intent intent = new Intent(getActivity(), SetMealCheckPayActivity.class);
                        intent.putExtra("mIds", IntentUtils.get(this, "mIds", ""));
                        intent.putExtra("mId3s", IntentUtils.get(this, "mId3s", ""));

                        getActivity().startActivity(intent);
                    } else {
                        confirm();
                    }

                }
                break;
        }
    }

    /**
     * 确认所选方案
     */
    private void confirm() {
        ParamsUtil paramsUtil = new ParamsUtil();
        // Order id, product code and batch id come from the intent extras, each defaulting to an
        // empty string when absent.
        paramsUtil.put("orderId", IntentUtils.get(this, "mIds", ""));
        paramsUtil.put("proCode", IntentUtils.get(this, "mId2s", ""));
        paramsUtil.put("designSelectBatchId", IntentUtils.get(this, "mId3s", ""));

        ApiServiceUtils.provideOrderService().customerSelect(paramsUtil.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<Object>(getActivity()) {

            @Override
            public void onSuccessedCall(Object s, String msg) {
                ToastUtils.showShort("确认成功");
                EventBus.getDefault().post(new SetMealBackEvent(true));
                getActivity().finish();
            }

            // Runs the same toast, event and finish as the data callback, so confirmation
            // completes whether or not the server returns data.
            @Override
            public void onSuccessedNoDataCall(String msg) {
                super.onSuccessedNoDataCall(msg);

                ToastUtils.showShort("确认成功");
                EventBus.getDefault().post(new SetMealBackEvent(true));
                getActivity().finish();
            }
        },new ThrowableAction());
    }

    /**
     * 收到返回事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent data) {
        // Runs on the main thread for each SetMealBackEvent delivered here; it ignores the event's
        // payload and always toasts and finishes the host activity.
        ToastUtils.showShort("确认成功");
        getActivity().finish();
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        ParamsUtil paramsUtil = new ParamsUtil();
        // The selection is looked up by the batch id passed in mId3s.
        paramsUtil.put("batchId", IntentUtils.get(this, "mId3s", ""));

        ApiServiceUtils.provideOrderService().getCustomerChooseProduct(paramsUtil.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<ChooseProductModel>(getActivity()) {

            @Override
            public void onSuccessedCall(ChooseProductModel data, String msg) {

                // Kept so onViewClicked can choose between payment and direct confirmation.
                productModel = data;

                setRecyclerData(data.getProducts());

                // Without overflow, the summary row and the button keep their layout defaults.
                if (data.getOverflowTotal() > 0) {
                    // The format string receives the overflow count as its argument.
                    setMealCheckOverflowCount.setText(String.format(getString(R.string.set_meal_check_num_overflow), data.getOverflowTotal()));
                    setMealCheckOverflowAmount.setText(data.getOverflowTotalPrice());
                    setMealCheckOverflowLlt.setVisibility(View.VISIBLE);

                    setMealCheckBtn.setText("确认并支付");
                }
            }

            @Override
            public void onFailedCall(String code, String msg, ChooseProductModel data) {
                super.onFailedCall(code, msg, data);

                // After the base failure handling, the list switches to its empty state.
                setEmpty();
            }
        },new ThrowableAction());
    }


    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_check;
    }
}
