/*
 * Extends the base recycler-view binding for FragOrderLookDesign, binding the check button to its
 * field and sending its debounced clicks to onViewClicked. unbind clears the field and the
 * listener after the base unbind has run.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragOrderLookDesign_ViewBinding<T extends FragOrderLookDesign> extends BaseRecyclerView_ViewBinding<T> {
  private View setMealCheckBtnView;

  public FragOrderLookDesign_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // One lookup serves both the field and the click handler, and the same view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.set_meal_check_btn, "field 'setMealCheckBtn' and method 'onViewClicked'");
    target.setMealCheckBtn = Utils.castView(view, R.id.set_meal_check_btn, "field 'setMealCheckBtn'", Button.class);
    setMealCheckBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before the base unbind runs, so the field can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.setMealCheckBtn = null;

    setMealCheckBtnView.setOnClickListener(null);
    setMealCheckBtnView = null;
  }
}
