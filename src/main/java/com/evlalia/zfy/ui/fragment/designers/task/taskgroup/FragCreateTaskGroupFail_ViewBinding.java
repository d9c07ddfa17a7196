/*
 * Connects the rejection screen. tvReason is bound as a field, and both the title back button and
 * tv_retry forward clicks to the fragment's onClick. The two button references are kept so unbind
 * can detach their listeners. unbind also sets tvReason to null and throws IllegalStateException
 * if called a second time.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragCreateTaskGroupFail_ViewBinding<T extends FragCreateTaskGroupFail> implements Unbinder {
  protected T target;

  private View view7f080133;

  private View view7f0809db;

  public FragCreateTaskGroupFail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
    view7f080133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
    view7f0809db = view;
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
    // Setting the field to null means the fragment no longer refers to the destroyed layout after
    // unbind.
    target.tvReason = null;

    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f0809db.setOnClickListener(null);
    view7f0809db = null;

    this.target = null;
  }
}
