/*
 * Binds the QR payment fragment's views by id and routes clicks on its two buttons to
 * onViewClicked. The constructor assigns the target's view fields and installs debouncing click
 * listeners. unbind clears those fields and listeners so the fragment no longer holds the views.
 */
package com.evlalia.zfy.ui.fragment.users.setmeal;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragSetMealPayQRCode_ViewBinding<T extends FragSetMealPayQRCode> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept so unbind can remove their listeners.
   */
  private View setMealQrCodeSavePhoneView;

  private View setMealQrCodeAlreadyPayView;

  public FragSetMealPayQRCode_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout and these fields must stay in step.
    target.setMealQrCodeAmount = Utils.findRequiredViewAsType(source, R.id.set_meal_qrCode_amount, "field 'setMealQrCodeAmount'", TextView.class);
    target.setMealQrCodeNote = Utils.findRequiredViewAsType(source, R.id.set_meal_qrCode_note, "field 'setMealQrCodeNote'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.set_meal_qrCode_recycler, "field 'recyclerView'", RecyclerView.class);
    target.setMealQrCodeType1 = Utils.findRequiredViewAsType(source, R.id.set_meal_qrCode_type1, "field 'setMealQrCodeType1'", TextView.class);
    target.setMealQrCodeType2 = Utils.findRequiredViewAsType(source, R.id.set_meal_qrCode_type2, "field 'setMealQrCodeType2'", TextView.class);
    target.parentScrollView = Utils.findRequiredViewAsType(source, R.id.parent_scrollView, "field 'parentScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.set_meal_qrCode_savePhone, "method 'onViewClicked'");
    setMealQrCodeSavePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_meal_qrCode_alreadyPay, "method 'onViewClicked'");
    setMealQrCodeAlreadyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setMealQrCodeAmount = null;
    target.setMealQrCodeNote = null;
    target.recyclerView = null;
    target.setMealQrCodeType1 = null;
    target.setMealQrCodeType2 = null;
    target.parentScrollView = null;

    setMealQrCodeSavePhoneView.setOnClickListener(null);
    setMealQrCodeSavePhoneView = null;
    setMealQrCodeAlreadyPayView.setOnClickListener(null);
    setMealQrCodeAlreadyPayView = null;

    this.target = null;
  }
}
