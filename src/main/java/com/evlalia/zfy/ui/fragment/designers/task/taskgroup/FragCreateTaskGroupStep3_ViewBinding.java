/*
 * Puts the Step3 fragment's RecyclerView and next button into its fields and makes a tap on the
 * button call onSubmit through a debouncing listener, so a fast double tap submits once. unbind
 * nulls both fields, detaches the listener and drops the target. A second unbind call throws
 * IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragCreateTaskGroupStep3_ViewBinding<T extends FragCreateTaskGroupStep3> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the listener on the same view it set.
   */
  private View btNextView;

  public FragCreateTaskGroupStep3_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onSubmit'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContainer = null;
    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
