/*
 * Looks up the pay-succeed countdown TextView for FragInvoicePaySucceed on construction and
 * releases it on unbind.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * Binds the countdown text of FragInvoicePaySucceed.
 */
public class FragInvoicePaySucceed_ViewBinding<T extends FragInvoicePaySucceed> implements Unbinder {
  protected T target;

  public FragInvoicePaySucceed_ViewBinding(T target, View source) {
    this.target = target;

    // Uses the set_meal_pay_succeed_countdown id; construction fails if that view is absent or is
    // not a TextView.
    target.setMealPaySucceedCountdown = Utils.findRequiredViewAsType(source, R.id.set_meal_pay_succeed_countdown, "field 'setMealPaySucceedCountdown'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setMealPaySucceedCountdown = null;

    this.target = null;
  }
}
