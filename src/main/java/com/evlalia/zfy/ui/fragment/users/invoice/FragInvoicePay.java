/*
 * Collects an invoice title, a contact name, a phone and an address, plus a choice of Alipay or
 * WeChat Pay, and then opens the QR-code payment screen. The title row opens a title-picker screen
 * with request code 11. A successful result in onActivityResult shows the picked title and sets
 * isCompleted. The three edit boxes share this fragment as their TextWatcher, so afterTextChanged
 * keeps isEditCompleted current. Only when both flags are set does the submit button get its
 * active background and does onClick move on. A SetMealBackEvent delivered on the main thread
 * finishes the host activity.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：发票支付
 */
public class FragInvoicePay extends BaseFragment implements TextWatcher {

    /**
     * These view fields are filled by FragInvoicePay_ViewBinding and set back to null in its
     * unbind, so they are only usable between binding and unbinding.
     */
    TextView invoicePayAdd;
    TextView invoicePayCompany;
    RelativeLayout invoicePayTitleRlt;
    EditText invoicePayContactEdit;
    EditText invoicePayPhoneEdit;
    EditText invoicePayAddressEdit;
    RelativeLayout invoicePayTypeAlipayRlt;
    RelativeLayout invoicePayTypeWxpayRlt;
    LinearLayout invoicePayTypeLlt;
    Button invoicePaySubmit;

    //支付类型，0 支付宝  1微信  （默认支付宝）
    private int payType = 0;
    //发票抬头是否选择完成
    private boolean isCompleted = false;
    //编辑框是否输入完成
    private boolean isEditCompleted = false;

    @Override
    public int setFragmentId() {
        return R.layout.frag_invoice_pay;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // All three boxes report to this one listener, so an edit in any of them rechecks every
        // box in afterTextChanged.
        invoicePayPhoneEdit.addTextChangedListener(this);
        invoicePayContactEdit.addTextChangedListener(this);
        invoicePayAddressEdit.addTextChangedListener(this);
    }

    /**
     * 选择支付方式
     */
    private void selectPayType(int checkedId, int payType) {
        // The chosen type is stored first, then each RelativeLayout child of the type list is
        // visited; children of other types are skipped. A row whose id equals checkedId gets the
        // checked icon and every other row gets the unchecked one. For example, tapping the WeChat
        // row checks it and unchecks the Alipay row.
        this.payType = payType;
        int childCount = invoicePayTypeLlt.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = invoicePayTypeLlt.getChildAt(i);
            if (childAt instanceof RelativeLayout) {
                RelativeLayout childRlt = (RelativeLayout) childAt;
                // The cast depends on the layout putting an ImageView at index 1 of each row; any
                // other view type there throws ClassCastException.
                ImageView checkedIconImage = (ImageView) childRlt.getChildAt(1);
                if (checkedId == childRlt.getId()) {
                    checkedIconImage.setImageResource(R.mipmap.icon_pay_checked);
                } else {
                    checkedIconImage.setImageResource(R.mipmap.icon_pay_check);
                }
            }
        }
    }

    /**
     * FragInvoicePay_ViewBinding routes clicks on the title row, both pay-type rows and the submit
     * button here through debouncing listeners.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoice_pay_title_rlt:
                // onActivityResult matches request code 11 to read back the chosen title.
                JumpUtils.setTitleToSwitch(getActivity(), "发票抬头管理", FragInvoiceTitle.class, 11);
                break;
            case R.id.invoice_pay_type_alipay_rlt:
                selectPayType(view.getId(), 0);
                break;
            case R.id.invoice_pay_type_wxpay_rlt:
                selectPayType(view.getId(), 1);
                break;
            case R.id.invoice_pay_submit:
                // Submit does nothing until a title has been picked and all three boxes hold text;
                // the gray background is the only sign of this.
                if (!(isCompleted && isEditCompleted)) {
                    //未完成
                    return;
                }
                Bundle bundle = new Bundle();
                // FragInvoicePayQRCode reads the order number and the pay type under the same keys.
                bundle.putString("mIds", IntentUtils.get(this, "mIds", ""));
                // payType is 0 for Alipay and 1 for WeChat, as set by selectPayType.
                bundle.putInt("mTypes", payType);
                // The next screen's title follows the same choice: 0 gives the Alipay title, and
                // any other value gives the WeChat one.
                JumpUtils.setTitleWithDataSwitch(activity, payType == 0 ? "支付宝支付" : "微信支付", FragInvoicePayQRCode.class, bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK and a non-null Intent counts as a pick. A cancel
        // leaves isCompleted as it was, so a title picked earlier stays valid.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            isCompleted = true;
            invoicePayAdd.setVisibility(View.GONE);
            invoicePayCompany.setVisibility(View.VISIBLE);
            Bundle extras = data.getExtras();
            invoicePayCompany.setText(extras.getString("mDatas"));
            // The button state is set both here and in afterTextChanged, because either event can
            // be the one that completes the form.
            invoicePaySubmit.setBackgroundResource(isCompleted && isEditCompleted ? R.drawable.login_btn_select : R.drawable.btn_gray_gray);
        }
    }

    /**
     * FragInvoicePaySucceed posts SetMealBackEvent when it closes, so receiving it here closes
     * this form as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        //收到返回事件，关闭界面
        getActivity().finish();
    }

    /**
     * TextWatcher requires this callback and onTextChanged; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The changed text s is ignored and all three boxes are checked again, so clearing any one
        // box makes isEditCompleted false. Only length is tested, so text made only of spaces
        // counts as filled.
        isEditCompleted = (invoicePayContactEdit.length() > 0 && invoicePayPhoneEdit.length() > 0 && invoicePayAddressEdit.length() > 0) ? true : false;
        invoicePaySubmit.setBackgroundResource(isCompleted && isEditCompleted ? R.drawable.login_btn_select : R.drawable.btn_gray_gray);
    }
}
