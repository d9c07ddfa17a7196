/*
 * Connects FragUserAccount to the views under a source view: eight views go into the fragment's
 * fields and nineteen get click listeners, and unbind reverses both. Five views, the avatar and
 * four amount or count texts, are both fields and click sources. Fourteen are click-only, and
 * tvUserName, tvUserPhone and withdrawDate are display-only. Each clickable view is also kept in a
 * view2131... field so unbind can detach its listener, and every listener forwards to the one
 * target.onClick.
 */
package com.evlalia.zfy.ui.fragment.users.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * Binds FragUserAccount's views and sends its clicks to onClick.
 */
public class FragUserAccount_ViewBinding<T extends FragUserAccount> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null here makes any later unbind throw.
   */
  protected T target;

  /**
   * Nineteen view2131... fields, declared in the order the constructor binds them, hold each view
   * that gets a listener.
   */
  private View view2131362388;

  private View view2131362457;

  private View view2131363068;

  private View view2131363069;

  private View view2131363070;

  private View view2131362220;

  private View view2131363065;

  private View view2131362463;

  private View view2131363066;

  private View view2131362469;

  private View view2131363067;

  private View view2131362468;

  private View view2131362462;

  private View view2131362461;

  private View view2131362464;

  private View view2131362465;

  private View view2131362466;

  private View view2131363071;

  private View view2131363072;

  /**
   * target is final because the listeners capture it. Each required lookup throws, naming the
   * quoted field or method, when the id is absent or the view isn't the requested class, so a
   * layout that drops or retypes one of these views fails at binding time.
   */
  public FragUserAccount_ViewBinding(final T target, View source) {
    this.target = target;

    // The local is reused: each clickable view is cast into its target field if it has one, saved
    // in its view2131... field and then given a listener, in that order.
    View view;
    // The avatar is both a field and a click source, so the fragment can fill it and also react to
    // taps on it.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131362388 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before it has re-enabled
    // clicks after the last one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the nineteen listeners calls this same method, passing the tapped view as
        // p0, which is all onClick has to tell them apart.
        target.onClick(p0);
      }
    });
    // Name and phone are display-only: they are bound as TextViews with no listener.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // The four texts at tv_available_amount, tv_frozen_amount, tv_select_work_count and
    // tv_my_work_count are both shown values and tap targets.
    view = Utils.findRequiredView(source, R.id.tv_available_amount, "field 'tvAvailableAmount' and method 'onClick'");
    target.tvAvailableAmount = Utils.castView(view, R.id.tv_available_amount, "field 'tvAvailableAmount'", TextView.class);
    view2131362457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frozen_amount, "field 'tvFrozenAmount' and method 'onClick'");
    target.tvFrozenAmount = Utils.castView(view, R.id.tv_frozen_amount, "field 'tvFrozenAmount'", TextView.class);
    view2131363068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_work_count, "field 'tvSelectWorkCount' and method 'onClick'");
    target.tvSelectWorkCount = Utils.castView(view, R.id.tv_select_work_count, "field 'tvSelectWorkCount'", TextView.class);
    view2131363069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_work_count, "field 'tvMyWorkCount' and method 'onClick'");
    target.tvMyWorkCount = Utils.castView(view, R.id.tv_my_work_count, "field 'tvMyWorkCount'", TextView.class);
    view2131363070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // withdrawDate is the last display-only view; everything bound after it is click-only.
    target.withdrawDate = Utils.findRequiredViewAsType(source, R.id.withdraw_date, "field 'withdrawDate'", TextView.class);
    // Click-only views get no target field, so their view2131... fields are the only reference
    // unbind has to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131362220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hmv_* entries, iv_user_set, tv_change_role and the four tv_desc views all route to
    // onClick like the rest.
    view = Utils.findRequiredView(source, R.id.hmv_order_manage, "method 'onClick'");
    view2131363065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmv_auth, "method 'onClick'");
    view2131362463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmv_identification, "method 'onClick'");
    view2131363066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmv_customer, "method 'onClick'");
    view2131362469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmv_invoice_manage, "method 'onClick'");
    view2131363067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmv_set, "method 'onClick'");
    view2131362468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_set, "method 'onClick'");
    view2131362462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_role, "method 'onClick'");
    view2131362461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc1, "method 'onClick'");
    view2131362464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc2, "method 'onClick'");
    view2131362465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc3, "method 'onClick'");
    view2131362466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc4, "method 'onClick'");
    view2131363071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmv_collect, "method 'onClick'");
    view2131363072 = view;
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
    // Guards against a second call, which would otherwise dereference the view2131... fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the eight fields the constructor wrote, so the fragment holds no views once unbound.
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvAvailableAmount = null;
    target.tvFrozenAmount = null;
    target.tvSelectWorkCount = null;
    target.tvMyWorkCount = null;
    target.withdrawDate = null;

    // Each listener is removed before its field is nulled, cutting the view's reference back to
    // target through the captured variable.
    view2131362388.setOnClickListener(null);
    view2131362388 = null;
    view2131362457.setOnClickListener(null);
    view2131362457 = null;
    view2131363068.setOnClickListener(null);
    view2131363068 = null;
    view2131363069.setOnClickListener(null);
    view2131363069 = null;
    view2131363070.setOnClickListener(null);
    view2131363070 = null;
    view2131362220.setOnClickListener(null);
    view2131362220 = null;
    view2131363065.setOnClickListener(null);
    view2131363065 = null;
    view2131362463.setOnClickListener(null);
    view2131362463 = null;
    view2131363066.setOnClickListener(null);
    view2131363066 = null;
    view2131362469.setOnClickListener(null);
    view2131362469 = null;
    view2131363067.setOnClickListener(null);
    view2131363067 = null;
    view2131362468.setOnClickListener(null);
    view2131362468 = null;
    view2131362462.setOnClickListener(null);
    view2131362462 = null;
    view2131362461.setOnClickListener(null);
    view2131362461 = null;
    view2131362464.setOnClickListener(null);
    view2131362464 = null;
    view2131362465.setOnClickListener(null);
    view2131362465 = null;
    view2131362466.setOnClickListener(null);
    view2131362466 = null;
    view2131363071.setOnClickListener(null);
    view2131363071 = null;
    view2131363072.setOnClickListener(null);
    view2131363072 = null;

    // Cleared only after all views are released; from this point on, unbind throws.
    this.target = null;
  }
}
