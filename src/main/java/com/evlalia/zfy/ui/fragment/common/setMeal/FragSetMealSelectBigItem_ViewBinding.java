/*
 * Connects the set-meal item fragment to its layout. The constructor looks up each required view
 * under source, stores six of them in the target's fields, and routes clicks from four views to
 * the target's single onViewClicked, which has to tell them apart by view id. unbind must follow
 * construction and run once: it nulls the target's view fields, detaches the four listeners and
 * drops the target, so a second call throws.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.scaleview.ScaleView;

public class FragSetMealSelectBigItem_ViewBinding<T extends FragSetMealSelectBigItem> implements Unbinder {
  protected T target;

  /**
   * Each of the four view fields keeps a clicked view so unbind can remove its listener. Two of
   * them, the des_submit and des_rlt views, have no target field of their own.
   */
  private View view2131232672;

  private View view2131232683;

  private View view2131232677;

  private View view2131232676;

  public FragSetMealSelectBigItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The Utils lookups throw IllegalStateException when the id is missing from source, and
    // castView throws when the view has another type. The quoted string names the field or method
    // in that message.
    target.setMealCheckImage = Utils.findRequiredViewAsType(source, R.id.set_meal_check_image, "field 'setMealCheckImage'", ScaleView.class);
    view = Utils.findRequiredView(source, R.id.set_meal_check_alter, "field 'setMealCheckAlter' and method 'onViewClicked'");
    target.setMealCheckAlter = Utils.castView(view, R.id.set_meal_check_alter, "field 'setMealCheckAlter'", Button.class);
    view2131232672 = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main loop has
    // re-enabled clicking, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_meal_check_select, "field 'setMealCheckSelect' and method 'onViewClicked'");
    target.setMealCheckSelect = Utils.castView(view, R.id.set_meal_check_select, "field 'setMealCheckSelect'", Button.class);
    view2131232683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setMealCheckDesLlt = Utils.findRequiredViewAsType(source, R.id.set_meal_check_des_llt, "field 'setMealCheckDesLlt'", RelativeLayout.class);
    target.setMealCheckDesEdit = Utils.findRequiredViewAsType(source, R.id.set_meal_check_des_edit, "field 'setMealCheckDesEdit'", EditText.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_meal_check_des_submit, "method 'onViewClicked'");
    view2131232677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_meal_check_des_rlt, "method 'onViewClicked'");
    view2131232676 = view;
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
    // This guard makes a second unbind fail with a clear message instead of dereferencing the view
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setMealCheckImage = null;
    target.setMealCheckAlter = null;
    target.setMealCheckSelect = null;
    target.setMealCheckDesLlt = null;
    target.setMealCheckDesEdit = null;
    target.ivShadow = null;

    view2131232672.setOnClickListener(null);
    view2131232672 = null;
    view2131232683.setOnClickListener(null);
    view2131232683 = null;
    view2131232677.setOnClickListener(null);
    view2131232677 = null;
    view2131232676.setOnClickListener(null);
    view2131232676 = null;

    this.target = null;
  }
}
