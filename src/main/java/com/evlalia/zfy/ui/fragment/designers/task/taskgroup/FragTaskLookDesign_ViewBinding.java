/*
 * Binds the task-look fragment's meal-check count and check buttons to their layout views, on top
 * of the recycler-view bindings from the superclass. Only the check button gets a click listener,
 * and it forwards to onViewClicked. unbind nulls both fields and detaches that listener.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragTaskLookDesign_ViewBinding<T extends FragTaskLookDesign> extends BaseRecyclerView_ViewBinding<T> {
  private View view7f080342;

  public FragTaskLookDesign_ViewBinding(final T target, View source) {
    super(target, source);

    target.setMealCheckNum = Utils.findRequiredViewAsType(source, R.id.set_meal_check_num, "field 'setMealCheckNum'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.set_meal_check_btn, "field 'setMealCheckBtn' and method 'onViewClicked'");
    // The view found once here serves both as the typed field and as the click source. It is also
    // kept in view7f080342 so that unbind can detach its listener later.
    target.setMealCheckBtn = Utils.castView(view, R.id.set_meal_check_btn, "field 'setMealCheckBtn'", Button.class);
    view7f080342 = view;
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
    super.unbind();

    target.setMealCheckNum = null;
    target.setMealCheckBtn = null;

    view7f080342.setOnClickListener(null);
    view7f080342 = null;
  }
}
