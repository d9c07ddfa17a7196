/*
 * Routes the title back button of the pending-application screen to the fragment's onClick. unbind
 * detaches that listener again and works only once; a second call throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragCreateTaskGroupApplying_ViewBinding<T extends FragCreateTaskGroupApplying> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the listener it set.
   */
  private View view7f080133;

  public FragCreateTaskGroupApplying_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
    view7f080133 = view;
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
    // A null target means unbind already ran, so the second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view7f080133.setOnClickListener(null);
    view7f080133 = null;

    this.target = null;
  }
}
