/*
 * Binds the indicator, empty view, header buttons, spacer and avatar of FragInformationWeb to its
 * layout, on top of the fields bound by BaseWebView_ViewBinding. Both header buttons send their
 * clicks to target.onViewClicked through debouncing listeners. unbind runs the base unbind first,
 * then clears these fields and removes the two listeners it kept.
 */
package com.evlalia.zfy.ui.fragment.common.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseWebView_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragInformationWeb_ViewBinding<T extends FragInformationWeb> extends BaseWebView_ViewBinding<T> {
  /**
   * Kept so unbind can still reach the clicked views and remove their listeners after the target's
   * fields are cleared.
   */
  private View commonDrawerImageClickView;

  private View commonDrawerImage2ClickView;

  public FragInformationWeb_ViewBinding(final T target, View source) {
    // The base binding runs first, so its views are bound before these lookups. A missing required
    // id here throws with the quoted field name.
    super(target, source);

    View view;
    target.mIndicatorTop = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicatorTop'", MagicIndicator.class);
    target.viewDataEmpty = Utils.findRequiredViewAsType(source, R.id.view_data_empty, "field 'viewDataEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.common_drawer_image, "field 'commonDrawerImage' and method 'onViewClicked'");
    target.commonDrawerImage = Utils.castView(view, R.id.common_drawer_image, "field 'commonDrawerImage'", LinearLayout.class);
    commonDrawerImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_drawer_image2, "field 'commonDrawerImage2' and method 'onViewClicked'");
    target.commonDrawerImage2 = Utils.castView(view, R.id.common_drawer_image2, "field 'commonDrawerImage2'", LinearLayout.class);
    commonDrawerImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The spacer is bound as a plain View, so no type check is made for it.
    target.commonDrawerSpace = Utils.findRequiredView(source, R.id.common_drawer_space, "field 'commonDrawerSpace'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the clearing below does not depend on
    // what the base leaves in this.target.
    T target = this.target;
    super.unbind();

    target.mIndicatorTop = null;
    target.viewDataEmpty = null;
    target.commonDrawerImage = null;
    target.commonDrawerImage2 = null;
    target.commonDrawerSpace = null;
    target.ivAvatar = null;

    commonDrawerImageClickView.setOnClickListener(null);
    commonDrawerImageClickView = null;
    commonDrawerImage2ClickView.setOnClickListener(null);
    commonDrawerImage2ClickView = null;
  }
}
