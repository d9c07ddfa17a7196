/*
 * Connects a FlashActivity to its layout. The constructor looks up four required views by id,
 * casts them into the activity's fields, and gives the two clickable views a debouncing listener
 * that forwards to onClick. unbind clears the fields and detaches both listeners, and it can run
 * only once.
 */
package com.evlalia.zfy.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.PointView;

public class FlashActivity_ViewBinding<T extends FlashActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the nextImageView view.
   */
  private View view2131232303;

  private View view2131231391;

  public FlashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws with the quoted field description, so the
    // whole bind fails.
    target.vp_flash = Utils.findRequiredViewAsType(source, R.id.vp_flash, "field 'vp_flash'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nextImageView, "field 'nextTextView' and method 'onClick'");
    target.nextTextView = Utils.castView(view, R.id.nextImageView, "field 'nextTextView'", RelativeLayout.class);
    view2131232303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pointView = Utils.findRequiredViewAsType(source, R.id.iv_poit, "field 'pointView'", PointView.class);
    view = Utils.findRequiredView(source, R.id.flash_next, "field 'flashNext' and method 'onClick'");
    target.flashNext = Utils.castView(view, R.id.flash_next, "field 'flashNext'", TextView.class);
    view2131231391 = view;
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
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_flash = null;
    target.nextTextView = null;
    target.pointView = null;
    target.flashNext = null;

    view2131232303.setOnClickListener(null);
    view2131232303 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
  }
}
