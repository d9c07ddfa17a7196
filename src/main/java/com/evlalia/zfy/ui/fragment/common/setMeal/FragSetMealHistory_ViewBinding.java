/*
 * Binds FragSetMealHistory's two option layouts by id into its fields and sends clicks on both to
 * onViewClicked, which tells them apart by view id. A lookup throws when the view is missing or is
 * not a LinearLayout. unbind clears the fields, the listeners and finally target, so a second call
 * throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragSetMealHistory_ViewBinding<T extends FragSetMealHistory> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View setMealHistoryNewView;

  private View setMealHistoryTemplateView;

  public FragSetMealHistory_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView keeps the plain View for the listener while still checking
    // the type.
    view = Utils.findRequiredView(source, R.id.set_meal_history_new, "field 'setMealHistoryNew' and method 'onViewClicked'");
    target.setMealHistoryNew = Utils.castView(view, R.id.set_meal_history_new, "field 'setMealHistoryNew'", LinearLayout.class);
    setMealHistoryNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_meal_history_template, "field 'setMealHistoryTemplate' and method 'onViewClicked'");
    target.setMealHistoryTemplate = Utils.castView(view, R.id.set_meal_history_template, "field 'setMealHistoryTemplate'", LinearLayout.class);
    setMealHistoryTemplateView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setMealHistoryNew = null;
    target.setMealHistoryTemplate = null;

    setMealHistoryNewView.setOnClickListener(null);
    setMealHistoryNewView = null;
    setMealHistoryTemplateView.setOnClickListener(null);
    setMealHistoryTemplateView = null;

    // Clearing target last is what lets the check at the top reject a repeated unbind.
    this.target = null;
  }
}
