/*
 * Connects FragGroupTab to its layout. It looks up the tab row and the pager by id, stores them in
 * the fragment's fields, and gives the back, inside and external views click listeners that all
 * forward to onViewClicked, which tells them apart by view id. Each clickable view is kept in a
 * field so that unbind can detach its listener.
 */
package com.evlalia.zfy.ui.fragment.users.design.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.MyViewPager;

public class FragGroupTab_ViewBinding<T extends FragGroupTab> implements Unbinder {
  protected T target;

  private View view2131230826;

  private View view2131230958;

  private View view2131231020;

  public FragGroupTab_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type,
    // so the layout must define both views.
    target.designTab = Utils.findRequiredViewAsType(source, R.id.design_tab, "field 'designTab'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.design_viewPager, "field 'mViewPager'", MyViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onViewClicked'");
    view2131230826 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_inside, "method 'onViewClicked'");
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_external, "method 'onViewClicked'");
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.designTab = null;
    target.mViewPager = null;

    // Removing each listener before dropping the reference leaves the views with nothing that
    // calls back into the fragment.
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;

    this.target = null;
  }
}
