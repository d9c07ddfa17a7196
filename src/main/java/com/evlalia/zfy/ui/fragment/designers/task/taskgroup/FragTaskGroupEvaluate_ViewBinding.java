/*
 * Connects FragTaskGroupEvaluate to its inflated layout. The constructor looks up the two rating
 * bars and the edit text into the fragment's fields. It also attaches a debounced click listener
 * to the submit button that calls onViewClicked. unbind reverses all of this and may be called
 * only once per instance.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragTaskGroupEvaluate_ViewBinding<T extends FragTaskGroupEvaluate> implements Unbinder {
  protected T target;

  private View view2131232335;

  public FragTaskGroupEvaluate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or has another view type, so
    // layout changes must keep these ids and types.
    target.orderEvaluateRatingBar1 = Utils.findRequiredViewAsType(source, R.id.order_evaluate_ratingBar1, "field 'orderEvaluateRatingBar1'", RatingBar.class);
    target.orderEvaluateRatingBar2 = Utils.findRequiredViewAsType(source, R.id.order_evaluate_ratingBar2, "field 'orderEvaluateRatingBar2'", RatingBar.class);
    target.orderEvaluateEdit = Utils.findRequiredViewAsType(source, R.id.order_evaluate_edit, "field 'orderEvaluateEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_evaluate_btn, "method 'onViewClicked'");
    // The button is kept so that unbind can detach its listener later.
    view2131232335 = view;
    // The debouncing listener drops rapid repeated taps, which limits duplicate appraisal
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an instance that has already been unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderEvaluateRatingBar1 = null;
    target.orderEvaluateRatingBar2 = null;
    target.orderEvaluateEdit = null;

    view2131232335.setOnClickListener(null);
    view2131232335 = null;

    this.target = null;
  }
}
