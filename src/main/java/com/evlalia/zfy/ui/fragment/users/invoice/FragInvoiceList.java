/*
 * One tab of FragInvoice, configured by the int argument "mIds". Tab 0 lists purchases still to
 * invoice through selectApplyByPage; any other value lists history through selectHistoryByPage. On
 * a status-0 row, the status chip opens a tax confirmation popup, and agreeing opens
 * FragInvoicePay with the order number. Tapping a row with non-zero status opens
 * FragInvoiceDetail. A SetMealBackEvent triggers a reload.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.InvoiceListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:开票列表 包含状态tag
 */
public class FragInvoiceList extends BaseRecyclerView<InvoiceListModel> {

    @Override
    protected void initRecyclerView() {
        // The base class's second flag is true only when arguments exist and "mIds" is 1; missing
        // arguments give false.
        super.initRecyclerView(R.layout.item_invoice_list,getArguments() == null ? false : getArguments().getInt("mIds", 0) == 1);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, InvoiceListModel item, int position) {
        super.bindDataView(holder, item, position);

        // Read once per bind, so the click lambda below uses the status the row was bound with.
        int invoiceStatus = item.getInvoiceStatus();
        holder.setText(R.id.item_invoice_name,item.getPackageName());
        holder.setText(R.id.item_invoice_cycle,String.format("%s天",item.getPackageCycle()));
        holder.setText(R.id.item_invoice_count,String.format("约%s套",item.getPackageNum()));
        holder.setText(R.id.item_invoice_price,String.format("%s",item.getActualPayAmount()));
        // Every row gets the same fixed description text, whatever the item.
        holder.setText(R.id.item_invoice_describe,"晚会也能穿 平时聚会");

        // Status 0 shows "apply for invoice", 1 shows "invoicing" and any other value shows
        // "invoiced".
        TextView tv = holder.setText(R.id.item_invoice_status, invoiceStatus == 0 ? "申请开票" : invoiceStatus == 1 ? "开票中" : "已开票");
        // Status 0 shows a button background; passing resource 0 removes the background, so other
        // statuses appear as plain pink text.
        tv.setBackgroundResource(invoiceStatus == 0 ? R.drawable.login_btn_select : 0);
        tv.setTextColor(Color.parseColor(invoiceStatus == 0 ? "#FFFFFF" : "#F83B7D"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,invoiceStatus == 0 ? 12 : 14);
        // The button form needs a 79dip minimum width, while the plain label only needs 30dip.
        tv.setMinWidth((int) ScreenUtils.dip2px(invoiceStatus == 0 ? 79 : 30));

        tv.setOnClickListener(v -> {
            if(invoiceStatus == 0){
                // Uses positional arguments with "%" added to the rate, so taxRate 6 and taxAmount
                // 12.5 produce "税率6%，合计金额12.5元".
                CommonPopupWindow.setOnClickListener(getContext(), "提示", String.format(
                        "根据销售协议约定，本次开票您需要支付税率%1$s，合计金额%2$s元，请您确认是否开票"
                        ,item.getTaxRate()+"%",item.getTaxAmount()), "同意继续开票", "再想想", useEnable -> {
                    // On confirmation, FragInvoicePay receives the order number, not the item id,
                    // under the same "mIds" key.
                    Bundle bundle = new Bundle();
                    bundle.putString("mIds",item.getOrderNo());
                    JumpUtils.setTitleWithDataSwitch(getActivity(),"开票信息",FragInvoicePay.class,bundle);
                });
            }
        });
    }

    @Override
    protected void onItemClick(View v, InvoiceListModel item, int position) {
        super.onItemClick(v, item, position);

        // Status-0 rows have no detail screen; for them only the status chip responds to taps.
        if(item.getInvoiceStatus() != 0){
            Bundle bundle = new Bundle();
            bundle.putString("mIds",item.getId());
            JumpUtils.setTitleWithDataSwitch(getActivity(),"明细",FragInvoiceDetail.class,bundle);
        }
    }

    @Override
    public void loadDatas(boolean isRefresh) {

        // When arguments are null, isApply below is false and the history endpoint is used. Both
        // endpoints are sent the same pageNum and pageSize body.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum",mPageNum);
        paramsUtil.put("pageSize",mPageSize);

        // tab 0 lists invoices still to apply for, any other case the history
        boolean isApply = getArguments() != null && getArguments().getInt("mIds", 0) == 0;
        (isApply ? ApiServiceUtils.provideUserService().selectApplyByPage(paramsUtil.getBody())
                : ApiServiceUtils.provideUserService().selectHistoryByPage(paramsUtil.getBody()))
        .compose(RxSchedulers.io_main())
        .subscribe(new BaseAction<BaseListModel<InvoiceListModel>>(getActivity(),!isRefresh) {
            @Override
            public void onSuccessedCall(BaseListModel<InvoiceListModel> data, String message) {
                // Passes the server total and the page items to the base class, which takes care
                // of paging display.
                setRecyclerData(data.getTotal(),data.getList());
            }

            @Override
            public void onFailedCall(String code, String message, BaseListModel<InvoiceListModel> data) {
                super.onFailedCall(code, message, data);

                // On a failure response, setEmpty runs after the base handling and puts the list
                // into its empty state.
                setEmpty();
            }
        },new ThrowableAction());
    }


    /**
     * Runs on the main thread when a SetMealBackEvent is delivered, and reloads the list through
     * the base class's no-argument loadDatas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event){
        loadDatas();
    }
}
