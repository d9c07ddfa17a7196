/*
 * Collects invoice header details in six text fields and saves them to the server for an order.
 * Submission is gated by afterTextChanged, which watches only the company name and tax number
 * fields and updates both isEditCompleted and the submit button's background. onViewClicked calls
 * onSubmitData only while that flag is true. A successful save returns RESULT_OK with the company
 * name under "mDatas" and finishes the host activity, and a SetMealBackEvent delivered on the main
 * thread finishes it too.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.InvoiceApply;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.EditTextDelete;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票申请
 */

public class FragInvoiceTitle extends BaseFragment implements TextWatcher {

    /**
     * These views are filled by FragInvoiceTitle_ViewBinding from the root view and nulled by its
     * unbind, so they are valid only between those two calls.
     */
    EditTextDelete invoiceCompanyNameEdit;
    EditTextDelete invoiceCompanyDutyEdit;
    EditTextDelete invoiceCompanyAddressEdit;
    EditTextDelete invoiceCompanyPhoneEdit;
    EditTextDelete invoiceBankEdit;
    EditTextDelete invoiceBankNoEdit;
    LinearLayout invoiceContentLlt;
    Button invoiceSubmit;

    /**
     * True only while the company name and tax number fields are both non-empty, as last computed
     * by afterTextChanged; it starts false, so submit does nothing until the user types.
     */
    private boolean isEditCompleted = false;

    /**
     * The view binding wires this as the debounced click handler of the submit button; a tap while
     * isEditCompleted is false is ignored without any message.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invoice_submit:
                if (isEditCompleted) {
                    onSubmitData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void init(View rootView) {
        // Only these two fields get the fragment as their watcher because they alone decide
        // whether submit is enabled; edits to the other four fields never re-run afterTextChanged.
        super.init(rootView);
        invoiceCompanyNameEdit.addTextChangedListener(this);
        invoiceCompanyDutyEdit.addTextChangedListener(this);
    }

    /**
     * Sends all six fields exactly as entered, with no trimming or checks beyond the two-field
     * gate, plus the order number that IntentUtils reads under "mIds" with an empty-string
     * default.
     */
    private void onSubmitData() {
        //保存发票抬头
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("bankCardNo", invoiceBankNoEdit.getText().toString());
        paramsUtil.put("bankName", invoiceBankEdit.getText().toString());
        paramsUtil.put("companyAddress", invoiceCompanyAddressEdit.getText().toString());
        paramsUtil.put("companyMobile", invoiceCompanyPhoneEdit.getText().toString());
        paramsUtil.put("companyName", invoiceCompanyNameEdit.getText().toString());
        paramsUtil.put("taxNo", invoiceCompanyDutyEdit.getText().toString());
        paramsUtil.put("orderNo", IntentUtils.get(this, "mIds", ""));
        ApiServiceUtils.provideUserService().saveOrderInvoice(paramsUtil.getBody())
                .compose(RxSchedulers.<InvoiceApply>io_main())
                .subscribe(new BaseAction<InvoiceApply>(getActivity()) {
                    // Both success callbacks end the same way: they return the company name to the
                    // caller under "mDatas" with RESULT_OK and close the host activity. Failures
                    // go to the ThrowableAction and leave the screen open.
                    @Override
                    public void onSuccessedCall(InvoiceApply invoiceApply, String msg) {
                        ToastUtils.showShort("保存成功");
                        Intent intent = new Intent();
                        intent.putExtra("mDatas",invoiceCompanyNameEdit.getText().toString());
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        // The base handling runs first, before the same result-and-finish steps as
                        // in onSuccessedCall.
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("保存成功");
                        Intent intent = new Intent();
                        intent.putExtra("mDatas",invoiceCompanyNameEdit.getText().toString());
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finish();
                    }
                },new ThrowableAction());
    }

    /**
     * Closes the host activity when a SetMealBackEvent reaches this fragment, on the main thread
     * as the annotation requests; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        activity.finish();
    }

    @Override
    public void	beforeTextChanged(CharSequence s, int start, int count, int after){

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){

    }

    @Override
    public void	afterTextChanged(Editable s){
        // Example: name "Acme" with an empty tax number gives the gray background and false;
        // typing one character into the tax number re-runs this check and switches to
        // login_btn_select and true.
        if(invoiceCompanyNameEdit.length()>0 && invoiceCompanyDutyEdit.length()>0){
            invoiceSubmit.setBackgroundResource(R.drawable.login_btn_select);
            isEditCompleted = true;
        }else{
            invoiceSubmit.setBackgroundResource(R.drawable.btn_gray_gray);
            isEditCompleted = false;
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_invoice_title;
    }
}
