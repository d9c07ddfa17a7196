/*
 * Routes clicks on FragAuthenticationSucceed's container and confirm button to its onClick. It
 * binds no fields, so the views are kept here only so that unbind can detach their listeners. A
 * second unbind throws.
 */
package com.evlalia.zfy.ui.fragment.designers.authentication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragAuthenticationSucceed_ViewBinding<T extends FragAuthenticationSucceed> implements Unbinder {
  protected T target;

  private View succeedLltView;

  private View loginSureBtnView;

  public FragAuthenticationSucceed_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without this id fails here. The quoted text appears only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.designer_authentication_succeed_llt, "method 'onClick'");
    succeedLltView = view;
    // Debouncing prevents a double tap from starting MainDesignerActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sure_btn, "method 'onClick'");
    loginSureBtnView = view;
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
    // Rejects a second unbind, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    succeedLltView.setOnClickListener(null);
    succeedLltView = null;
    loginSureBtnView.setOnClickListener(null);
    loginSureBtnView = null;

    this.target = null;
  }
}
