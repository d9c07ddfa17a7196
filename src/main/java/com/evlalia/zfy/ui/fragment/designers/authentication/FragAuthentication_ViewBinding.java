/*
 * Binds FragAuthentication's title text field and routes clicks on the back arrow and the next
 * button to the fragment's onClick. The constructor finds each view by id and fails if one is
 * missing. unbind clears mTitleRight, detaches both listeners and drops target, and a second call
 * throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.designers.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragAuthentication_ViewBinding<T extends FragAuthentication> implements Unbinder {
  protected T target;

  private View commTitleBackView;

  private View nextBtnView;

  public FragAuthentication_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mTitleRight must be assigned here before the fragment's init calls initHeader, which uses
    // it.
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.comm_title_right, "field 'mTitleRight'", TextView.class);
    // The back arrow is bound for clicks only, because the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
    commTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Debouncing keeps a rapid double tap from opening AuthenticationPayActivity twice.
    view = Utils.findRequiredView(source, R.id.designer_authentication_next_btn, "method 'onClick'");
    nextBtnView = view;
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

    target.mTitleRight = null;

    // Detaching the listeners drops the references that the anonymous classes hold to the
    // fragment.
    commTitleBackView.setOnClickListener(null);
    commTitleBackView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
