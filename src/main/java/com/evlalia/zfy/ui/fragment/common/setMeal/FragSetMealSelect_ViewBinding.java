/*
 * Extends the recycler-view base binding for the set-meal selection fragment. After the base
 * constructor runs, it fills eight view fields on the target and routes clicks on the check button
 * and the date item parent to onViewClicked. unbind runs the base unbind first, then nulls those
 * fields and detaches the two listeners it kept. If any of these ids is missing from source,
 * construction throws.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragSetMealSelect_ViewBinding<T extends FragSetMealSelect>
    extends BaseRecyclerView_ViewBinding<T> {
  private View view2131232673;

  private View view2131232640;

  public FragSetMealSelect_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.setMealCheckNum = Utils.findRequiredViewAsType(source, R.id.set_meal_check_num, "field 'setMealCheckNum'", TextView.class);
    // The check button is both a field and a click source, so one lookup serves both castView and
    // the listener.
    view = Utils.findRequiredView(source, R.id.set_meal_check_btn, "field 'setMealCheckBtn' and method 'onViewClicked'");
    target.setMealCheckBtn = Utils.castView(view, R.id.set_meal_check_btn, "field 'setMealCheckBtn'", Button.class);
    view2131232673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemSetMealDateDemandImage = Utils.findRequiredViewAsType(source, R.id.item_setMeal_dateDemand_image, "field 'itemSetMealDateDemandImage'", ImageView.class);
    target.itemSetMealDateDemandTitle = Utils.findRequiredViewAsType(source, R.id.item_setMeal_dateDemand_title, "field 'itemSetMealDateDemandTitle'", TextView.class);
    target.itemSetMealDateDemandValue = Utils.findRequiredViewAsType(source, R.id.item_setMeal_dateDemand_value, "field 'itemSetMealDateDemandValue'", TextView.class);
    target.setMealCheckOverflowAmount = Utils.findRequiredViewAsType(source, R.id.set_meal_check_overflow_amount, "field 'setMealCheckOverflowAmount'", TextView.class);
    target.setMealCheckOverflowCount = Utils.findRequiredViewAsType(source, R.id.set_meal_check_overflow_count, "field 'setMealCheckOverflowCount'", TextView.class);
    target.setMealCheckOverflowLlt = Utils.findRequiredViewAsType(source, R.id.set_meal_check_overflow_llt, "field 'setMealCheckOverflowLlt'", LinearLayout.class);
    // The date item parent is bound only for its click and shares the single onViewClicked with
    // the check button, so that handler must branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.setMeal_date_item_parent, "method 'onViewClicked'");
    view2131232640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind() so the fields below are still cleared on the right
    // instance after the base binding runs.
    final FragSetMealSelect target = (FragSetMealSelect) this.target;

    super.unbind();

    target.setMealCheckNum = null;
    target.setMealCheckBtn = null;
    target.itemSetMealDateDemandImage = null;
    target.itemSetMealDateDemandTitle = null;
    target.itemSetMealDateDemandValue = null;
    target.setMealCheckOverflowAmount = null;
    target.setMealCheckOverflowCount = null;
    target.setMealCheckOverflowLlt = null;

    // Removing the listeners stops the views from holding the anonymous listener and, through it,
    // the fragment.
    view2131232673.setOnClickListener(null);
    view2131232673 = null;
    view2131232640.setOnClickListener(null);
    view2131232640 = null;

  }
}
