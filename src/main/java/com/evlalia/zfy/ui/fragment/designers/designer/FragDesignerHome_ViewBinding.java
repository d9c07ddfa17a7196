/*
 * Assigns FragDesignerHome's view fields from views found by id in a source view, and wires three
 * of those views to the fragment's onClick. The constructor sets every field and keeps the three
 * clickable views, so that unbind can detach their listeners later. unbind nulls every field,
 * removes the listeners and clears target, so a second call throws. The fragment's init depends on
 * this constructor having run, because it reads mRightImage, mTabLayout and mViewPager.
 */
package com.evlalia.zfy.ui.fragment.designers.designer;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.evlalia.zfy.R;
import com.evlalia.zfy.views.CircleImageView;

public class FragDesignerHome_ViewBinding<T extends FragDesignerHome> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the comm_title_right_image view only so that unbind can remove its click listener.
   */
  private View view2131231034;

  /**
   * Holds the comm_title_back view for the same listener removal.
   */
  private View view2131231027;

  /**
   * Holds the common_floatingActionButton view for the same listener removal.
   */
  private View view2131231050;

  public FragDesignerHome_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout that lacks one of these ids fails here instead of leaving a null field.
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'mTitleEt'", TextView.class);
    View view;
    // The description names both the field and onClick because this one view feeds both; castView
    // then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.comm_title_right_image, "field 'mRightImage' and method 'onClick'");
    target.mRightImage = Utils.castView(view, R.id.comm_title_right_image, "field 'mRightImage'", Button.class);
    view2131231034 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards to
    // target.onClick, where the view id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab bar and pager that initViewPager connects.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.designer_detail_tabBar, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.designer_detail_viewPager, "field 'mViewPager'", ViewPager.class);
    target.toolbarStatusBarRlt = Utils.findRequiredViewAsType(source, R.id.toolbar_statusBar_rlt, "field 'toolbarStatusBarRlt'", RelativeLayout.class);
    // The back area, which is a RelativeLayout here, is wired to onClick the same way as the edit
    // button.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "field 'commTitleBack' and method 'onClick'");
    target.commTitleBack = Utils.castView(view, R.id.comm_title_back, "field 'commTitleBack'", RelativeLayout.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commTitleRight = Utils.findRequiredViewAsType(source, R.id.comm_title_right, "field 'commTitleRight'", TextView.class);
    target.commTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.comm_title_right_btn, "field 'commTitleRightBtn'", Button.class);
    target.commTitleRight2 = Utils.findRequiredViewAsType(source, R.id.comm_title_right2, "field 'commTitleRight2'", TextView.class);
    target.toolbarBackLyt = Utils.findRequiredViewAsType(source, R.id.toolbar_back_lyt, "field 'toolbarBackLyt'", RelativeLayout.class);
    target.designerDetailAvatar = Utils.findRequiredViewAsType(source, R.id.designer_detail_avatar, "field 'designerDetailAvatar'", CircleImageView.class);
    target.designerDetailNickname = Utils.findRequiredViewAsType(source, R.id.designer_detail_nickname, "field 'designerDetailNickname'", TextView.class);
    target.designerDetailInfo = Utils.findRequiredViewAsType(source, R.id.designer_detail_info, "field 'designerDetailInfo'", TextView.class);
    target.designerDetailRatingBar = Utils.findRequiredViewAsType(source, R.id.designer_detail_ratingBar, "field 'designerDetailRatingBar'", RatingBar.class);
    target.designerDetailScore = Utils.findRequiredViewAsType(source, R.id.designer_detail_score, "field 'designerDetailScore'", TextView.class);
    target.designerDetailTag = Utils.findRequiredViewAsType(source, R.id.designer_detail_tag, "field 'designerDetailTag'", TextView.class);
    target.designerDetailDes = Utils.findRequiredViewAsType(source, R.id.designer_detail_des, "field 'designerDetailDes'", TextView.class);
    target.designerDetailChooseRate = Utils.findRequiredViewAsType(source, R.id.designer_detail_choose_rate, "field 'designerDetailChooseRate'", TextView.class);
    target.designerDetailWinRate = Utils.findRequiredViewAsType(source, R.id.designer_detail_win_rate, "field 'designerDetailWinRate'", TextView.class);
    target.designerDetailDealRate = Utils.findRequiredViewAsType(source, R.id.designer_detail_deal_rate, "field 'designerDetailDealRate'", TextView.class);
    target.designerDetailAppBar = Utils.findRequiredViewAsType(source, R.id.designer_detail_appBar, "field 'designerDetailAppBar'", AppBarLayout.class);
    // The floating button opens the upload screen through onClick.
    view = Utils.findRequiredView(source, R.id.common_floatingActionButton, "field 'commonFloatingActionButton' and method 'onClick'");
    target.commonFloatingActionButton = Utils.castView(view, R.id.common_floatingActionButton, "field 'commonFloatingActionButton'", FloatingActionButton.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The statistics text that loadDatas fills with the format string.
    target.designerDetailChooseInfo = Utils.findRequiredViewAsType(source, R.id.designer_detail_choose_info, "field 'designerDetailChooseInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment let go of its views once they are destroyed, even while
    // the fragment object itself lives on.
    target.mTitleEt = null;
    target.mRightImage = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbarStatusBarRlt = null;
    target.commTitleBack = null;
    target.commTitleRight = null;
    target.commTitleRightBtn = null;
    target.commTitleRight2 = null;
    target.toolbarBackLyt = null;
    target.designerDetailAvatar = null;
    target.designerDetailNickname = null;
    target.designerDetailInfo = null;
    target.designerDetailRatingBar = null;
    target.designerDetailScore = null;
    target.designerDetailTag = null;
    target.designerDetailDes = null;
    target.designerDetailChooseRate = null;
    target.designerDetailWinRate = null;
    target.designerDetailDealRate = null;
    target.designerDetailAppBar = null;
    target.commonFloatingActionButton = null;
    target.designerDetailChooseInfo = null;

    // Removing each listener breaks the link from the view back to target that runs through the
    // anonymous listener.
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;

    // Clearing target marks this binding as used up for the check at the top.
    this.target = null;
  }
}
