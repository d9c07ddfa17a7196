/*
 * View binding for FragDesignTab. The constructor looks up the tab row and the pager into the
 * target's fields, and wires three click views to target.onViewClicked through debouncing
 * listeners. Each click view is kept in a field so unbind can detach its listener later. unbind
 * clears the fields and the listeners, and it may run only once per binding.
 */
package com.evlalia.zfy.ui.fragment.users.design.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.MyViewPager;

public class FragDesignTab_ViewBinding<T extends FragDesignTab> implements Unbinder {
  protected T target;

  private View view2131231027;

  private View view2131231094;

  private View view2131231093;

  public FragDesignTab_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or holds a view of
    // another type, so frag_design_tab must contain both views.
    target.designTab = Utils.findRequiredViewAsType(source, R.id.design_tab, "field 'designTab'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.design_viewPager, "field 'mViewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onViewClicked'");
    view2131231027 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not finish the activity or switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_inside, "method 'onViewClicked'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_external, "method 'onViewClicked'");
    view2131231093 = view;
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
    // A second unbind call throws here, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.designTab = null;
    target.mViewPager = null;

    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;

    this.target = null;
  }
}
