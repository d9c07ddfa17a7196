/*
 * Looks up SetMealPayActivity's views under a source view, writes them into the activity's fields
 * and attaches click listeners, then undoes all of that in unbind. The constructor is the only
 * place listeners are added, and each one forwards to the single target.onClick. Each clickable
 * view is also kept in a view2131... field, so unbind can detach its listener even when the target
 * has no field for it. Calling unbind twice throws, because the first call drops target.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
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
 * Binds SetMealPayActivity's views (the layout and ids of FragSetMealPay) and sends its clicks to
 * onClick.
 */
public class SetMealPayActivity_ViewBinding<T extends SetMealPayActivity> implements Unbinder {
  /**
   * Held so unbind can reach the fields it wrote; it is null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * The nine view2131... fields keep every view that got a listener: four that are also target
   * fields and five bound only for the click.
   */
  private View view2131362204;

  private View view2131362175;

  private View view2131362174;

  private View view2131362176;

  private View view2131362141;

  private View view2131362207;

  private View view2131362208;

  private View view2131362206;

  private View view2131362179;

  /**
   * target is final because the anonymous listeners below capture it. Each lookup throws an
   * exception naming the quoted field or method if the id is missing or, for the typed lookups, if
   * the view has another class, so a layout change shows up here rather than as a null later.
   */
  public SetMealPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fields are written directly on target, so they must stay non-private and have a type that
    // the bound view class fits.
    target.wxPayTitle = Utils.findRequiredViewAsType(source, R.id.wx_pay_title, "field 'wxPayTitle'", TextView.class);
    target.wxPayNumber = Utils.findRequiredViewAsType(source, R.id.wx_pay_number, "field 'wxPayNumber'", TextView.class);
    target.wxPayDate = Utils.findRequiredViewAsType(source, R.id.wx_pay_date, "field 'wxPayDate'", TextView.class);
    target.wxPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.wx_pay_totalPrice, "field 'wxPayTotalPrice'", TextView.class);
    target.wxPayOldPrice = Utils.findRequiredViewAsType(source, R.id.wx_pay_oldPrice, "field 'wxPayOldPrice'", TextView.class);
    target.wxPayOldPriceLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_oldPrice_llt, "field 'wxPayOldPriceLlt'", LinearLayout.class);
    target.wxPayInfoLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_info_llt, "field 'wxPayInfoLlt'", LinearLayout.class);
    target.wxPayTypeLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_type_llt, "field 'wxPayTypeLlt'", LinearLayout.class);
    // One local is reused for each clickable view: it is cast into the target field where there is
    // one, saved in its view2131... field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.wx_pay_title_right, "field 'wxPayTitleRight' and method 'onClick'");
    target.wxPayTitleRight = Utils.castView(view, R.id.wx_pay_title_right, "field 'wxPayTitleRight'", TextView.class);
    view2131362204 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before it has
    // re-enabled clicks after the previous one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine views call this same method, so onClick can tell them apart only by the view p0
        // it receives.
        target.onClick(p0);
      }
    });
    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    target.setMealContractName = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_name, "field 'setMealContractName'", TextView.class);
    // The three wx_pay_type_*_rlt rows are each both a field and a click source, so the activity
    // can change them and also react to a tap.
    view = Utils.findRequiredView(source, R.id.wx_pay_type_wxpay_rlt, "field 'wxPayTypeWxpayRlt' and method 'onClick'");
    target.wxPayTypeWxpayRlt = Utils.castView(view, R.id.wx_pay_type_wxpay_rlt, "field 'wxPayTypeWxpayRlt'", RelativeLayout.class);
    view2131362175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_type_alipay_rlt, "field 'wxPayTypeAlipayRlt' and method 'onClick'");
    target.wxPayTypeAlipayRlt = Utils.castView(view, R.id.wx_pay_type_alipay_rlt, "field 'wxPayTypeAlipayRlt'", RelativeLayout.class);
    view2131362174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_type_unionpay_rlt, "field 'wxPayTypeUnionpayRlt' and method 'onClick'");
    target.wxPayTypeUnionpayRlt = Utils.castView(view, R.id.wx_pay_type_unionpay_rlt, "field 'wxPayTypeUnionpayRlt'", RelativeLayout.class);
    view2131362176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // contractCheck gets no listener; the click for it is on set_meal_contract_check_rlt, a
    // separate view bound further down.
    target.contractCheck = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_check, "field 'contractCheck'", ImageView.class);
    target.contractExtensionLlt = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_extension_llt, "field 'contractExtensionLlt'", LinearLayout.class);
    target.contractExtensionApplyCount = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_extension_applyCount, "field 'contractExtensionApplyCount'", TextView.class);
    target.contractExtensionRecycler = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_extension_recycler, "field 'contractExtensionRecycler'", RecyclerView.class);
    // From here on the views are bound for clicks only, with no target field, so the view2131...
    // fields are the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
    view2131362141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_meal_contract_extension_apply, "method 'onClick'");
    view2131362207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_meal_contract_look, "method 'onClick'");
    view2131362208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_meal_contract_check_rlt, "method 'onClick'");
    view2131362206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_submit, "method 'onClick'");
    view2131362179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 18 fields the constructor wrote are nulled, so the activity holds no views after
    // unbinding.
    target.wxPayTitle = null;
    target.wxPayNumber = null;
    target.wxPayDate = null;
    target.wxPayTotalPrice = null;
    target.wxPayOldPrice = null;
    target.wxPayOldPriceLlt = null;
    target.wxPayInfoLlt = null;
    target.wxPayTypeLlt = null;
    target.wxPayTitleRight = null;
    target.commTitleEt = null;
    target.setMealContractName = null;
    target.wxPayTypeWxpayRlt = null;
    target.wxPayTypeAlipayRlt = null;
    target.wxPayTypeUnionpayRlt = null;
    target.contractCheck = null;
    target.contractExtensionLlt = null;
    target.contractExtensionApplyCount = null;
    target.contractExtensionRecycler = null;

    // Removing each listener breaks the link from the view back to target through the captured
    // final variable; the field is nulled afterwards.
    view2131362204.setOnClickListener(null);
    view2131362204 = null;
    view2131362175.setOnClickListener(null);
    view2131362175 = null;
    view2131362174.setOnClickListener(null);
    view2131362174 = null;
    view2131362176.setOnClickListener(null);
    view2131362176 = null;
    view2131362141.setOnClickListener(null);
    view2131362141 = null;
    view2131362207.setOnClickListener(null);
    view2131362207 = null;
    view2131362208.setOnClickListener(null);
    view2131362208 = null;
    view2131362206.setOnClickListener(null);
    view2131362206 = null;
    view2131362179.setOnClickListener(null);
    view2131362179 = null;

    this.target = null;
  }
}
