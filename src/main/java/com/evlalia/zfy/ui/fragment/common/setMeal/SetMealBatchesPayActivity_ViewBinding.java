/*
 * Wires the views of SetMealBatchesPayActivity's layout to the activity's fields through
 * ButterKnife, and routes clicks on four of those views to the activity's onViewClicked. The
 * constructor looks up each view in the given source view and stores it on the target. The views
 * that have a click handler are also kept in this object's own fields so that unbind can detach
 * their listeners. unbind is meant to run once after binding: it nulls the target's view fields,
 * removes the four listeners and drops the target, and a second call throws.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class SetMealBatchesPayActivity_ViewBinding<T extends SetMealBatchesPayActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Held only so that unbind can remove its click listener. The same holds for the other three
   * View fields below.
   */
  private View view2131297224;

  private View view2131297007;

  private View view2131297615;

  private View view2131296521;

  public SetMealBatchesPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    target.batchesPayAmount = Utils.findRequiredViewAsType(source, R.id.batches_pay_amount, "field 'batchesPayAmount'", TextView.class);
    target.batchesPayAmountHavePaid = Utils.findRequiredViewAsType(source, R.id.batches_pay_amount_havePaid, "field 'batchesPayAmountHavePaid'", TextView.class);
    target.batchesPayAmountNoPaid = Utils.findRequiredViewAsType(source, R.id.batches_pay_amount_noPaid, "field 'batchesPayAmountNoPaid'", TextView.class);
    target.batchesPayWay = Utils.findRequiredViewAsType(source, R.id.batches_pay_way, "field 'batchesPayWay'", TextView.class);
    // The view is looked up once and used both for the field and for the listener, so the bound
    // row and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.batches_pay_way_llt, "field 'batchesPayWayLlt' and method 'onViewClicked'");
    target.batchesPayWayLlt = Utils.castView(view, R.id.batches_pay_way_llt, "field 'batchesPayWayLlt'", LinearLayout.class);
    view2131297224 = view;
    // The listener passes the clicked view to onViewClicked, which has to tell the clickable views
    // apart by that view. ButterKnife's debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.batchesPayEdit = Utils.findRequiredViewAsType(source, R.id.batches_pay_edit, "field 'batchesPayEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.batches_pay_reference, "field 'batchesPayReference' and method 'onViewClicked'");
    target.batchesPayReference = Utils.castView(view, R.id.batches_pay_reference, "field 'batchesPayReference'", TextView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batches_pay_submit, "field 'batchesPaySubmit' and method 'onViewClicked'");
    target.batchesPaySubmit = Utils.castView(view, R.id.batches_pay_submit, "field 'batchesPaySubmit'", Button.class);
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.batchesPayCountdown = Utils.findRequiredViewAsType(source, R.id.batches_pay_countdown, "field 'batchesPayCountdown'", TextView.class);
    // The back button gets a click handler but no field on the target, so only its listener is
    // released in unbind.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onViewClicked'");
    view2131296521 = view;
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
    // Guards against a second unbind, because this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commTitleEt = null;
    target.batchesPayAmount = null;
    target.batchesPayAmountHavePaid = null;
    target.batchesPayAmountNoPaid = null;
    target.batchesPayWay = null;
    target.batchesPayWayLlt = null;
    target.batchesPayEdit = null;
    target.batchesPayReference = null;
    target.batchesPaySubmit = null;
    target.batchesPayCountdown = null;

    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;

    this.target = null;
  }
}
