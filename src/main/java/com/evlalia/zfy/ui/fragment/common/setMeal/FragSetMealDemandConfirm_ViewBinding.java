/*
 * Looks up FragSetMealDemandConfirm's title, right-hand and date TextViews in the layout and sends
 * clicks on the back and submit views to the fragment's onClick. unbind undoes both steps, nulling
 * the three fields and detaching the two listeners.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragSetMealDemandConfirm_ViewBinding<T extends FragSetMealDemandConfirm> extends BaseRecyclerView_ViewBinding<T> {
  /**
   * Held only so unbind can remove the listeners set on these two views.
   */
  private View view2131231027;

  private View view2131232657;

  public FragSetMealDemandConfirm_ViewBinding(final T target, View source) {
    super(target, source);

    // Required lookups: a view that is missing or of the wrong type fails at bind time with a
    // message naming the field.
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'mTitleEt'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.comm_title_right, "field 'mRightTv'", TextView.class);
    target.setMealDemandSubmitDate = Utils.findRequiredViewAsType(source, R.id.setMeal_demand_submit_date, "field 'setMealDemandSubmitDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
    view2131231027 = view;
    // Rapid repeat clicks are filtered by DebouncingOnClickListener before onClick sees the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setMeal_demand_submit_btn, "method 'onClick'");
    view2131232657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mTitleEt = null;
    target.mRightTv = null;
    target.setMealDemandSubmitDate = null;

    // Detaching the listeners keeps these views from calling onClick on the fragment after unbind.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131232657.setOnClickListener(null);
    view2131232657 = null;
  }
}
