/*
 * Extends the base recycler binding with the two date labels of FragMyDesign, which are stored as
 * TextView fields and also send their clicks to onViewClicked. The constructor lets the base bind
 * its views first. unbind runs the base unbind, then clears the two fields and detaches both
 * listeners.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragMyDesign_ViewBinding<T extends FragMyDesign> extends BaseRecyclerView_ViewBinding<T> {
  private View view2131232297;

  private View view2131232296;

  public FragMyDesign_ViewBinding(final T target, View source) {
    // The base binding runs before the date labels are looked up.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.my_design_startDate, "field 'myDesignStartDate' and method 'onViewClicked'");
    target.myDesignStartDate = Utils.castView(view, R.id.my_design_startDate, "field 'myDesignStartDate'", TextView.class);
    view2131232297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_design_endDate, "field 'myDesignEndDate' and method 'onViewClicked'");
    target.myDesignEndDate = Utils.castView(view, R.id.my_design_endDate, "field 'myDesignEndDate'", TextView.class);
    view2131232296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind runs, so the fields below are cleared on
    // that reference whatever the super call does to the shared field.
    T target = this.target;
    super.unbind();

    target.myDesignStartDate = null;
    target.myDesignEndDate = null;

    view2131232297.setOnClickListener(null);
    view2131232297 = null;
    view2131232296.setOnClickListener(null);
    view2131232296 = null;
  }
}
