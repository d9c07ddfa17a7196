/*
 * Stores the contract screen's WebView and loading indicator from the layout into the fragment.
 * unbind nulls both fields and may run only once.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragWithdrawContract_ViewBinding<T extends FragWithdrawContract> implements Unbinder {
  protected T target;

  public FragWithdrawContract_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebView'", WebView.class);
    target.pbLoading = Utils.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.pbLoading = null;

    this.target = null;
  }
}
