/*
 * Butter Knife binding for FragUserRole. The constructor finds the two role buttons in source and
 * gives each a debounced click listener that forwards the view to target.onClick. Each button is
 * kept in a field so unbind can detach its listener, and unbind also clears target.
 */
package com.evlalia.zfy.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragUserRole_ViewBinding<T extends FragUserRole> implements Unbinder {
  protected T target;

  private View view2131233380;

  private View view2131233376;

  public FragUserRole_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing button fails
    // when the binding is created rather than on click.
    view = Utils.findRequiredView(source, R.id.user_role_user, "method 'onClick'");
    view2131233380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_role_designer, "method 'onClick'");
    view2131233376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A cleared target means unbind already ran, so a second call fails instead of dereferencing
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131233380.setOnClickListener(null);
    view2131233380 = null;
    view2131233376.setOnClickListener(null);
    view2131233376 = null;

    this.target = null;
  }
}
