/*
 * Wires two views of a FragDesignTagsSucceed layout to the target's onViewClicked and later undoes
 * that wiring. The constructor finds each required view in the source tree, keeps it in a field
 * and attaches a debouncing click listener that passes the clicked view on. unbind detaches both
 * listeners and drops the view references and the target, so it can succeed only once per binding.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragDesignTagsSucceed_ViewBinding<T extends FragDesignTagsSucceed> implements Unbinder {
  protected T target;

  private View view2131231120;

  private View view2131231119;

  public FragDesignTagsSucceed_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.design_tags_succeed_detail, "method 'onViewClicked'");
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_tags_succeed_continue, "method 'onViewClicked'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws here, before it could touch the view
    // fields, which are null by then.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;

    this.target = null;
  }
}
