/*
 * Attaches FragSetMealOld's count text, empty-data view and submit button on top of the base tab
 * bindings, and routes button clicks to onClick. unbind clears these fields and removes the click
 * listener.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout_ViewBinding;

public class FragSetMealOld_ViewBinding<T extends FragSetMealOld> extends BaseTabLayout_ViewBinding<T> {
  private View setMealSubmitBtnView;

  public FragSetMealOld_ViewBinding(T target, View view) {
    super(target, view);

    target.setMealSubmitCount = Utils.findRequiredViewAsType(view, R.id.setMeal_submit_count, "field 'setMealSubmitCount'", TextView.class);
    target.viewDataEmpty = Utils.findRequiredViewAsType(view, R.id.view_data_empty, "field 'viewDataEmpty'", RelativeLayout.class);
    // The button is looked up once and kept for unbind. Its click goes through ButterKnife's
    // DebouncingOnClickListener, which drops a click that arrives right after one already handled,
    // so a quick double tap does not call onClick twice.
    view = Utils.findRequiredView(view, R.id.setMeal_submit_btn, "field 'setMealSubmitBtn' and method 'onClick'");
    target.setMealSubmitBtn = Utils.castView(view, R.id.setMeal_submit_btn, "field 'setMealSubmitBtn'", Button.class);
    setMealSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind, which may clear the stored target, so the fields can
    // still be set to null afterwards.
    FragSetMealOld target = (FragSetMealOld) this.target;

    super.unbind();

    target.setMealSubmitCount = null;
    target.viewDataEmpty = null;
    target.setMealSubmitBtn = null;

    setMealSubmitBtnView.setOnClickListener(null);
    setMealSubmitBtnView = null;
  }
}
