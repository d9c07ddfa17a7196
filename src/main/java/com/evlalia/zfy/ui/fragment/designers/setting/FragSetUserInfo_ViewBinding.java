/*
 * Connects FragSetUserInfo to its layout: finds each view by id and stores it in the fragment's
 * fields. It also sends clicks on the avatar, the tag row and the sex, address and position rows
 * to onViewClicked through a debouncing listener. A missing required view makes the constructor
 * throw. unbind undoes both steps and may be called only once.
 */
package com.evlalia.zfy.ui.fragment.designers.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.FlowLayout;

/**
 * Holds the target and the five clicked views so unbind can detach every listener it added.
 */
public class FragSetUserInfo_ViewBinding<T extends FragSetUserInfo> implements Unbinder {
  protected T target;

  /**
   * The view fields are kept only so unbind can clear their listeners.
   */
  private View view2131233356;

  private View view2131233369;

  private View view2131233354;

  private View view2131233374;

  private View view2131233371;

  public FragSetUserInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is both stored in a field and made clickable, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.user_info_avatar, "field 'userInfoAvatar' and method 'onViewClicked'");
    target.userInfoAvatar = Utils.castView(view, R.id.user_info_avatar, "field 'userInfoAvatar'", ImageView.class);
    view2131233356 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are only stored; clicks on them are not routed.
    target.userInfoPhone = Utils.findRequiredViewAsType(source, R.id.user_info_phone, "field 'userInfoPhone'", TextView.class);
    target.userInfoNicknameEdit = Utils.findRequiredViewAsType(source, R.id.user_info_nickname_edit, "field 'userInfoNicknameEdit'", EditText.class);
    target.userInfoSexTv = Utils.findRequiredViewAsType(source, R.id.user_info_sex_tv, "field 'userInfoSexTv'", TextView.class);
    target.userInfoAddressTv = Utils.findRequiredViewAsType(source, R.id.user_info_address_tv, "field 'userInfoAddressTv'", TextView.class);
    target.userInfoPositionTv = Utils.findRequiredViewAsType(source, R.id.user_info_position_tv, "field 'userInfoPositionTv'", TextView.class);
    target.userInfoIntroduceEdit = Utils.findRequiredViewAsType(source, R.id.user_info_introduce_edit, "field 'userInfoIntroduceEdit'", EditText.class);
    target.userInfoTagFlow = Utils.findRequiredViewAsType(source, R.id.user_info_tag_flow, "field 'userInfoTagFlow'", FlowLayout.class);
    // The tag row is stored as a field, because updateSpeciality toggles its visibility, and it
    // also opens the style picker.
    view = Utils.findRequiredView(source, R.id.user_info_tag_rlt, "field 'userInfoTagRlt' and method 'onViewClicked'");
    target.userInfoTagRlt = Utils.castView(view, R.id.user_info_tag_rlt, "field 'userInfoTagRlt'", RelativeLayout.class);
    view2131233374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The sex, address and position rows get a click listener but no field; their text views are
    // bound separately above.
    view = Utils.findRequiredView(source, R.id.user_info_sex_rlt, "method 'onViewClicked'");
    view2131233371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_address_rlt, "method 'onViewClicked'");
    view2131233354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_position_rlt, "method 'onViewClicked'");
    view2131233369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, throws instead of failing on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are cleared so it holds no views after unbinding.
    target.userInfoAvatar = null;
    target.userInfoPhone = null;
    target.userInfoNicknameEdit = null;
    target.userInfoSexTv = null;
    target.userInfoAddressTv = null;
    target.userInfoPositionTv = null;
    target.userInfoIntroduceEdit = null;
    target.userInfoTagFlow = null;
    target.userInfoTagRlt = null;

    // Each listener is removed so the views no longer keep a reference to the target.
    view2131233356.setOnClickListener(null);
    view2131233356 = null;
    view2131233374.setOnClickListener(null);
    view2131233374 = null;
    view2131233371.setOnClickListener(null);
    view2131233371 = null;
    view2131233354.setOnClickListener(null);
    view2131233354 = null;
    view2131233369.setOnClickListener(null);
    view2131233369 = null;

    // Clearing target marks the binding as spent for the check at the start of unbind.
    this.target = null;
  }
}
