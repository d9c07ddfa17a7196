/*
 * Connects FragDesignerDetail's annotated view fields and its onClick handler to an inflated
 * layout. Each required view is looked up by id and cast to its field type. Four views (the
 * attention button, both tabs and the back icon) get a debouncing listener that calls
 * target.onClick. unbind reverses this by clearing the fields, detaching the listeners and
 * dropping the target, and a second call throws.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragDesignerDetail_ViewBinding<T extends FragDesignerDetail> implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept so unbind can detach their listeners. iv_back has no target field, so
   * viewIvBack is its only reference here.
   */
  private View viewBtDetailAttention;

  private View viewTvTabWork;

  private View viewTvTabMeans;

  private View viewIvBack;

  public FragDesignerDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, with a message naming the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.bt_detail_attention, "field 'btDetailAttention' and method 'onClick'");
    target.btDetailAttention = Utils.castView(view, R.id.bt_detail_attention, "field 'btDetailAttention'", Button.class);
    viewBtDetailAttention = view;
    // The debouncing listener ignores clicks until its posted re-enable runs, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_work, "field 'tvTabWork' and method 'onClick'");
    target.tvTabWork = Utils.castView(view, R.id.tv_tab_work, "field 'tvTabWork'", TextView.class);
    viewTvTabWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_means, "field 'tvTabMeans' and method 'onClick'");
    target.tvTabMeans = Utils.castView(view, R.id.tv_tab_means, "field 'tvTabMeans'", TextView.class);
    viewTvTabMeans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    // The back icon is bound only for its click; no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    // Guards against a second unbind after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btDetailAttention = null;
    target.ivTeamLogo = null;
    target.tvCompanyName = null;
    target.tvStyle = null;
    target.tvTabWork = null;
    target.tvTabMeans = null;
    target.vpContainer = null;

    // Listeners are removed through the saved references, because the target's fields are already
    // null by this point.
    viewBtDetailAttention.setOnClickListener(null);
    viewBtDetailAttention = null;
    viewTvTabWork.setOnClickListener(null);
    viewTvTabWork = null;
    viewTvTabMeans.setOnClickListener(null);
    viewTvTabMeans = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // Clearing target last marks this binder as used up for the check above.
    this.target = null;
  }
}
