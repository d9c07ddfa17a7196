/*
 * Binds the detail fragment's views by ID and routes their clicks to its onClick, then undoes both
 * on unbind. The constructor looks up each required view in source and casts it to the field's
 * type. The five clickable views (attention button, three tab labels, back icon) are also kept in
 * private fields so unbind can remove their listeners. unbind clears the target's view fields and
 * listeners and nulls target, so a second call throws.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * Generic in T so a subclass of the fragment can be bound through the same fields.
 */
public class FragDesignerGroupDetail_ViewBinding<T extends FragDesignerGroupDetail> implements Unbinder {
  protected T target;

  /**
   * Clickable views held only so unbind can detach their listeners.
   */
  private View btDetailAttentionView;

  private View tvTabWorkView;

  private View tvTabMeansView;

  private View tvTabMemberView;

  private View ivBackView;

  @UiThread
  public FragDesignerGroupDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is absent from source; the description string names the
    // field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.bt_detail_attention, "field 'btDetailAttention' and method 'onClick'");
    target.btDetailAttention = Utils.castView(view, R.id.bt_detail_attention, "field 'btDetailAttention'", Button.class);
    btDetailAttentionView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a fast
    // double tap on the attention button triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvStyle1 = Utils.findRequiredViewAsType(source, R.id.tv_style1, "field 'tvStyle1'", TextView.class);
    target.tvStyle2 = Utils.findRequiredViewAsType(source, R.id.tv_style2, "field 'tvStyle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_work, "field 'tvTabWork' and method 'onClick'");
    target.tvTabWork = Utils.castView(view, R.id.tv_tab_work, "field 'tvTabWork'", TextView.class);
    tvTabWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_means, "field 'tvTabMeans' and method 'onClick'");
    target.tvTabMeans = Utils.castView(view, R.id.tv_tab_means, "field 'tvTabMeans'", TextView.class);
    tvTabMeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_member, "field 'tvTabMember' and method 'onClick'");
    target.tvTabMember = Utils.castView(view, R.id.tv_tab_member, "field 'tvTabMember'", TextView.class);
    tvTabMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    // The back icon has no field in the fragment, so it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice, since target is nulled at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btDetailAttention = null;
    target.ivTeamLogo = null;
    target.tvCompanyName = null;
    target.tvStyle = null;
    target.tvStyle1 = null;
    target.tvStyle2 = null;
    target.tvTabWork = null;
    target.tvTabMeans = null;
    target.tvTabMember = null;
    target.vpContainer = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // and the back icon never had a field.
    btDetailAttentionView.setOnClickListener(null);
    btDetailAttentionView = null;
    tvTabWorkView.setOnClickListener(null);
    tvTabWorkView = null;
    tvTabMeansView.setOnClickListener(null);
    tvTabMeansView = null;
    tvTabMemberView.setOnClickListener(null);
    tvTabMemberView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
