/*
 * Connects FragBindBankCard to its inflated layout. The constructor looks up the name, card and
 * phone views and the submit button, then attaches debounced click listeners to the submit button
 * and the close area; both listeners call the fragment's onClick. unbind reverses this by nulling
 * the fragment's view fields, removing both listeners and dropping the target, so a second unbind
 * throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragBindBankCard_ViewBinding<T extends FragBindBankCard> implements Unbinder {
  protected T target;

  /**
   * Submit button view, kept so unbind can detach its listener.
   */
  private View view2131230880;

  /**
   * Close area view, kept for the same reason.
   */
  private View view2131232504;

  public FragBindBankCard_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Looked up as a plain View first because it is both cast into a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    view2131232504 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.etBankCard = null;
    target.etPhone = null;
    target.btSubmit = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232504.setOnClickListener(null);
    view2131232504 = null;

    this.target = null;
  }
}
