/*
 * Connects FragOrderLookDesignBigItem to its layout. The constructor looks up the image and the
 * floating button by id, stores them in the fragment's fields and routes floating-button clicks to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener, and it can succeed only once.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlalia.zfy.R;
import com.evlalia.zfy.views.scaleview.ScaleView;

public class FragOrderLookDesignBigItem_ViewBinding<T extends FragOrderLookDesignBigItem> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View commonFloatingActionButtonView;

  public FragOrderLookDesignBigItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, and the quoted
    // text names the field that failed.
    target.orderLookDesignImage = Utils.findRequiredViewAsType(source, R.id.order_look_design_image, "field 'orderLookDesignImage'", ScaleView.class);
    view = Utils.findRequiredView(source, R.id.common_floatingActionButton, "field 'commonFloatingActionButton' and method 'onViewClicked'");
    target.commonFloatingActionButton = Utils.castView(view, R.id.common_floatingActionButton, "field 'commonFloatingActionButton'", FloatingActionButton.class);
    commonFloatingActionButtonView = view;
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
    // A second unbind fails here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderLookDesignImage = null;
    target.commonFloatingActionButton = null;

    commonFloatingActionButtonView.setOnClickListener(null);
    commonFloatingActionButtonView = null;

    this.target = null;
  }
}
