/*
 * Extends the tab-layout base binding for the big set-meal fragment. The base constructor binds
 * its views first; this one then fills the two title text fields and sends back-button clicks to
 * onViewClicked, keeping that view so unbind can remove the listener.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout_ViewBinding;

public class FragSetMealSelectBig_ViewBinding<T extends FragSetMealSelectBig>
    extends BaseTabLayout_ViewBinding<T> {
  private View view2131231027;

  public FragSetMealSelectBig_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    target.commTitleRight = Utils.findRequiredViewAsType(source, R.id.comm_title_right, "field 'commTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onViewClicked'");
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind(), so the clearing below works on this instance
    // whatever the base does with its field.
    final FragSetMealSelectBig target = (FragSetMealSelectBig) this.target;

    super.unbind();

    target.commTitleEt = null;
    target.commTitleRight = null;

    view2131231027.setOnClickListener(null);
    view2131231027 = null;

  }
}
