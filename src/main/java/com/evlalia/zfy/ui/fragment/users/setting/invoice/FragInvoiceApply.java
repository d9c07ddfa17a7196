/*
 * Invoice request form. Nine text fields share one watcher, and `afterTextChanged` turns the
 * submit button active only while all nine are non-empty. A submit click then asks for
 * confirmation and posts the fields, together with the order number and invoice type, to
 * `saveOrderInvoice`. On success, type "1" shows a toast, posts an `InvoiceEvent` and finishes the
 * activity. Any other type opens `InvoicePayActivity` with the returned `InvoiceApply`. The view
 * fields are filled by the binding class and must be set before `init` attaches the watchers.
 */
package com.evlalia.zfy.ui.fragment.users.setting.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.KeyboardUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.InvoiceEvent;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.InvoiceApply;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.EditTextDelete;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragInvoiceApply extends BaseFragment implements TextWatcher{

    EditTextDelete invoiceCompanyNameEdit;
    EditTextDelete invoiceCompanyDutyEdit;
    EditTextDelete invoiceCompanyAddressEdit;
    EditTextDelete invoiceCompanyPhoneEdit;
    EditTextDelete invoiceBankEdit;
    EditTextDelete invoiceBankNoEdit;
    EditTextDelete invoiceContactsEdit;
    EditTextDelete invoicePhoneEdit;
    EditTextDelete invoiceAddressEdit;
    LinearLayout invoiceContentLlt;
    Button invoiceSubmit;

    /**
     * Holds the invoice type read in `init`. It is sent with the request and compared with "1" to
     * choose between finishing directly and opening the payment screen.
     */
    private String invoiceType;
    /**
     * This is the gate for submitting, kept in step by `afterTextChanged`. It starts false, so a
     * submit click does nothing until every field has text.
     */
    private boolean isEditCompleted=false;
    @Override public int setFragmentId() {
        return R.layout.frag_invoice_apply;
    }

    @Override public void init(View view) {
        super.init(view);
        // The type comes from the "mTypes" extra, with "0" passed as the fallback.
        invoiceType = IntentUtils.get(this,"mTypes","0");
        if (invoiceType.equals("1")) {
            // Only type "1" relabels the button, to "Submit application". Other types keep the
            // layout's label.
            invoiceSubmit.setText("提交申请");
        }
        // The same watcher (`this`) is attached to all nine fields, so an edit in any of them
        // re-runs the full check.
        invoiceCompanyNameEdit.addTextChangedListener(this);
        invoiceCompanyDutyEdit.addTextChangedListener(this);
        invoiceCompanyAddressEdit.addTextChangedListener(this);
        invoiceCompanyPhoneEdit.addTextChangedListener(this);
        invoiceBankEdit.addTextChangedListener(this);
        invoiceBankNoEdit.addTextChangedListener(this);
        invoiceContactsEdit.addTextChangedListener(this);
        invoicePhoneEdit.addTextChangedListener(this);
        invoiceAddressEdit.addTextChangedListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invoice_submit:
                // A click on an incomplete form is dropped silently. The grey button background is
                // the only sign of this.
                if (isEditCompleted){
                    onSubmit();
                }
                break;
        }
    }

    private void onSubmit() {
        // The soft keyboard is hidden before the confirmation popup, which asks whether the
        // information is correct with yes/no choices. The lambda passed to the popup is what sends
        // the data.
        KeyboardUtils.hideSoftInput(activity);
        CommonPopupWindow.setOnClickListener(getContext(), "提示", "确认信息无误？", "是", "否", view -> {
            //提交申请
            onSubmitData();
        });
    }

    private void onSubmitData() {
        // Values are sent exactly as typed, with no trimming or format checks. Only non-emptiness
        // is enforced, in `afterTextChanged`.
        ParamsUtil paramsUtil=new ParamsUtil();
        paramsUtil.put("bankCardNo",invoiceBankNoEdit.getText().toString());
        paramsUtil.put("bankName",invoiceBankEdit.getText().toString());
        paramsUtil.put("companyAddress",invoiceCompanyAddressEdit.getText().toString());
        paramsUtil.put("companyMobile",invoiceCompanyPhoneEdit.getText().toString());
        paramsUtil.put("companyName",invoiceCompanyNameEdit.getText().toString());
        paramsUtil.put("contactAddress",invoiceAddressEdit.getText().toString());
        paramsUtil.put("contactMobile",invoicePhoneEdit.getText().toString());
        paramsUtil.put("contactName",invoiceContactsEdit.getText().toString());
        paramsUtil.put("taxNo",invoiceCompanyDutyEdit.getText().toString());
        // The order number comes from the "mIds" extra, with an empty string passed as the
        // fallback.
        paramsUtil.put("orderNo",IntentUtils.get(this,"mIds",""));
        paramsUtil.put("invoiceType",invoiceType);
        ApiServiceUtils.provideUserService().saveOrderInvoice(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<InvoiceApply>(getActivity()) {
                    @Override public void onSuccessedCall(InvoiceApply data, String message) {
                        // Any type other than "1", including the default "0", goes to the payment
                        // screen carrying the server's response. The response is wrapped in a
                        // `Bundle` under "mDatas", and that bundle is itself stored under
                        // "mDatas".
                        if (!invoiceType.equals("1")) {
                            Intent intent=new Intent(getActivity(), InvoicePayActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("mDatas",data);
                            intent.putExtra("mDatas",bundle);
                            activity.startActivity(intent);
                        }else {
                            // On type "1" the user sees "Application successful". The
                            // `InvoiceEvent` is posted on the default EventBus before the activity
                            // closes.
                            ToastUtils.showLong("申请成功");
                            EventBus.getDefault().post(new InvoiceEvent());
                            getActivity().finish();
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * Any `SetMealBackEvent` closes the host activity, on the main thread as the annotation
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void updateDataList(SetMealBackEvent event) {
        activity.finish();
    }

    /**
     * This method and `onTextChanged` are empty; only the state after an edit matters.
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
        // The check reads all nine fields rather than just `s`, so it is correct whichever field
        // changed. For example, if eight fields are filled and the ninth is cleared to length 0,
        // the button turns grey and the flag becomes false.
        if (invoiceCompanyNameEdit.length()>0&&invoiceCompanyDutyEdit.length()>0&&invoiceCompanyAddressEdit.length()>0
                &&invoiceCompanyPhoneEdit.length()>0&&invoiceBankEdit.length()>0&&invoiceBankNoEdit.length()>0
                &&invoiceContactsEdit.length()>0&&invoicePhoneEdit.length()>0&&invoiceAddressEdit.length()>0){
            invoiceSubmit.setBackgroundResource(R.drawable.login_btn_select);
            isEditCompleted=true;
        }else {
            invoiceSubmit.setBackgroundResource(R.drawable.btn_gray_gray);
            isEditCompleted=false;
        }
    }
}
