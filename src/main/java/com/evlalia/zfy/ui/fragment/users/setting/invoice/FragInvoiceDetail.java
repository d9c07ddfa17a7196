/*
 * Shows one invoice record. `loadDatas` posts "id" and "invoiceType", taken from the "mIds" and
 * "mId2s" extras, to `searchByDetail`. It then copies the company, bank and contact values from
 * the returned `InvoiceDetailModel` into nine text views. The status view is set only for status 1
 * (invoicing in progress, pink) and status 2 (mailed, purple), and status 2 also reveals the
 * courier row. Any other status leaves the status and courier views as the layout defines them.
 * The views are bound by the binding class and must be set before the response arrives.
 */
package com.evlalia.zfy.ui.fragment.users.setting.invoice;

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

public class FragInvoiceDetail extends BaseFragment {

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

    @Override public int setFragmentId() {
        return R.layout.frag_invoice_history_detail;
    }

    @Override public void loadDatas() {
        super.loadDatas();
        ParamsUtil paramsUtil=new ParamsUtil();
        // Both values fall back to an empty string when the extra is absent.
        paramsUtil.put("id",IntentUtils.get(this,"mIds",""));
        paramsUtil.put("invoiceType",IntentUtils.get(this,"mId2s",""));
        ApiServiceUtils.provideUserService().searchByDetail(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<InvoiceDetailModel>(getActivity()) {
                    // The callback writes straight into the bound views, so it relies on the
                    // binding still being in place.
                    @Override public void onSuccessedCall(InvoiceDetailModel data, String message) {
                        invoiceHistoryDetailCompanyName.setText(data.getCompanyName());
                        invoiceHistoryDetailCompanyDuty.setText(data.getTaxNo());
                        invoiceHistoryDetailCompanyAddress.setText(data.getCompanyAddress());
                        invoiceHistoryDetailCompanyPhone.setText(data.getCompanyMobile());

                        invoiceHistoryDetailBank.setText(data.getBankName());
                        invoiceHistoryDetailBankNo.setText(data.getBankCardNo());
                        invoiceHistoryDetailContacts.setText(data.getContactName());
                        invoiceHistoryDetailPhone.setText(data.getContactMobile());
                        invoiceHistoryDetailAddress.setText(data.getContactAddress());

                        // The status is compared as an integer. Only 1 and 2 change the view, and
                        // there is no else branch.
                        if (data.getInvoiceStatus() == 1) {
                            invoiceHistoryDetailStatus.setText("开票中");
                            invoiceHistoryDetailStatus.setTextColor(Color.parseColor("#F83B7D"));
                        }else if (data.getInvoiceStatus() == 2) {
                            invoiceHistoryDetailStatus.setText("已邮寄");
                            invoiceHistoryDetailStatus.setTextColor(Color.parseColor("#4E00FF"));
                            // The courier name and tracking number are joined with no separator,
                            // so "X" and "123" give "X123". A null getter result appears as the
                            // text "null".
                            invoiceHistoryDetailExpress.setText(String.format("%s%s", data.getExpressName(), data
                                    .getExpressNumber()));
                            // Only status 2 shows the courier row; no branch hides it again.
                            invoiceHistoryDetailExpressLlt.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ThrowableAction());
    }
}
