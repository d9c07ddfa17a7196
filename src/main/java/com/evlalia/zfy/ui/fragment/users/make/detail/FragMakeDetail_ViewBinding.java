/*
 * Binds FragMakeDetail's package-private view fields to views in its layout by id, and routes
 * clicks on common_drawer_image to the fragment's onClick. unbind reverses both, so the fragment
 * no longer holds views after teardown.
 */
package com.evlalia.zfy.ui.fragment.users.make.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragMakeDetail_ViewBinding<T extends FragMakeDetail> implements Unbinder {
  protected T target;

  private View commonDrawerImageView;

  public FragMakeDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all seven views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.make_detail_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.make_detail_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.makeDetailBg = Utils.findRequiredViewAsType(source, R.id.make_detail_bg, "field 'makeDetailBg'", ImageView.class);
    target.makeDetailAvatar = Utils.findRequiredViewAsType(source, R.id.make_detail_avatar, "field 'makeDetailAvatar'", CircleImageView.class);
    target.makeDetailCompany = Utils.findRequiredViewAsType(source, R.id.make_detail_company, "field 'makeDetailCompany'", TextView.class);
    target.makeDetailTag = Utils.findRequiredViewAsType(source, R.id.make_detail_tag, "field 'makeDetailTag'", TextView.class);
    target.makeDetailDes = Utils.findRequiredViewAsType(source, R.id.make_detail_des, "field 'makeDetailDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_drawer_image, "method 'onClick'");
    commonDrawerImageView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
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
    // A second unbind fails here, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicator = null;
    target.makeDetailBg = null;
    target.makeDetailAvatar = null;
    target.makeDetailCompany = null;
    target.makeDetailTag = null;
    target.makeDetailDes = null;

    // The listener captures target, so it is removed too; otherwise the view would keep the
    // fragment reachable.
    commonDrawerImageView.setOnClickListener(null);
    commonDrawerImageView = null;

    this.target = null;
  }
}
