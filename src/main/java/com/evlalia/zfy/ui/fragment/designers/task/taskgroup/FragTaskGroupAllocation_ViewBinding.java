/*
 * Connects FragTaskGroupAllocation's view fields to the inflated layout and routes the allocation
 * button's clicks to its onViewClicked. The constructor looks up each view by id through the
 * required-view helpers. It stores the button's view separately so unbind can detach its listener.
 * unbind then clears every field and the stored target, and a second unbind call throws
 * IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.FlowLayout;

public class FragTaskGroupAllocation_ViewBinding<T extends FragTaskGroupAllocation> implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View taskGroupAllocationBtnView;

  public FragTaskGroupAllocation_ViewBinding(final T target, View source) {
    this.target = target;

    target.taskGroupAllocationNickname = Utils.findRequiredViewAsType(source, R.id.task_group_allocation_nickname, "field 'taskGroupAllocationNickname'", TextView.class);
    target.taskGroupAllocationAmount = Utils.findRequiredViewAsType(source, R.id.task_group_allocation_amount, "field 'taskGroupAllocationAmount'", TextView.class);
    target.taskGroupAllocationRlt = Utils.findRequiredViewAsType(source, R.id.task_group_allocation_rlt, "field 'taskGroupAllocationRlt'", RelativeLayout.class);
    target.taskGroupAllocationFlow = Utils.findRequiredViewAsType(source, R.id.task_group_allocation_flow, "field 'taskGroupAllocationFlow'", FlowLayout.class);
    target.taskGroupAllocationRemark = Utils.findRequiredViewAsType(source, R.id.task_group_allocation_remark, "field 'taskGroupAllocationRemark'", TextView.class);
    target.taskGroupAllocationLlt = Utils.findRequiredViewAsType(source, R.id.task_group_allocation_llt, "field 'taskGroupAllocationLlt'", LinearLayout.class);
    target.taskGroupAllocationRecycler = Utils.findRequiredViewAsType(source, R.id.task_group_allocation_recycler, "field 'taskGroupAllocationRecycler'", RecyclerView.class);
    View view;
    // Looked up as a plain View first so the same reference can both be cast into the Button field
    // and receive the listener.
    view = Utils.findRequiredView(source, R.id.task_group_allocation_btn, "field 'taskGroupAllocationBtn' and method 'onViewClicked'");
    target.taskGroupAllocationBtn = Utils.castView(view, R.id.task_group_allocation_btn, "field 'taskGroupAllocationBtn'", Button.class);
    taskGroupAllocationBtnView = view;
    // DebouncingOnClickListener forwards clicks to doClick and filters repeated clicks that arrive
    // in quick succession, so a fast double tap on the button does not reach onViewClicked twice.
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

    target.taskGroupAllocationNickname = null;
    target.taskGroupAllocationAmount = null;
    target.taskGroupAllocationRlt = null;
    target.taskGroupAllocationFlow = null;
    target.taskGroupAllocationRemark = null;
    target.taskGroupAllocationLlt = null;
    target.taskGroupAllocationRecycler = null;
    target.taskGroupAllocationBtn = null;

    // Removing the listener drops the anonymous listener's captured reference to target, which
    // would otherwise keep the fragment reachable from the view.
    taskGroupAllocationBtnView.setOnClickListener(null);
    taskGroupAllocationBtnView = null;

    this.target = null;
  }
}
