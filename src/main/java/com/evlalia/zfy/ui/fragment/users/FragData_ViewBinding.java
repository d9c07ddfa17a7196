/*
 * Connects a FragData to its layout. The constructor finds common_drawer_image, throwing if it is
 * absent, and forwards its taps through a debouncing listener to onClick. unbind detaches that
 * listener and drops both references.
 */
package com.evlalia.zfy.ui.fragment.users;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragData_ViewBinding<T extends FragData> implements Unbinder {
  protected T target;

  private View commonDrawerImageView;

  public FragData_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_drawer_image, "method 'onClick'");
    commonDrawerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws here, so it must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    commonDrawerImageView.setOnClickListener(null);
    commonDrawerImageView = null;

    this.target = null;
  }
}
