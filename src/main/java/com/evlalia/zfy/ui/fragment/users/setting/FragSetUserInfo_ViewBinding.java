/*
 * Butter Knife binding for the user-info settings screen. The constructor looks up each view in
 * `source` and assigns it to the matching field of the target fragment. Clicks on the avatar,
 * address, merchant and invoice rows all go to the single method `target.onClick`. `unbind` may
 * run only once: it clears the fragment's fields, detaches the four click listeners and marks the
 * binder as spent.
 */
package com.evlalia.zfy.ui.fragment.users.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragSetUserInfo_ViewBinding<T extends FragSetUserInfo> implements Unbinder {
  protected T target;

  /**
   * The four clicked views are kept on the binder so that `unbind` can detach their listeners.
   * Three of them have no field on the target.
   */
  private View userInfoAvatarView;

  private View addressView;

  private View merchantRltView;

  private View invoiceRltView;

  public FragSetUserInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is not in the layout, and the description string goes
    // into that error message. A layout mismatch therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.user_info_avatar, "field 'userInfoAvatar' and method 'onClick'");
    target.userInfoAvatar = Utils.castView(view, R.id.user_info_avatar, "field 'userInfoAvatar'", ImageView.class);
    userInfoAvatarView = view;
    // A Butter Knife `DebouncingOnClickListener` ignores further clicks until the current one has
    // been dispatched, so rapid taps run `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userInfoPhone = Utils.findRequiredViewAsType(source, R.id.user_info_phone, "field 'userInfoPhone'", EditText.class);
    target.userInfoNickname = Utils.findRequiredViewAsType(source, R.id.user_info_nickname, "field 'userInfoNickname'", EditText.class);
    target.userInfoAddressNext = Utils.findRequiredViewAsType(source, R.id.user_info_address_next, "field 'userInfoAddressNext'", ImageView.class);
    // The address row is bound only for clicks. `target.onClick` receives all four views and must
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.user_info_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_merchant_rlt, "method 'onClick'");
    merchantRltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_invoice_rlt, "method 'onClick'");
    invoiceRltView = view;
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
    // A null target means `unbind` already ran, so a second call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userInfoAvatar = null;
    target.userInfoPhone = null;
    target.userInfoNickname = null;
    target.userInfoAddressNext = null;

    // Removing the listeners drops their captured reference to the target, so the views no longer
    // hold the fragment after unbinding.
    userInfoAvatarView.setOnClickListener(null);
    userInfoAvatarView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    merchantRltView.setOnClickListener(null);
    merchantRltView = null;
    invoiceRltView.setOnClickListener(null);
    invoiceRltView = null;

    this.target = null;
  }
}
