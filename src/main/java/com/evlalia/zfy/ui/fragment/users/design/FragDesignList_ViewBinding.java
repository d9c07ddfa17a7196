/*
 * Links FragDesignList to its layout by finding each view by id and assigning it to the fragment's
 * fields. The date label, the status label and the action button also get debouncing click
 * listeners that all call onViewClicked with the clicked view. unbind clears the fields and
 * listeners.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragDesignList_ViewBinding<T extends FragDesignList> extends BaseRecyclerView_ViewBinding<T> {
  private View viewDesignDate;
  private View viewDesignStatus;
  private View viewDesignBtn;

  /**
   * Each findRequiredView call fails with the given description if the layout has no view with
   * that id.
   */
  public FragDesignList_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.design_date, "field 'designDate' and method 'onViewClicked'");
    target.designDate = Utils.castView(view, R.id.design_date, "field 'designDate'", TextView.class);
    viewDesignDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_status, "field 'designStatus' and method 'onViewClicked'");
    target.designStatus = Utils.castView(view, R.id.design_status, "field 'designStatus'", TextView.class);
    viewDesignStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance label and top bar get no listeners and are only cast to their types.
    target.designBalance = Utils.findRequiredViewAsType(source, R.id.design_balance, "field 'designBalance'", TextView.class);
    target.designTopBar = Utils.findRequiredViewAsType(source, R.id.design_top_bar, "field 'designTopBar'", LinearLayout.class);
    // The action button is not kept in a field; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.design_btn, "method 'onViewClicked'");
    viewDesignBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the four fragment fields and removes the three click listeners, so the views stop
   * calling into the fragment after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.designDate = null;
    target.designStatus = null;
    target.designBalance = null;
    target.designTopBar = null;

    viewDesignDate.setOnClickListener(null);
    viewDesignDate = null;
    viewDesignStatus.setOnClickListener(null);
    viewDesignStatus = null;
    viewDesignBtn.setOnClickListener(null);
    viewDesignBtn = null;
  }
}
