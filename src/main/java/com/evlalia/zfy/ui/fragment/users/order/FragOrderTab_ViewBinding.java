/*
 * Binds the tab row and the pager into a FragOrderTab's fields and sends clicks on the back button
 * and the three tab labels to onViewClicked. Each clicked view is kept in a field so that unbind
 * can detach its listener. unbind clears the target's fields and listeners and may run only once.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.MyViewPager;

public class FragOrderTab_ViewBinding<T extends FragOrderTab> implements Unbinder {
  protected T target;

  private View view2131230805;

  private View view2131231268;

  private View view2131231266;

  private View view2131231265;

  @UiThread
  public FragOrderTab_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The screen therefore fails as soon as it is bound, not on first use.
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.order_viewPager, "field 'mViewPager'", MyViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onViewClicked'");
    view2131230805 = view;
    // DebouncingOnClickListener drops a click that comes before the previous click has been
    // handled, so a quick double tap switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_package, "method 'onViewClicked'");
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tread, "method 'onViewClicked'");
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_make, "method 'onViewClicked'");
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTab = null;
    target.mViewPager = null;

    // Listeners are detached before the view references are dropped, so a late click cannot reach
    // the released fragment.
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;

    this.target = null;
  }
}
