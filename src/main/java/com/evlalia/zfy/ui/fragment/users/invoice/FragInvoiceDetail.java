/*
 * Loads one invoice's detail and fills the bound text views with company, bank, contact and
 * address fields. The request is sent with the id from the "mIds" argument and invoiceType "0".
 * The views are assigned by FragInvoiceDetail_ViewBinding. The status line is colored per invoice
 * status, and the express row is revealed only for status 2.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.InvoiceDetailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * description:发票详情界面
 */
public class FragInvoiceDetail extends BaseFragment {

    /**
     * Assigned by FragInvoiceDetail_ViewBinding and set back to null by its unbind; the success
     * callback writes into them.
     */
    TextView invoiceHistoryDetailCompanyName;
    TextView invoiceHistoryDetailCompanyDuty;
    TextView invoiceHistoryDetailCompanyAddress;
    TextView invoiceHistoryDetailCompanyPhone;
    TextView invoiceHistoryDetailBank;
    TextView invoiceHistoryDetailBankNo;
    TextView invoiceHistoryDetailContacts;
    TextView invoiceHistoryDetailPhone;
    TextView invoiceHistoryDetailAddress;
    TextView invoiceHistoryDetailStatus;
    TextView invoiceHistoryDetailExpress;
    LinearLayout wxPayTitleLlt;
    LinearLayout invoiceHistoryDetailExpressLlt;

    @Override
    public int setFragmentId() {
        return R.layout.frag_invoice_history_detail;
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        ParamsUtil paramsUtil = new ParamsUtil();
        // Reads the id as a string, matching the string "mIds" that both list fragments put into
        // the bundle; a missing argument gives "".
        paramsUtil.put("id",IntentUtils.get(this,"mIds",""));
        paramsUtil.put("invoiceType","0");

        // The composed request delivers its result to BaseAction, and errors from the stream go to
        // ThrowableAction.
        ApiServiceUtils.provideUserService().searchByDetail(paramsUtil.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<InvoiceDetailModel>(getActivity()) {
            @Override
            public void onSuccessedCall(InvoiceDetailModel data, String message) {
                invoiceHistoryDetailCompanyName.setText(data.getCompanyName());
                invoiceHistoryDetailCompanyDuty.setText(data.getTaxNo());
                invoiceHistoryDetailCompanyAddress.setText(data.getCompanyAddress());
                invoiceHistoryDetailCompanyPhone.setText(data.getCompanyMobile());
                invoiceHistoryDetailBank.setText(data.getBankName());
                invoiceHistoryDetailBankNo.setText(data.getBankCardNo());
                invoiceHistoryDetailContacts.setText(data.getContactName());
                invoiceHistoryDetailPhone.setText(data.getContactMobile());
                invoiceHistoryDetailAddress.setText(data.getContactAddress());

                // Only statuses 1 and 2 change the status view; any other value keeps the layout's
                // own text and the express row's layout visibility.
                if(data.getInvoiceStatus() == 1){
                    invoiceHistoryDetailStatus.setText("开票中");
                    invoiceHistoryDetailStatus.setTextColor(Color.parseColor("#F83B7D"));
                }else if(data.getInvoiceStatus() == 2){
                    invoiceHistoryDetailStatus.setText("已邮寄");
                    invoiceHistoryDetailStatus.setTextColor(Color.parseColor("#4E00FF"));
                    // Joins the express name and number with no separator, so name "Post" and
                    // number "123" show as "Post123".
                    invoiceHistoryDetailExpress.setText(String.format("%s%s",data.getExpressName(),data.getExpressNumber()));
                    invoiceHistoryDetailExpressLlt.setVisibility(View.VISIBLE);
                }
            }
        },new ThrowableAction());

    }


}
