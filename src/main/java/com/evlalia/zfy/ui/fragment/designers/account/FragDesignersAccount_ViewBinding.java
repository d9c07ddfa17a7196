/*
 * Binds FragDesignersAccount to its inflated layout. The constructor looks up each required view
 * by id, stores seven display views into the fragment's fields, and gives fifteen views a
 * debouncing click listener that forwards to the fragment's onClick. Each clickable view is also
 * kept in a private field of its own so that unbind can detach its listener later. unbind is meant
 * to run once: it nulls the fragment's view fields, removes every listener and drops the target,
 * and a second call throws. The class must sit in the fragment's package, because it writes
 * protected and package-private fields directly.
 */
package com.evlalia.zfy.ui.fragment.designers.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragDesignersAccount_ViewBinding<T extends FragDesignersAccount> implements Unbinder {
  /**
   * Held until unbind, which also uses a null value here to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this view's listener; each of the other View fields below plays
   * the same role for one clickable view.
   */
  private View ivAvatarView;

  private View tvAvailableAmountView;

  private View tvSoldCountView;

  private View tvSelectRateView;

  private View ivBackView;

  private View tvChangeRoleView;

  private View ivUserSetView;

  private View hmvAuthView;

  private View tvDesc1View;

  private View tvDesc2View;

  private View tvDesc3View;

  private View hmvOrderView;

  private View hmvSetView;

  private View withdrawBtnView;

  private View hmvCustomerView;

  /**
   * The bound type T is the fragment, so the same code also binds subclasses of
   * FragDesignersAccount, writing into the fields they inherit.
   */
  public FragDesignersAccount_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the id, and the description string names the field
    // and method for that error, so a layout missing any of these views fails at bind time, not at
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    // castView checks that the found view really is an ImageView; the same view is then kept in
    // ivAvatarView for unbinding.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a double tap
    // cannot, for example, start two uploads or open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_available_amount, "field 'tvAvailableAmount' and method 'onClick'");
    target.tvAvailableAmount = Utils.castView(view, R.id.tv_available_amount, "field 'tvAvailableAmount'", TextView.class);
    tvAvailableAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold_count, "field 'tvSoldCount' and method 'onClick'");
    target.tvSoldCount = Utils.castView(view, R.id.tv_sold_count, "field 'tvSoldCount'", TextView.class);
    tvSoldCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_rate, "field 'tvSelectRate' and method 'onClick'");
    target.tvSelectRate = Utils.castView(view, R.id.tv_select_rate, "field 'tvSelectRate'", TextView.class);
    tvSelectRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // withdrawDate gets no listener; the fragment only writes the expiry text into it.
    target.withdrawDate = Utils.findRequiredViewAsType(source, R.id.withdraw_date, "field 'withdrawDate'", TextView.class);
    // From here on the views are needed only for clicks, so no fragment field is set and only the
    // local copy is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_role, "method 'onClick'");
    tvChangeRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_set, "method 'onClick'");
    ivUserSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmv_auth, "method 'onClick'");
    hmvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc1, "method 'onClick'");
    tvDesc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc2, "method 'onClick'");
    tvDesc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc3, "method 'onClick'");
    tvDesc3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmv_order, "method 'onClick'");
    hmvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmv_set, "method 'onClick'");
    hmvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "method 'onClick'");
    withdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmv_customer, "method 'onClick'");
    hmvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in two passes: first the fragment's view fields, then each listener is removed and its
   * reference dropped, so neither the fragment nor this object keeps the layout's views alive.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvAvailableAmount = null;
    target.tvSoldCount = null;
    target.tvSelectRate = null;
    target.withdrawDate = null;

    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvAvailableAmountView.setOnClickListener(null);
    tvAvailableAmountView = null;
    tvSoldCountView.setOnClickListener(null);
    tvSoldCountView = null;
    tvSelectRateView.setOnClickListener(null);
    tvSelectRateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChangeRoleView.setOnClickListener(null);
    tvChangeRoleView = null;
    ivUserSetView.setOnClickListener(null);
    ivUserSetView = null;
    hmvAuthView.setOnClickListener(null);
    hmvAuthView = null;
    tvDesc1View.setOnClickListener(null);
    tvDesc1View = null;
    tvDesc2View.setOnClickListener(null);
    tvDesc2View = null;
    tvDesc3View.setOnClickListener(null);
    tvDesc3View = null;
    hmvOrderView.setOnClickListener(null);
    hmvOrderView = null;
    hmvSetView.setOnClickListener(null);
    hmvSetView = null;
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    hmvCustomerView.setOnClickListener(null);
    hmvCustomerView = null;

    // Clearing target last is what marks this binding as released for the check above.
    this.target = null;
  }
}
