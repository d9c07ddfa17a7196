/*
 * Binds FragSetMealUnionpayUpload's view fields to their views and routes clicks to its
 * onViewClicked. The constructor looks up each required view by id in source and assigns it to a
 * field of target. It also attaches debounced click listeners to the payment-type row and the
 * submit button. unbind nulls the fields and detaches both listeners, and it must run only once,
 * because a second call throws.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * T is the bound fragment type, and target holds it until unbind.
 */
public class FragSetMealUnionpayUpload_ViewBinding<T extends FragSetMealUnionpayUpload> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View payUnionpayUploadPopupDownView;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View payUnionpayUploadSubmitView;

  public FragSetMealUnionpayUpload_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong view type, so the layout
    // must contain every bound view.
    target.payUnionpayUploadText = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_upload_text, "field 'payUnionpayUploadText'", TextView.class);
    target.payUnionpayUploadArrow = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_upload_arrow, "field 'payUnionpayUploadArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_unionpay_upload_popupDown, "field 'payUnionpayUploadPopupDown' and method 'onViewClicked'");
    target.payUnionpayUploadPopupDown = Utils.castView(view, R.id.pay_unionpay_upload_popupDown, "field 'payUnionpayUploadPopupDown'", RelativeLayout.class);
    payUnionpayUploadPopupDownView = view;
    // The debouncing listener ignores rapid repeat clicks, which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payUnionpayUploadRecycler = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_upload_recycler, "field 'payUnionpayUploadRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_unionpay_upload_submit, "field 'payUnionpayUploadSubmit' and method 'onViewClicked'");
    target.payUnionpayUploadSubmit = Utils.castView(view, R.id.pay_unionpay_upload_submit, "field 'payUnionpayUploadSubmit'", Button.class);
    payUnionpayUploadSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payUnionpayUploadNameEdit = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_upload_name_edit, "field 'payUnionpayUploadNameEdit'", EditText.class);
    target.payUnionpayUploadPhoneEdit = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_upload_phone_edit, "field 'payUnionpayUploadPhoneEdit'", EditText.class);
    target.payUnionpayUploadBankEdit = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_upload_bank_edit, "field 'payUnionpayUploadBankEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payUnionpayUploadText = null;
    target.payUnionpayUploadArrow = null;
    target.payUnionpayUploadPopupDown = null;
    target.payUnionpayUploadRecycler = null;
    target.payUnionpayUploadSubmit = null;
    target.payUnionpayUploadNameEdit = null;
    target.payUnionpayUploadPhoneEdit = null;
    target.payUnionpayUploadBankEdit = null;

    // Detaching the listeners stops these views from keeping a reference to target.
    payUnionpayUploadPopupDownView.setOnClickListener(null);
    payUnionpayUploadPopupDownView = null;
    payUnionpayUploadSubmitView.setOnClickListener(null);
    payUnionpayUploadSubmitView = null;

    this.target = null;
  }
}
