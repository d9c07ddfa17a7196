/*
 * Looks up the bottom menu and five tab layouts inside a source view, stores the menu and four of
 * the layouts in the target activity's fields, and sends clicks on all five tabs to the activity's
 * single onViewClicked handler. The constructor does all of the binding at once. unbind then
 * clears the activity's fields, detaches each listener and drops the target, and it can run only
 * once.
 */
package com.evlalia.zfy.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class MainUserActivity_ViewBinding<T extends MainUserActivity> implements Unbinder {
  protected T target;

  /**
   * Each tappable view is kept here as well as in the activity, so unbind can still remove its
   * listener after the activity's fields are nulled.
   */
  private View mainHomeLytView;

  private View mainTrendLytView;

  private View mainDesignLytView;

  private View mainMsgLytView;

  private View mainSupplyLytView;

  public MainUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call fails when the id is absent from source, and the quoted text names
    // the field or method in that error.
    target.mainBottomMenu = Utils.findRequiredViewAsType(source, R.id.main_bottom_menu, "field 'mainBottomMenu'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_home_lyt, "field 'mainHomeLyt' and method 'onViewClicked'");
    target.mainHomeLyt = Utils.castView(view, R.id.main_home_lyt, "field 'mainHomeLyt'", LinearLayout.class);
    mainHomeLytView = view;
    // All five listeners call the same handler, so onViewClicked must tell the tabs apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_trend_lyt, "field 'mainTrendLyt' and method 'onViewClicked'");
    target.mainTrendLyt = Utils.castView(view, R.id.main_trend_lyt, "field 'mainTrendLyt'", LinearLayout.class);
    mainTrendLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_design_lyt, "field 'mainDesignLyt' and method 'onViewClicked'");
    target.mainDesignLyt = Utils.castView(view, R.id.main_design_lyt, "field 'mainDesignLyt'", LinearLayout.class);
    mainDesignLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_msg_lyt, "field 'mainMsgLyt' and method 'onViewClicked'");
    target.mainMsgLyt = Utils.castView(view, R.id.main_msg_lyt, "field 'mainMsgLyt'", LinearLayout.class);
    mainMsgLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This tab is bound for clicks only and has no activity field, so unbind has only its listener
    // to clear.
    view = Utils.findRequiredView(source, R.id.main_supply_lyt, "method 'onViewClicked'");
    mainSupplyLytView = view;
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
    // A second unbind finds target already null and throws instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainBottomMenu = null;
    target.mainHomeLyt = null;
    target.mainTrendLyt = null;
    target.mainDesignLyt = null;
    target.mainMsgLyt = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target and would otherwise keep the activity reachable from its views.
    mainHomeLytView.setOnClickListener(null);
    mainHomeLytView = null;
    mainTrendLytView.setOnClickListener(null);
    mainTrendLytView = null;
    mainDesignLytView.setOnClickListener(null);
    mainDesignLytView = null;
    mainMsgLytView.setOnClickListener(null);
    mainMsgLytView = null;
    mainSupplyLytView.setOnClickListener(null);
    mainSupplyLytView = null;

    this.target = null;
  }
}
