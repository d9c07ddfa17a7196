/*
 * Connects the large task-look fragment's title text view and back control to its layout, on top
 * of the tab-layout bindings its superclass makes. Clicks on the back control go to onViewClicked.
 * unbind lets the superclass release its own bindings first, then clears this field and the
 * listener.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout_ViewBinding;

public class FragTaskLookDesignBig_ViewBinding<T extends FragTaskLookDesignBig> extends BaseTabLayout_ViewBinding<T> {
  private View view7f0801e0;

  public FragTaskLookDesignBig_ViewBinding(final T target, View source) {
    super(target, source);

    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onViewClicked'");
    view7f0801e0 = view;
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
    super.unbind();

    target.commTitleEt = null;

    // Clearing the listener drops the anonymous class's reference to the target, so the view no
    // longer holds the fragment.
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
  }
}
