/*
 * Connects AuthInfoActivity to its layout: the constructor looks up each required view by ID in
 * source, stores it in the activity's package-visible fields, and attaches debounced click
 * listeners that forward to the activity's onClick. It keeps its own references to the three
 * clickable views so unbind can detach their listeners. unbind clears every field it set and the
 * target, so a second call throws.
 */
package com.evlalia.zfy.ui.fragment.users.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class AuthInfoActivity_ViewBinding<T extends AuthInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the activity's fields so unbind can still remove the listener after those
   * fields are cleared.
   */
  private View llBindBankClickView;

  private View llUnbindBankClickView;

  private View ivBackClickView;

  public AuthInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvRealName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdCard'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_bank, "field 'llBindBank' and method 'onClick'");
    target.llBindBank = view;
    llBindBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clBankInfo = Utils.findRequiredView(source, R.id.cl_bank_info, "field 'clBankInfo'");
    view = Utils.findRequiredView(source, R.id.ll_unbind_bank, "field 'llUnbindBank' and method 'onClick'");
    // Unlike llBindBank, which stays a plain View, this view is cast to TextView to match its
    // field type.
    target.llUnbindBank = Utils.castView(view, R.id.ll_unbind_bank, "field 'llUnbindBank'", TextView.class);
    llUnbindBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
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
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRealName = null;
    target.tvIdCard = null;
    target.tvName2 = null;
    target.tvBank = null;
    target.tvBankNumber = null;
    target.llBindBank = null;
    target.clBankInfo = null;
    target.llUnbindBank = null;

    // Removing the listeners drops the views' references back to the activity through target.
    llBindBankClickView.setOnClickListener(null);
    llBindBankClickView = null;
    llUnbindBankClickView.setOnClickListener(null);
    llUnbindBankClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;

    this.target = null;
  }
}
