/*
 * Binds the status view, tab indicator, view pager, avatar and one clickable image of a
 * FragDesigner from its layout. Clicks on that image are forwarded to the fragment's onClick.
 * unbind() nulls every bound field, detaches the click listener and clears the target, so calling
 * it again throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragDesigner_ViewBinding<T extends FragDesigner> implements Unbinder {
  protected T target;

  private View commonDrawerImage2View;

  public FragDesigner_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // This view is bound as a plain View, so any view type with this id is accepted. The same
    // instance is kept in a field so that unbind() can remove its listener.
    View commonDrawerImage2 = Utils.findRequiredView(source, R.id.common_drawer_image2, "field 'commonDrawerImage2' and method 'onClick'");
    target.commonDrawerImage2 = commonDrawerImage2;
    commonDrawerImage2View = commonDrawerImage2;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
    // onClick.
    commonDrawerImage2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIndicatorTop = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicatorTop'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.comm_mgr_viewPager, "field 'mViewPager'", ViewPager.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatus = null;
    target.commonDrawerImage2 = null;
    target.mIndicatorTop = null;
    target.mViewPager = null;
    target.ivAvatar = null;

    commonDrawerImage2View.setOnClickListener(null);
    commonDrawerImage2View = null;

    this.target = null;
  }
}
