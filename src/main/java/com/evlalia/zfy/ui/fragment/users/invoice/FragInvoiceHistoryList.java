/*
 * Shows a paged list of invoice history from selectHistoryByPage, with one row per package
 * purchase. A row shows name, count, cycle, paid amount and an invoicing status label. Tapping a
 * row opens FragInvoiceDetail with the item id. The class is marked deprecated.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.InvoiceListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * description:开票历史
 */
@Deprecated
public class FragInvoiceHistoryList extends BaseRecyclerView<InvoiceListModel> {

    @Override
    protected void initRecyclerView() {
        // Uses its own row layout, item_invoice_history_list, rather than the one FragInvoiceList
        // uses.
        super.initRecyclerView(R.layout.item_invoice_history_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, InvoiceListModel item, int position) {
        super.bindDataView(holder, item, position);

        // The variable names do not match the views: "status" shows the price, and "type1" shows
        // the status label.
        TextView type = holder.getView(R.id.item_invoice_title);
        TextView money = holder.getView(R.id.item_invoice_count);
        TextView time = holder.getView(R.id.item_invoice_cycle);
        TextView status = holder.getView(R.id.item_invoice_price);
        TextView type1 = holder.getView(R.id.item_invoice_status);

        // The status label is always made visible; its text is set below only for statuses 1 and
        // 2.
        type1.setVisibility(View.VISIBLE);
        type.setText(item.getPackageName());
        money.setText(String.format("%s款",item.getPackageNum()));
        time.setText(String.format("%s天",item.getPackageCycle()));
        // For example, an actual pay amount of 99 is shown as "￥99".
        status.setText(String.format("￥%s",item.getActualPayAmount()));
        if(item.getInvoiceStatus() == 1){
            type1.setText("开票中");
        }else if(item.getInvoiceStatus() == 2){
            type1.setText("已开票");
        }
    }

    @Override
    protected void onItemClick(View v, InvoiceListModel item, int position) {
        super.onItemClick(v, item, position);

        Bundle bundle = new Bundle();
        // The id goes in as a string under "mIds", which is the key and type that
        // FragInvoiceDetail reads.
        bundle.putString("mIds",item.getId());
        JumpUtils.setTitleWithDataSwitch(getActivity(),"明细",FragInvoiceDetail.class,bundle);
    }

    @Override
    public void loadDatas(boolean isRefresh) {

        ParamsUtil paramsUtil = new ParamsUtil();
        // The paging values come from BaseRecyclerView; the request body carries only these two
        // keys.
        paramsUtil.put("pageNum",mPageNum);
        paramsUtil.put("pageSize",mPageSize);

        ApiServiceUtils.provideUserService().selectHistoryByPage(paramsUtil.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<BaseListModel<InvoiceListModel>>(getActivity(),!isRefresh) {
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

}
