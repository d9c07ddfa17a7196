/*
 * Extends the base tab-layout binding for FragOrderLookDesignBig, adding the title text view and a
 * debounced back-button click that calls onViewClicked. unbind clears both after the base unbind
 * has run.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout_ViewBinding;

public class FragOrderLookDesignBig_ViewBinding<T extends FragOrderLookDesignBig> extends BaseTabLayout_ViewBinding<T> {
  private View commTitleBackView;

  public FragOrderLookDesignBig_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    // The back button is bound only for its click, so no field holds it; the view is kept here so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onViewClicked'");
    commTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() runs, so the field below can be cleared whatever the
    // base leaves in this.target.
    T target = this.target;
    super.unbind();

    target.commTitleEt = null;

    commTitleBackView.setOnClickListener(null);
    commTitleBackView = null;
  }
}
