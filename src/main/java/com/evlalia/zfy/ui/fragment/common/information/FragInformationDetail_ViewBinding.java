/*
 * Wires a FragInformationDetail instance to its inflated layout. The constructor looks up each
 * required view under source, stores it in the matching target field, and attaches click listeners
 * that all forward to target.onClick. unbind later clears those fields and listeners. The six
 * views that get listeners are also kept in private fields, because unbind must detach their
 * listeners even though one of them has no target field. A binding can be unbound only once; a
 * second call throws.
 */
package com.evlalia.zfy.ui.fragment.common.information;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlalia.zfy.R;

/**
 * T lets the same binding serve FragInformationDetail or a subclass, because it only touches the
 * fields and the onClick method declared there.
 */
public class FragInformationDetail_ViewBinding<T extends FragInformationDetail> implements Unbinder {
  /**
   * Held until unbind sets it to null, and unbind checks that null to reject a second call.
   */
  protected T target;

  /**
   * This field and the five below keep the views that received click listeners. unbind can then
   * remove each listener without going through the target, whose fields it clears first.
   */
  private View informationDetailCollectLltView;

  private View informationDetailLikeLltView;

  private View commonFloatingActionButtonView;

  private View informationDetailDesignLltView;

  private View informationDetailBuyLltView;

  /**
   * Has no counterpart field on the target, because this view is bound only for its click.
   */
  private View flRecommendSetmealView;

  public FragInformationDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is of another
    // class, and it uses the quoted text to name the field in the message.
    target.informationDetailTitle = Utils.findRequiredViewAsType(source, R.id.information_detail_title, "field 'informationDetailTitle'", TextView.class);
    target.informationDetailDes = Utils.findRequiredViewAsType(source, R.id.information_detail_des, "field 'informationDetailDes'", TextView.class);
    target.informationDetailDate = Utils.findRequiredViewAsType(source, R.id.information_detail_date, "field 'informationDetailDate'", TextView.class);
    target.informationDetailDateRlt = Utils.findRequiredViewAsType(source, R.id.information_detail_date_rlt, "field 'informationDetailDateRlt'", RelativeLayout.class);
    target.informationDetailTitleRlt = Utils.findRequiredViewAsType(source, R.id.information_detail_title_rlt, "field 'informationDetailTitleRlt'", RelativeLayout.class);
    target.informationDetailWebView = Utils.findRequiredViewAsType(source, R.id.information_detail_webView, "field 'informationDetailWebView'", WebView.class);
    target.informationDetailCollectIcon = Utils.findRequiredViewAsType(source, R.id.information_detail_collect_icon, "field 'informationDetailCollectIcon'", ImageView.class);
    // A view that is both a field and a click target is found once, cast into the field, and kept
    // in the private field for unbind.
    view = Utils.findRequiredView(source, R.id.information_detail_collect_llt, "field 'informationDetailCollectLlt' and method 'onClick'");
    target.informationDetailCollectLlt = Utils.castView(view, R.id.information_detail_collect_llt, "field 'informationDetailCollectLlt'", LinearLayout.class);
    informationDetailCollectLltView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the one
    // just taken, so a rapid double tap reaches target.onClick once. Each listener passes the
    // clicked view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.informationDetailLikeIcon = Utils.findRequiredViewAsType(source, R.id.information_detail_like_icon, "field 'informationDetailLikeIcon'", ImageView.class);
    target.informationDetailLikeText = Utils.findRequiredViewAsType(source, R.id.information_detail_like_text, "field 'informationDetailLikeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_detail_like_llt, "field 'informationDetailLikeLlt' and method 'onClick'");
    target.informationDetailLikeLlt = Utils.castView(view, R.id.information_detail_like_llt, "field 'informationDetailLikeLlt'", LinearLayout.class);
    informationDetailLikeLltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_floatingActionButton, "field 'commonFloatingActionButton' and method 'onClick'");
    target.commonFloatingActionButton = Utils.castView(view, R.id.common_floatingActionButton, "field 'commonFloatingActionButton'", FloatingActionButton.class);
    commonFloatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_detail_design_llt, "field 'informationDetailDesignLlt' and method 'onClick'");
    target.informationDetailDesignLlt = Utils.castView(view, R.id.information_detail_design_llt, "field 'informationDetailDesignLlt'", LinearLayout.class);
    informationDetailDesignLltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_detail_buy_llt, "field 'informationDetailBuyLlt' and method 'onClick'");
    target.informationDetailBuyLlt = Utils.castView(view, R.id.information_detail_buy_llt, "field 'informationDetailBuyLlt'", LinearLayout.class);
    informationDetailBuyLltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the method is named in the description, so a missing view here throws with a message
    // about onClick rather than a field.
    view = Utils.findRequiredView(source, R.id.fl_recommend_setmeal, "method 'onClick'");
    flRecommendSetmealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, so a second unbind fails here instead of reaching null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target's fields drops the fragment's references to the views of this layout.
    target.informationDetailTitle = null;
    target.informationDetailDes = null;
    target.informationDetailDate = null;
    target.informationDetailDateRlt = null;
    target.informationDetailTitleRlt = null;
    target.informationDetailWebView = null;
    target.informationDetailCollectIcon = null;
    target.informationDetailCollectLlt = null;
    target.informationDetailLikeIcon = null;
    target.informationDetailLikeText = null;
    target.informationDetailLikeLlt = null;
    target.commonFloatingActionButton = null;
    target.informationDetailDesignLlt = null;
    target.informationDetailBuyLlt = null;

    // Each stored view also loses its listener, because that listener holds target and would
    // otherwise keep the fragment reachable through the view.
    informationDetailCollectLltView.setOnClickListener(null);
    informationDetailCollectLltView = null;
    informationDetailLikeLltView.setOnClickListener(null);
    informationDetailLikeLltView = null;
    commonFloatingActionButtonView.setOnClickListener(null);
    commonFloatingActionButtonView = null;
    informationDetailDesignLltView.setOnClickListener(null);
    informationDetailDesignLltView = null;
    informationDetailBuyLltView.setOnClickListener(null);
    informationDetailBuyLltView = null;
    flRecommendSetmealView.setOnClickListener(null);
    flRecommendSetmealView = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
