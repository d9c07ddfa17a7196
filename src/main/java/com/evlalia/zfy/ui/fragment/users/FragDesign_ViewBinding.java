/*
 * Connects a FragDesign to its layout. The constructor assigns the indicator, pager and avatar
 * fields and forwards common_drawer_image taps through a debouncing listener to onClick. unbind
 * reverses all of it.
 */
package com.evlalia.zfy.ui.fragment.users;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragDesign_ViewBinding<T extends FragDesign> implements Unbinder {
  protected T target;

  private View commonDrawerImageView;

  public FragDesign_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or not of the named type, so a layout lacking any
    // of these ids fails at binding rather than later.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.design_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.design_viewPager, "field 'mViewPager'", MyViewPager.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_drawer_image, "method 'onClick'");
    commonDrawerImageView = view;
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
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicator = null;
    target.mViewPager = null;
    target.ivAvatar = null;

    commonDrawerImageView.setOnClickListener(null);
    commonDrawerImageView = null;

    this.target = null;
  }
}
