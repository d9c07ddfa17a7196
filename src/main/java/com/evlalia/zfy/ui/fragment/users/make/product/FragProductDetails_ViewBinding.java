/*
 * Binds FragProductDetails's display views and five click targets to the inflated layout by id.
 * Each click target forwards to the fragment's single onViewClicked. It implements Unbinder
 * directly, so it keeps target itself rather than relying on a parent binding. Views that are both
 * a field and a click target are looked up once with findRequiredView and then cast, so a single
 * object serves both roles. unbind must follow construction exactly once: it nulls every field set
 * here and removes listeners from the saved click views. It then clears target, so a second call
 * throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragProductDetails_ViewBinding<T extends FragProductDetails> implements Unbinder {
  /**
   * Stays non-null from construction until the end of unbind; null marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Each saved view exists only so that unbind can remove its listener, including the details
   * title, which has no field on the fragment.
   */
  private View statusButtonView;

  private View addressLayoutView;

  private View applyBillingView;

  private View comprehensiveView;

  private View detailsTitleView;

  public FragProductDetails_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with a message naming the field, rather
    // than later in the fragment.
    target.mIvStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'mIvStatusIcon'", ImageView.class);
    target.mTvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'mTvStatusText'", TextView.class);
    View view;
    // The description names both the field and the method, so a lookup failure reports both uses.
    // castView then checks the type of the same view that receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_status_button, "field 'mIvStatusButton' and method 'onViewClicked'");
    target.mIvStatusButton = Utils.castView(view, R.id.iv_status_button, "field 'mIvStatusButton'", ImageView.class);
    statusButtonView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before doClick forwards the clicked
    // view. onViewClicked must therefore switch on the view id to tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The whole address container is a click target, so taps anywhere in it reach onViewClicked
    // with this container's id, not the id of an inner view.
    view = Utils.findRequiredView(source, R.id.cl_address_layout, "field 'mClAddressLayout' and method 'onViewClicked'");
    target.mClAddressLayout = Utils.castView(view, R.id.cl_address_layout, "field 'mClAddressLayout'", ConstraintLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here to the payment layouts are display-only: they get no listener, so unbind
    // only has to null their fields.
    target.mIvAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_address_icon, "field 'mIvAddressIcon'", ImageView.class);
    target.mTvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'mTvConsignee'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvAddAddress = Utils.findRequiredViewAsType(source, R.id.iv_add_address, "field 'mIvAddAddress'", ImageView.class);
    target.mTvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'mTvAddAddress'", TextView.class);
    target.mTvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'mTvCurrentProgress'", TextView.class);
    target.mTvSingleNumber = Utils.findRequiredViewAsType(source, R.id.tv_single_number, "field 'mTvSingleNumber'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvCategorySize = Utils.findRequiredViewAsType(source, R.id.tv_category_size, "field 'mTvCategorySize'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'mTvCreationTime'", TextView.class);
    // Each title and its value are separate fields, so the fragment can set either one on its own.
    target.mTvDepositTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_time_title, "field 'mTvDepositTimeTitle'", TextView.class);
    target.mTvDepositTime = Utils.findRequiredViewAsType(source, R.id.tv_deposit_time, "field 'mTvDepositTime'", TextView.class);
    target.mTvPaymentTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_time_title, "field 'mTvPaymentTimeTitle'", TextView.class);
    target.mTvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'mTvPaymentTime'", TextView.class);
    target.mTvFullPaymentTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_full_payment_time_title, "field 'mTvFullPaymentTimeTitle'", TextView.class);
    target.mTvFullPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_full_payment_time, "field 'mTvFullPaymentTime'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvTaxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'mTvTaxes'", TextView.class);
    target.mTvServiceChargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_title, "field 'mTvServiceChargeTitle'", TextView.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'mTvServiceCharge'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
    target.mTvDepositPaidTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_paid_title, "field 'mTvDepositPaidTitle'", TextView.class);
    target.mTvDepositPaid = Utils.findRequiredViewAsType(source, R.id.tv_deposit_paid, "field 'mTvDepositPaid'", TextView.class);
    // The container is bound as a ConstraintLayout as well as its two text views, so the fragment
    // can reach the whole row and not just its texts.
    target.mClDepositPaidLayout = Utils.findRequiredViewAsType(source, R.id.cl_deposit_paid_layout, "field 'mClDepositPaidLayout'", ConstraintLayout.class);
    target.mTvFinalPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_final_payment_title, "field 'mTvFinalPaymentTitle'", TextView.class);
    target.mTvFinalPayment = Utils.findRequiredViewAsType(source, R.id.tv_final_payment, "field 'mTvFinalPayment'", TextView.class);
    target.mClFinalPaymentLayout = Utils.findRequiredViewAsType(source, R.id.cl_final_payment_layout, "field 'mClFinalPaymentLayout'", ConstraintLayout.class);
    target.mTvFullAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_full_amount_title, "field 'mTvFullAmountTitle'", TextView.class);
    target.mTvFullAmount = Utils.findRequiredViewAsType(source, R.id.tv_full_amount, "field 'mTvFullAmount'", TextView.class);
    target.mClFullAmountLayout = Utils.findRequiredViewAsType(source, R.id.cl_full_amount_layout, "field 'mClFullAmountLayout'", ConstraintLayout.class);
    // This uses the same lookup-then-cast pattern as the status button, with the cast checked
    // against Button.
    view = Utils.findRequiredView(source, R.id.btn_apply_billing, "field 'mBtnApplyBilling' and method 'onViewClicked'");
    target.mBtnApplyBilling = Utils.castView(view, R.id.btn_apply_billing, "field 'mBtnApplyBilling'", Button.class);
    applyBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comprehensive, "field 'mBtnComprehensive' and method 'onViewClicked'");
    target.mBtnComprehensive = Utils.castView(view, R.id.btn_comprehensive, "field 'mBtnComprehensive'", Button.class);
    comprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the only click target without a fragment field, and the description mentions only
    // the method. detailsTitleView is its only reference, so unbind can still detach it.
    view = Utils.findRequiredView(source, R.id.tv_details_title, "method 'onViewClicked'");
    detailsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here with a clear message, before any of the cleared views below are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so the fragment keeps no views from
    // the layout after unbind.
    target.mIvStatusIcon = null;
    target.mTvStatusText = null;
    target.mIvStatusButton = null;
    target.mClAddressLayout = null;
    target.mIvAddressIcon = null;
    target.mTvConsignee = null;
    target.mTvTel = null;
    target.mTvAddress = null;
    target.mIvAddAddress = null;
    target.mTvAddAddress = null;
    target.mTvCurrentProgress = null;
    target.mTvSingleNumber = null;
    target.mTvCategory = null;
    target.mTvCategorySize = null;
    target.mTvNumber = null;
    target.mTvCreationTime = null;
    target.mTvDepositTimeTitle = null;
    target.mTvDepositTime = null;
    target.mTvPaymentTimeTitle = null;
    target.mTvPaymentTime = null;
    target.mTvFullPaymentTimeTitle = null;
    target.mTvFullPaymentTime = null;
    target.mTvOrderAmount = null;
    target.mTvAmount = null;
    target.mTvTaxes = null;
    target.mTvServiceChargeTitle = null;
    target.mTvServiceCharge = null;
    target.mTvFreight = null;
    target.mTvCharge = null;
    target.mTvDepositPaidTitle = null;
    target.mTvDepositPaid = null;
    target.mClDepositPaidLayout = null;
    target.mTvFinalPaymentTitle = null;
    target.mTvFinalPayment = null;
    target.mClFinalPaymentLayout = null;
    target.mTvFullAmountTitle = null;
    target.mTvFullAmount = null;
    target.mClFullAmountLayout = null;
    target.mBtnApplyBilling = null;
    target.mBtnComprehensive = null;

    // The listeners capture target, so removing them breaks the path from the saved views back to
    // the fragment; each saved reference is then dropped.
    statusButtonView.setOnClickListener(null);
    statusButtonView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    applyBillingView.setOnClickListener(null);
    applyBillingView = null;
    comprehensiveView.setOnClickListener(null);
    comprehensiveView = null;
    detailsTitleView.setOnClickListener(null);
    detailsTitleView = null;

    // Cleared last, so the guard at the top of unbind rejects any later call.
    this.target = null;
  }
}
