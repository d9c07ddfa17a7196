/*
 * Binds the designer screen's views. The constructor fills mainBottomMenu and mainHomeLyt on the
 * target and attaches a debouncing click listener to each of the four tab layouts, each forwarding
 * to onViewClicked. unbind detaches those listeners and clears every reference, and it can run
 * only once.
 */
package com.evlalia.zfy.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class MainDesignerActivity_ViewBinding<T extends MainDesignerActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View view2131232211;

  private View view2131232220;

  private View view2131232223;

  private View view2131232214;

  public MainDesignerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every bound id must exist in activity_main_designer.
    target.mainBottomMenu = Utils.findRequiredViewAsType(source, R.id.main_bottom_menu, "field 'mainBottomMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_home_lyt, "field 'mainHomeLyt' and method 'onViewClicked'");
    target.mainHomeLyt = Utils.castView(view, R.id.main_home_lyt, "field 'mainHomeLyt'", LinearLayout.class);
    view2131232211 = view;
    // The debouncing listener swallows a repeat click that arrives before the previous one has
    // been handled, so a quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The information, work and message layouts get listeners but no field on the target.
    view = Utils.findRequiredView(source, R.id.main_trend_lyt, "method 'onViewClicked'");
    view2131232220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_work_lyt, "method 'onViewClicked'");
    view2131232223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_msg_lyt, "method 'onViewClicked'");
    view2131232214 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainBottomMenu = null;
    target.mainHomeLyt = null;

    // Listeners are detached before the view references are dropped, so the views stop calling
    // into the target.
    view2131232211.setOnClickListener(null);
    view2131232211 = null;
    view2131232220.setOnClickListener(null);
    view2131232220 = null;
    view2131232223.setOnClickListener(null);
    view2131232223 = null;
    view2131232214.setOnClickListener(null);
    view2131232214 = null;

    this.target = null;
  }
}
