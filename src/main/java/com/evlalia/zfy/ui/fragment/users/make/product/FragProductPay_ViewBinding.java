/*
 * Connects FragProductPay's view fields to the inflated layout and routes clicks to its onClick.
 * The constructor looks up each required view by id in source and assigns it to the target field.
 * For each clickable id it installs a DebouncingOnClickListener that forwards to target.onClick,
 * and keeps the view in a private field. unbind reverses all of this: it clears the target's
 * fields, detaches every listener and drops the target, and a second call throws.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.SmsRequestView;

public class FragProductPay_ViewBinding<T extends FragProductPay> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners; most of these clickable views have no
   * field in the target.
   */
  private View btPayView;

  private View tvPayDepositView;

  private View tvPayFullPaymentView;

  private View tvModeAliView;

  private View tvModeWechatView;

  private View llAgreementView;

  private View tvPayAgreementView;

  private View tvProductionAgreementView;

  public FragProductPay_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the description string naming the field, when the id is
    // absent or the view has another type. A layout missing any of these ids therefore fails at
    // bind time.
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'tvGoodsSku'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivPayDeposit = Utils.findRequiredViewAsType(source, R.id.iv_pay_deposit, "field 'ivPayDeposit'", ImageView.class);
    target.ivPayFullPayment = Utils.findRequiredViewAsType(source, R.id.iv_pay_full_payment, "field 'ivPayFullPayment'", ImageView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
    target.tvDesignAmount = Utils.findRequiredViewAsType(source, R.id.tv_design_amount, "field 'tvDesignAmount'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.ivPayModeAli = Utils.findRequiredViewAsType(source, R.id.iv_pay_mode_ali, "field 'ivPayModeAli'", ImageView.class);
    target.ivPayModeWechat = Utils.findRequiredViewAsType(source, R.id.iv_pay_mode_wechat, "field 'ivPayModeWechat'", ImageView.class);
    target.ivAgreementChecked = Utils.findRequiredViewAsType(source, R.id.iv_agreement_checked, "field 'ivAgreementChecked'", ImageView.class);
    // One local is reused for each clickable view; each lookup is copied into its own field before
    // the next reassignment.
    View view;
    // bt_pay is both a bound field and a click source, so it is stored in target.btPay and also in
    // btPayView.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = view;
    btPayView = view;
    // Every listener passes the clicked view to the same target.onClick, which dispatches on the
    // view id. The debouncing base class drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    target.sendAuthCode = Utils.findRequiredViewAsType(source, R.id.send_authCode, "field 'sendAuthCode'", SmsRequestView.class);
    target.rltAuthCode = Utils.findRequiredViewAsType(source, R.id.rlt_authCode, "field 'rltAuthCode'", RelativeLayout.class);
    target.parentScrollView = Utils.findRequiredViewAsType(source, R.id.parent_scrollView, "field 'parentScrollView'", ScrollView.class);
    // Clicks only: the fragment has no field for this id, so the view is reachable only through
    // tvPayDepositView.
    view = Utils.findRequiredView(source, R.id.tv_pay_deposit, "method 'onClick'");
    tvPayDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_full_payment, "method 'onClick'");
    tvPayFullPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode_ali, "method 'onClick'");
    tvModeAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode_wechat, "method 'onClick'");
    tvModeWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "method 'onClick'");
    tvPayAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_production_agreement, "method 'onClick'");
    tvProductionAgreementView = view;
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
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment outlive its view hierarchy without holding those
    // views.
    target.tvGoodsNumber = null;
    target.tvGoodsInfo = null;
    target.tvGoodsSku = null;
    target.tvCount = null;
    target.ivPayDeposit = null;
    target.ivPayFullPayment = null;
    target.tvGoodsAmount = null;
    target.tvDesignAmount = null;
    target.tvTax = null;
    target.tvFreight = null;
    target.tvServiceFee = null;
    target.tvTotalAmount = null;
    target.ivPayModeAli = null;
    target.ivPayModeWechat = null;
    target.ivAgreementChecked = null;
    target.btPay = null;
    target.etAuthCode = null;
    target.sendAuthCode = null;
    target.rltAuthCode = null;
    target.parentScrollView = null;

    // The listeners capture target, so detaching them keeps the views from holding the fragment;
    // each view field is then dropped.
    btPayView.setOnClickListener(null);
    btPayView = null;
    tvPayDepositView.setOnClickListener(null);
    tvPayDepositView = null;
    tvPayFullPaymentView.setOnClickListener(null);
    tvPayFullPaymentView = null;
    tvModeAliView.setOnClickListener(null);
    tvModeAliView = null;
    tvModeWechatView.setOnClickListener(null);
    tvModeWechatView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    tvPayAgreementView.setOnClickListener(null);
    tvPayAgreementView = null;
    tvProductionAgreementView.setOnClickListener(null);
    tvProductionAgreementView = null;

    // Cleared last; this is what the null check above detects on a repeated call.
    this.target = null;
  }
}
