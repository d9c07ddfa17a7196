/*
 * Binds FragLoginCode's three view fields by id and sends clicks on the send-value text to
 * onViewClicked through a debouncing listener. unbind reverses this: it nulls the fields, removes
 * the listener and drops the target, and a second call throws.
 */
package com.evlalia.zfy.ui.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gongw.VerifyCodeView;
import com.evlalia.zfy.R;

public class FragLoginCode_ViewBinding<T extends FragLoginCode> implements Unbinder {
  protected T target;

  private View loginCodeCodeViewSendValueView;

  public FragLoginCode_ViewBinding(final T target, View source) {
    this.target = target;

    target.loginCodeCodeView = Utils.findRequiredViewAsType(source, R.id.login_code_codeView, "field 'loginCodeCodeView'", VerifyCodeView.class);
    target.loginCodeCodeViewSend = Utils.findRequiredViewAsType(source, R.id.login_code_codeView_send, "field 'loginCodeCodeViewSend'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast to TextView.
    View view = Utils.findRequiredView(source, R.id.login_code_codeView_send_value, "field 'loginCodeCodeViewSendValue' and method 'onViewClicked'");
    target.loginCodeCodeViewSendValue = Utils.castView(view, R.id.login_code_codeView_send_value, "field 'loginCodeCodeViewSendValue'", TextView.class);
    // Kept so unbind can remove the click listener after the target's field has been nulled.
    loginCodeCodeViewSendValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so calling it again throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginCodeCodeView = null;
    target.loginCodeCodeViewSend = null;
    target.loginCodeCodeViewSendValue = null;

    loginCodeCodeViewSendValueView.setOnClickListener(null);
    loginCodeCodeViewSendValueView = null;

    this.target = null;
  }
}
