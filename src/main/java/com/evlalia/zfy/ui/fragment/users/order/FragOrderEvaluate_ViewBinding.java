/*
 * Generated ButterKnife binding for the order evaluation fragment. It assigns the two rating bars
 * and the remark field, and sends debounced clicks on order_evaluate_btn to onViewClicked. unbind
 * nulls those fields, detaches the listener and clears the target, after which a second unbind
 * throws.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragOrderEvaluate_ViewBinding<T extends FragOrderEvaluate> implements Unbinder {
  protected T target;

  /**
   * The button has no field in the fragment, so this reference is the only way unbind can reach it
   * to remove the listener.
   */
  private View orderEvaluateBtnView;
  public FragOrderEvaluate_ViewBinding(final T target, View source) {
    this.target = target;

    target.orderEvaluateRatingBar1 = Utils.findRequiredViewAsType(source, R.id.order_evaluate_ratingBar1, "field 'orderEvaluateRatingBar1'", RatingBar.class);
    target.orderEvaluateRatingBar2 = Utils.findRequiredViewAsType(source, R.id.order_evaluate_ratingBar2, "field 'orderEvaluateRatingBar2'", RatingBar.class);
    target.orderEvaluateEdit = Utils.findRequiredViewAsType(source, R.id.order_evaluate_edit, "field 'orderEvaluateEdit'", EditText.class);
    View view;
    // The description lists only the method, because the button is looked up for its click handler
    // and not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.order_evaluate_btn, "method 'onViewClicked'");
    orderEvaluateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.orderEvaluateRatingBar1 = null;
    target.orderEvaluateRatingBar2 = null;
    target.orderEvaluateEdit = null;
    
    // Detaching the listener drops the anonymous class's hold on the fragment.
    orderEvaluateBtnView.setOnClickListener(null);
    orderEvaluateBtnView = null;
    this.target = null;
  }
}
