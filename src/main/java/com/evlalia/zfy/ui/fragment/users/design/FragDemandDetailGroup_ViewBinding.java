/*
 * Binds FragDemandDetailGroup's two menu labels to its fields and routes clicks on those labels
 * and on the event node icon to its onClick. unbind clears the fields and listeners and can run
 * only once per binding.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragDemandDetailGroup_ViewBinding<T extends FragDemandDetailGroup> implements Unbinder {
  protected T target;

  private View demandDetailView;

  private View selectedWorkView;

  private View eventNodeView;

  public FragDemandDetailGroup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id. The fields can
    // be assigned directly because this class is in the same package as the package-private
    // fields.
    view = Utils.findRequiredView(source, R.id.tv_demand_detail, "field 'tvDemandDetail' and method 'onClick'");
    target.tvDemandDetail = Utils.castView(view, R.id.tv_demand_detail, "field 'tvDemandDetail'", TextView.class);
    demandDetailView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_work, "field 'tvSelectedWork' and method 'onClick'");
    target.tvSelectedWork = Utils.castView(view, R.id.tv_selected_work, "field 'tvSelectedWork'", TextView.class);
    selectedWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The event node icon has no field; it is looked up only so a click listener can be attached.
    view = Utils.findRequiredView(source, R.id.iv_event_node, "method 'onClick'");
    eventNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDemandDetail = null;
    target.tvSelectedWork = null;

    demandDetailView.setOnClickListener(null);
    demandDetailView = null;
    selectedWorkView.setOnClickListener(null);
    selectedWorkView = null;
    eventNodeView.setOnClickListener(null);
    eventNodeView = null;

    this.target = null;
  }
}
