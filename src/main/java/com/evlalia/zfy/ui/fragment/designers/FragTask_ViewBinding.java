/*
 * Connects FragTask's view fields to views in the inflated layout by resource id, and routes
 * clicks on the drawer image to onViewClicked. Each lookup throws if its view is missing or has
 * the wrong type, so a layout without one of these ids fails at bind time. unbind reverses the
 * work: it clears the fields, detaches the click listener and drops the target. A second call then
 * throws.
 */
package com.evlalia.zfy.ui.fragment.designers;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlalia.zfy.R;

public class FragTask_ViewBinding<T extends FragTask> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener it was given.
   */
  private View commonDrawerImage;

  public FragTask_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.task_tabBar, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.task_viewPager, "field 'mViewPager'", ViewPager.class);
    target.taskSelectedTv = Utils.findRequiredViewAsType(source, R.id.task_selected_tv, "field 'taskSelectedTv'", TextView.class);
    target.taskBalanceTv = Utils.findRequiredViewAsType(source, R.id.task_balance_tv, "field 'taskBalanceTv'", TextView.class);
    target.taskSaleNumTv = Utils.findRequiredViewAsType(source, R.id.task_saleNum_tv, "field 'taskSaleNumTv'", TextView.class);
    target.taskUnderwayNumTv = Utils.findRequiredViewAsType(source, R.id.task_underwayNum_tv, "field 'taskUnderwayNumTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_drawer_image, "method 'onViewClicked'");
    commonDrawerImage = view;
    // ButterKnife's debouncing listener ignores a click arriving while a previous one is still
    // being handled, so rapid taps do not call finish twice.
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
    // Guards against a double unbind, which would otherwise null fields of a fragment already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.taskSelectedTv = null;
    target.taskBalanceTv = null;
    target.taskSaleNumTv = null;
    target.taskUnderwayNumTv = null;

    commonDrawerImage.setOnClickListener(null);
    commonDrawerImage = null;

    this.target = null;
  }
}
