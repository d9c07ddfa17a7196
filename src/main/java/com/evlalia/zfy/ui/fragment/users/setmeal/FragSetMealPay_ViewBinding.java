/*
 * Puts the views of the set-meal pay layout into the fields of a FragSetMealPay target and sends
 * clicks on seven of them to the target's single onClick. Each view is looked up by id in the
 * source view with Utils.findRequiredView or findRequiredViewAsType. These throw if a view is
 * missing or has the wrong class, so a layout that lacks any of these ids fails when the binding
 * is built. Each clickable view is also kept in a private field of its own, so unbind can still
 * detach its listener after the target's fields are cleared. The constructor binds once and unbind
 * undoes it once; a second unbind throws.
 */
package com.evlalia.zfy.ui.fragment.users.setmeal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.SmsRequestView;

public class FragSetMealPay_ViewBinding<T extends FragSetMealPay> implements Unbinder {
  /**
   * Holds the target until unbind, which sets it to null; that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each private View field below keeps one clickable view so that unbind can remove its listener.
   * They are set in the constructor and cleared in unbind in the same order.
   */
  private View view2131232712;

  private View view2131232719;

  private View view2131232722;

  private View view2131232686;

  private View view2131232694;

  private View view2131232713;

  private View view2131232707;

  /**
   * target is final because the anonymous listeners capture it. Every listener calls the same
   * target.onClick with the clicked view, so the target must tell the sources apart by the view's
   * id.
   */
  public FragSetMealPay_ViewBinding(final T target, View source) {
    this.target = target;

    // Each clickable element reuses this variable: it is found untyped, cast to the field's class,
    // stored in its private field and then given a listener.
    View view;
    target.setMealPayTitle = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_title, "field 'setMealPayTitle'", TextView.class);
    target.setMealPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_totalPrice, "field 'setMealPayTotalPrice'", TextView.class);
    target.setMealPayTitleNote = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_title_note, "field 'setMealPayTitleNote'", TextView.class);
    target.setMealPayTitleCycle = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_title_cycle, "field 'setMealPayTitleCycle'", TextView.class);
    target.setMealPayMerchantAdd = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_merchant_add, "field 'setMealPayMerchantAdd'", TextView.class);
    target.setMealPayMerchantName = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_merchant_name, "field 'setMealPayMerchantName'", TextView.class);
    target.setMealPayMerchantPhone = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_merchant_phone, "field 'setMealPayMerchantPhone'", TextView.class);
    target.setMealPayMerchantAddress = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_merchant_address, "field 'setMealPayMerchantAddress'", TextView.class);
    target.setMealPayMerchantLlt = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_merchant_llt, "field 'setMealPayMerchantLlt'", LinearLayout.class);
    target.setMealPayMerchantNext = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_merchant_next, "field 'setMealPayMerchantNext'", ImageView.class);
    // The description names both the field and onClick, so a failed lookup reports every binding
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.set_meal_pay_merchant_rlt, "field 'setMealPayMerchantRlt' and method 'onClick'");
    target.setMealPayMerchantRlt = Utils.castView(view, R.id.set_meal_pay_merchant_rlt, "field 'setMealPayMerchantRlt'", RelativeLayout.class);
    view2131232712 = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a quick double tap
    // reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two payment-type rows share the one onClick with the merchant row, so switching between
    // them is decided inside the target by view id.
    view = Utils.findRequiredView(source, R.id.set_meal_pay_type_alipay_rlt, "field 'setMealPayTypeAlipayRlt' and method 'onClick'");
    target.setMealPayTypeAlipayRlt = Utils.castView(view, R.id.set_meal_pay_type_alipay_rlt, "field 'setMealPayTypeAlipayRlt'", RelativeLayout.class);
    view2131232719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_meal_pay_type_wxpay_rlt, "field 'setMealPayTypeWxpayRlt' and method 'onClick'");
    target.setMealPayTypeWxpayRlt = Utils.castView(view, R.id.set_meal_pay_type_wxpay_rlt, "field 'setMealPayTypeWxpayRlt'", RelativeLayout.class);
    view2131232722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setMealPayTypeLlt = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_type_llt, "field 'setMealPayTypeLlt'", LinearLayout.class);
    target.setMealContractCheck = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_check, "field 'setMealContractCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_meal_contract_check_rlt, "field 'setMealContractCheckRlt' and method 'onClick'");
    target.setMealContractCheckRlt = Utils.castView(view, R.id.set_meal_contract_check_rlt, "field 'setMealContractCheckRlt'", RelativeLayout.class);
    view2131232686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_meal_contract_treaty, "field 'setMealContractTreaty' and method 'onClick'");
    target.setMealContractTreaty = Utils.castView(view, R.id.set_meal_contract_treaty, "field 'setMealContractTreaty'", TextView.class);
    view2131232694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button takes the same debounced path, which keeps a rapid double tap from calling
    // onClick twice for one submission.
    view = Utils.findRequiredView(source, R.id.set_meal_pay_submit, "field 'setMealPaySubmit' and method 'onClick'");
    target.setMealPaySubmit = Utils.castView(view, R.id.set_meal_pay_submit, "field 'setMealPaySubmit'", Button.class);
    view2131232713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setMealPayMerchantAuthCode = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_merchant_authCode, "field 'setMealPayMerchantAuthCode'", EditText.class);
    target.setMealPayMerchantAuthCodeRlt = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_merchant_authCode_rlt, "field 'setMealPayMerchantAuthCodeRlt'", RelativeLayout.class);
    // No class is requested here, so any view type carrying this id is accepted and assigned as a
    // plain View.
    target.setMealPayMerchantAuthCodeLine = Utils.findRequiredView(source, R.id.set_meal_pay_merchant_authCode_line, "field 'setMealPayMerchantAuthCodeLine'");
    view = Utils.findRequiredView(source, R.id.set_meal_pay_merchant_authCode_send, "field 'setMealPayMerchantAuthCodeSend' and method 'onClick'");
    // The cast fails at bind time if the view with this id is not a SmsRequestView.
    target.setMealPayMerchantAuthCodeSend = Utils.castView(view, R.id.set_meal_pay_merchant_authCode_send, "field 'setMealPayMerchantAuthCodeSend'", SmsRequestView.class);
    view2131232707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parentScrollView = Utils.findRequiredViewAsType(source, R.id.parent_scrollView, "field 'parentScrollView'", ScrollView.class);
    target.setMealPayTypeTv = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_type_tv, "field 'setMealPayTypeTv'", TextView.class);
    target.setMealContractCheckBottomLlt = Utils.findRequiredViewAsType(source, R.id.set_meal_contract_check_bottom_llt, "field 'setMealContractCheckBottomLlt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A copy is taken so the null check and the clearing below work on one reference; after a
    // first unbind this.target is null and the check throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears every field the constructor set on the target, so the target no longer holds
    // references to these views.
    target.setMealPayTitle = null;
    target.setMealPayTotalPrice = null;
    target.setMealPayTitleNote = null;
    target.setMealPayTitleCycle = null;
    target.setMealPayMerchantAdd = null;
    target.setMealPayMerchantName = null;
    target.setMealPayMerchantPhone = null;
    target.setMealPayMerchantAddress = null;
    target.setMealPayMerchantLlt = null;
    target.setMealPayMerchantNext = null;
    target.setMealPayMerchantRlt = null;
    target.setMealPayTypeAlipayRlt = null;
    target.setMealPayTypeWxpayRlt = null;
    target.setMealPayTypeLlt = null;
    target.setMealContractCheck = null;
    target.setMealContractCheckRlt = null;
    target.setMealContractTreaty = null;
    target.setMealPaySubmit = null;
    target.setMealPayMerchantAuthCode = null;
    target.setMealPayMerchantAuthCodeRlt = null;
    target.setMealPayMerchantAuthCodeLine = null;
    target.setMealPayMerchantAuthCodeSend = null;
    target.parentScrollView = null;
    target.setMealPayTypeTv = null;
    target.setMealContractCheckBottomLlt = null;

    // Listeners are removed through the saved private fields, because the target's own fields were
    // nulled above. Each listener captures the target, so removing it also drops the view's link
    // back to the target.
    view2131232712.setOnClickListener(null);
    view2131232712 = null;
    view2131232719.setOnClickListener(null);
    view2131232719 = null;
    view2131232722.setOnClickListener(null);
    view2131232722 = null;
    view2131232686.setOnClickListener(null);
    view2131232686 = null;
    view2131232694.setOnClickListener(null);
    view2131232694 = null;
    view2131232713.setOnClickListener(null);
    view2131232713 = null;
    view2131232707.setOnClickListener(null);
    view2131232707 = null;

    // Cleared last, so a later unbind call hits the null check and throws.
    this.target = null;
  }
}
