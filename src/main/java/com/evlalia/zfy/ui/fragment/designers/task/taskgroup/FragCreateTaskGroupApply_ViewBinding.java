/*
 * Binds the apply screen's back and apply buttons to the fragment's single onClick, which tells
 * them apart by view id. No fields are bound. The two view references exist only so unbind can
 * remove their listeners; a second unbind throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragCreateTaskGroupApply_ViewBinding<T extends FragCreateTaskGroupApply> implements Unbinder {
  protected T target;

  private View view7f080133;

  private View view7f080093;

  public FragCreateTaskGroupApply_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, and the error message names the bound
    // method.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
    view7f080133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply, "method 'onClick'");
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching both listeners stops clicks from reaching the fragment after unbind.
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f080093.setOnClickListener(null);
    view7f080093 = null;

    this.target = null;
  }
}
