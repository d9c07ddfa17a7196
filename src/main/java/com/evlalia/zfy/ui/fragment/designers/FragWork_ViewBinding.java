/*
 * Connects FragWork's recycler, two count TextViews and avatar ImageView to layout views by id. It
 * also sends clicks on three views to the single onClick handler: the drawer image and the
 * unfinished and finished task rows. Every lookup throws if the view is missing or of the wrong
 * type. Each clickable view is kept in a field so that unbind can detach its listener; unbind then
 * nulls the fragment's view fields, and a second call throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.designers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragWork_ViewBinding<T extends FragWork> implements Unbinder {
  protected T target;

  private View commonDrawerImage;

  private View workTaskWaitCompleteLlt;

  private View workTaskAlreadyCompleteLlt;

  public FragWork_ViewBinding(final T target, View source) {
    this.target = target;

    target.workRecycler = Utils.findRequiredViewAsType(source, R.id.work_recycler, "field 'workRecycler'", RecyclerView.class);
    target.workTaskWaitComplete = Utils.findRequiredViewAsType(source, R.id.work_task_wait_complete, "field 'workTaskWaitComplete'", TextView.class);
    target.workTaskAlreadyComplete = Utils.findRequiredViewAsType(source, R.id.work_task_already_complete, "field 'workTaskAlreadyComplete'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    View view;
    // One local variable is reused for all three clickable views; each is stored in its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.common_drawer_image, "method 'onClick'");
    commonDrawerImage = view;
    // All three listeners call the same onClick, which tells them apart by view id; each debounces
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_task_wait_complete_llt, "method 'onClick'");
    workTaskWaitCompleteLlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_task_already_complete_llt, "method 'onClick'");
    workTaskAlreadyCompleteLlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind; the field clears below would otherwise hit views whose references
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.workRecycler = null;
    target.workTaskWaitComplete = null;
    target.workTaskAlreadyComplete = null;
    target.ivAvatar = null;

    // Listeners are removed before the fields are cleared, because after the clear there is no
    // reference left to detach them from.
    commonDrawerImage.setOnClickListener(null);
    commonDrawerImage = null;
    workTaskWaitCompleteLlt.setOnClickListener(null);
    workTaskWaitCompleteLlt = null;
    workTaskAlreadyCompleteLlt.setOnClickListener(null);
    workTaskAlreadyCompleteLlt = null;

    this.target = null;
  }
}
