/*
 * Binds the upload-succeeded screen's look-order view to the no-argument onViewClicked, keeping
 * the view so unbind can detach the listener. unbind then drops the target and throws if it is
 * called again.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragSetMealUnionpaySucceed_ViewBinding<T extends FragSetMealUnionpaySucceed> implements Unbinder {
  protected T target;

  private View view2131232409;

  public FragSetMealUnionpaySucceed_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_unionpay_look_order, "method 'onViewClicked'");
    view2131232409 = view;
    // Debouncing keeps a fast double tap from posting the back event and opening the order list
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131232409.setOnClickListener(null);
    view2131232409 = null;

    this.target = null;
  }
}
