/*
 * Connects the views of FragSetMealPay's layout to the fragment's fields and sends their clicks to
 * its onClick, using ButterKnife helpers. The constructor looks up each view by id in the source
 * view, fails if one is missing or has the wrong type, and attaches a debouncing click listener to
 * nine of them. Those nine views are also kept in fields so that unbind can detach the listeners
 * before it clears every field. The constructor must run before the fragment touches its view
 * fields, and unbind may run only once.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * The type parameter lets the same binding serve FragSetMealPay or any subclass of it.
 */
public class FragSetMealPay_ViewBinding<T extends FragSetMealPay> implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Each clickable view is kept here so unbind can remove its listener. Four of them, the back,
     * treaty, check and apply views, have no matching field in the fragment.
     */
    private View view2131233474;
    private View view2131233477;
    private View view2131233476;
    private View view2131233471;
    private View view2131233468;
    private View view2131231027;
    private View view2131232694;
    private View view2131232686;
    private View view2131232687;

    public FragSetMealPay_ViewBinding(final T target, View source) {
        this.target = target;

        // Finds the view by id and casts it. The quoted description goes into the error raised
        // when the view is missing or of another type.
        target.wxPayTypeLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_type_llt, "field 'wxPayTypeLlt'", LinearLayout.class);
        target.wxPayTitle = Utils.findRequiredViewAsType(source, R.id.wx_pay_title, "field 'wxPayTitle'", TextView.class);
        target.wxPayNumber = Utils.findRequiredViewAsType(source, R.id.wx_pay_number, "field 'wxPayNumber'", TextView.class);
        target.wxPayDate = Utils.findRequiredViewAsType(source, R.id.wx_pay_date, "field 'wxPayDate'", TextView.class);
        target.wxPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.wx_pay_totalPrice, "field 'wxPayTotalPrice'", TextView.class);
        target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
        target.wxPayOldPrice = Utils.findRequiredViewAsType(source, R.id.wx_pay_oldPrice, "field 'wxPayOldPrice'", TextView.class);
        target.wxPayOldPriceLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_oldPrice_llt, "field 'wxPayOldPriceLlt'", LinearLayout.class);
        // One lookup serves both the field and the click listener. castView then checks the type
        // separately.
        view2131233474 = Utils.findRequiredView(source, R.id.wx_pay_type_alipay_rlt, "field 'wxPayTypeAlipayRlt' and method 'onClick'");
        target.wxPayTypeAlipayRlt = Utils.castView(view2131233474, R.id.wx_pay_type_alipay_rlt, "field 'wxPayTypeAlipayRlt'", RelativeLayout.class);
        // The debouncing listener drops repeated clicks delivered in the same main-thread pass, so
        // a quick double tap runs onClick only once.
        view2131233474.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131233477 = Utils.findRequiredView(source, R.id.wx_pay_type_wxpay_rlt, "field 'wxPayTypeWxpayRlt' and method 'onClick'");
        target.wxPayTypeWxpayRlt = Utils.castView(view2131233477, R.id.wx_pay_type_wxpay_rlt, "field 'wxPayTypeWxpayRlt'", RelativeLayout.class);
        view2131233477.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131233476 = Utils.findRequiredView(source, R.id.wx_pay_type_unionpay_rlt, "field 'wxPayTypeUnionpayRlt' and method 'onClick'");
        target.wxPayTypeUnionpayRlt = Utils.castView(view2131233476, R.id.wx_pay_type_unionpay_rlt, "field 'wxPayTypeUnionpayRlt'", RelativeLayout.class);
        view2131233476.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These contract views are required even when the section is hidden, so the layout has to
        // contain them for both page types.
        target.contractExtensionLlt = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_extension_llt, "field 'contractExtensionLlt'", LinearLayout.class);
        target.contractCheck = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_check, "field 'contractCheck'", ImageView.class);
        target.contractExtensionRecycler = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_extension_recycler, "field 'contractExtensionRecycler'", RecyclerView.class);
        target.contractExtensionApplyCount = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_extension_applyCount, "field 'contractExtensionApplyCount'", TextView.class);
        target.setMealContractName = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_name, "field 'setMealContractName'", TextView.class);
        target.wxPayInfoLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_info_llt, "field 'wxPayInfoLlt'", LinearLayout.class);
        view2131233471 = Utils.findRequiredView(source, R.id.wx_pay_title_right, "field 'wxPayTitleRight' and method 'onClick'");
        target.wxPayTitleRight = Utils.castView(view2131233471, R.id.wx_pay_title_right, "field 'wxPayTitleRight'", TextView.class);
        view2131233471.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131233468 = Utils.findRequiredView(source, R.id.wx_pay_submit, "field 'wxPaySubmit' and method 'onClick'");
        target.wxPaySubmit = Utils.castView(view2131233468, R.id.wx_pay_submit, "field 'wxPaySubmit'", Button.class);
        view2131233468.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is bound only for its click and has no field in the fragment.
        view2131231027 = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
        view2131231027.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131232694 = Utils.findRequiredView(source, R.id.set_meal_contract_treaty, "method 'onClick'");
        view2131232694.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131232686 = Utils.findRequiredView(source, R.id.set_meal_contract_check_rlt, "method 'onClick'");
        view2131232686.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131232687 = Utils.findRequiredView(source, R.id.set_meal_contract_extension_apply, "method 'onClick'");
        view2131232687.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local so the check and the clearing below use one value. A second
        // call finds it null and throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, the fragment's view fields are null, so code that runs later and uses them
        // fails with a NullPointerException.
        target.wxPayTypeLlt = null;
        target.wxPayTitle = null;
        target.wxPayNumber = null;
        target.wxPayDate = null;
        target.wxPayTotalPrice = null;
        target.commTitleEt = null;
        target.wxPayOldPrice = null;
        target.wxPayOldPriceLlt = null;
        target.wxPayTypeAlipayRlt = null;
        target.wxPayTypeWxpayRlt = null;
        target.wxPayTypeUnionpayRlt = null;
        target.contractExtensionLlt = null;
        target.contractCheck = null;
        target.contractExtensionRecycler = null;
        target.contractExtensionApplyCount = null;
        target.setMealContractName = null;
        target.wxPayInfoLlt = null;
        target.wxPayTitleRight = null;
        target.wxPaySubmit = null;

        // Each listener is removed first, because it holds target through the anonymous class, and
        // then the view reference is dropped.
        view2131233474.setOnClickListener(null);
        view2131233474 = null;
        view2131233477.setOnClickListener(null);
        view2131233477 = null;
        view2131233476.setOnClickListener(null);
        view2131233476 = null;
        view2131233471.setOnClickListener(null);
        view2131233471 = null;
        view2131233468.setOnClickListener(null);
        view2131233468 = null;
        view2131231027.setOnClickListener(null);
        view2131231027 = null;
        view2131232694.setOnClickListener(null);
        view2131232694 = null;
        view2131232686.setOnClickListener(null);
        view2131232686 = null;
        view2131232687.setOnClickListener(null);
        view2131232687 = null;

        // target is cleared last; that makes any later unbind call throw.
        this.target = null;
    }
}
