/*
 * Finds FragHome's views under a source view, stores fifteen of them in the fragment's fields and
 * attaches click listeners to fifteen views, then reverses both in unbind. Only the avatar is both
 * a field and a click source. The other fourteen clickable views are kept only in the view2131...
 * fields, which unbind needs in order to detach their listeners. Every listener forwards to the
 * single target.onClick, and unbind can run only once because it clears target.
 */
package com.evlalia.zfy.ui.fragment.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.ListenerScrollView;
import com.evlalia.zfy.views.ScrollRecyclerView;

/**
 * Binds FragHome's views and sends its clicks to onClick.
 */
public class FragHome_ViewBinding<T extends FragHome> implements Unbinder {
  /**
   * Kept for unbind; it is set to null when unbinding finishes, which turns a second unbind into
   * an exception.
   */
  protected T target;

  /**
   * The fifteen view2131... fields hold every view given a listener, in the same order the
   * constructor binds them.
   */
  private View view2131362384;

  private View view2131362608;

  private View view2131362606;

  private View view2131362598;

  private View view2131362599;

  private View view2131362601;

  private View view2131362602;

  private View view2131362603;

  private View view2131362611;

  private View view2131362612;

  private View view2131362613;

  private View view2131362616;

  private View view2131362614;

  private View view2131362618;

  private View view2131362605;

  /**
   * target is final so the anonymous listeners can capture it. A missing id, or a view that isn't
   * of the requested class, makes the lookup throw with the quoted field or method name, so layout
   * mismatches show up at binding time rather than as null fields later.
   */
  public FragHome_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is cast into a target field where there is
    // one, remembered in its view2131... field, then given a listener.
    View view;
    // The ivAvatar field is filled from the common_drawer_image id, not from an id with its own
    // name.
    view = Utils.findRequiredView(source, R.id.common_drawer_image, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.common_drawer_image, "field 'ivAvatar'", ImageView.class);
    view2131362384 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before it has
    // re-enabled clicks after the previous one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call this one method, so onClick can tell them apart only from the
        // view p0 it is given.
        target.onClick(p0);
      }
    });
    // svHome and rvDesignServices are bound as the app's own ListenerScrollView and
    // ScrollRecyclerView, so the layout must use those classes for these ids or binding throws.
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", ListenerScrollView.class);
    // viewBarBg is fetched without a class check, so any View type fits here.
    target.viewBarBg = Utils.findRequiredView(source, R.id.view_bar_bg, "field 'viewBarBg'");
    target.imageTread = Utils.findRequiredViewAsType(source, R.id.image_tread, "field 'imageTread'", ImageView.class);
    target.imageMake = Utils.findRequiredViewAsType(source, R.id.image_make, "field 'imageMake'", ImageView.class);
    target.imageDesign = Utils.findRequiredViewAsType(source, R.id.image_design, "field 'imageDesign'", ImageView.class);
    target.rvDesignServices = Utils.findRequiredViewAsType(source, R.id.rv_design_services, "field 'rvDesignServices'", ScrollRecyclerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // rvInformation, rvDesignerGroup, rvOriginal, rvWorks and rvKnowledge are plain RecyclerViews;
    // only rvDesignServices needs the ScrollRecyclerView subclass.
    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvInformation'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.rvDesignerGroup = Utils.findRequiredViewAsType(source, R.id.rv_designer_group, "field 'rvDesignerGroup'", RecyclerView.class);
    target.rvOriginal = Utils.findRequiredViewAsType(source, R.id.rv_original, "field 'rvOriginal'", RecyclerView.class);
    target.rvWorks = Utils.findRequiredViewAsType(source, R.id.rv_works, "field 'rvWorks'", RecyclerView.class);
    target.rvKnowledge = Utils.findRequiredViewAsType(source, R.id.rv_knowledge, "field 'rvKnowledge'", RecyclerView.class);
    target.srlUserHome = Utils.findRequiredViewAsType(source, R.id.srl_user_home, "field 'srlUserHome'", SwipeRefreshLayout.class);
    // From here on each view is bound for its click alone and gets no target field, so its
    // view2131... field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_designer_group_next, "method 'onClick'");
    view2131362608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_information_next, "method 'onClick'");
    view2131362606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_design_serve, "method 'onClick'");
    view2131362598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_services_next, "method 'onClick'");
    view2131362599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three service banners, and later the make banner, are separate click sources that all
    // end in onClick.
    view = Utils.findRequiredView(source, R.id.iv_services_banner1, "method 'onClick'");
    view2131362601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_services_banner2, "method 'onClick'");
    view2131362602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_services_banner3, "method 'onClick'");
    view2131362603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make, "method 'onClick'");
    view2131362611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_next, "method 'onClick'");
    view2131362612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_make_banner, "method 'onClick'");
    view2131362613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_works_next, "method 'onClick'");
    view2131362616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_original, "method 'onClick'");
    view2131362614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_knowledge, "method 'onClick'");
    view2131362618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_information, "method 'onClick'");
    view2131362605 = view;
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
    // Without this check a second call would reach the view2131... fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all fifteen fields written in the constructor, so the fragment keeps no views once
    // unbound.
    target.ivAvatar = null;
    target.svHome = null;
    target.viewBarBg = null;
    target.imageTread = null;
    target.imageMake = null;
    target.imageDesign = null;
    target.rvDesignServices = null;
    target.tvExplain = null;
    target.rvInformation = null;
    target.ivBanner = null;
    target.rvDesignerGroup = null;
    target.rvOriginal = null;
    target.rvWorks = null;
    target.rvKnowledge = null;
    target.srlUserHome = null;

    // Clearing each listener removes the view's path back to target through the captured variable;
    // the view field is nulled after its listener is gone.
    view2131362384.setOnClickListener(null);
    view2131362384 = null;
    view2131362608.setOnClickListener(null);
    view2131362608 = null;
    view2131362606.setOnClickListener(null);
    view2131362606 = null;
    view2131362598.setOnClickListener(null);
    view2131362598 = null;
    view2131362599.setOnClickListener(null);
    view2131362599 = null;
    view2131362601.setOnClickListener(null);
    view2131362601 = null;
    view2131362602.setOnClickListener(null);
    view2131362602 = null;
    view2131362603.setOnClickListener(null);
    view2131362603 = null;
    view2131362611.setOnClickListener(null);
    view2131362611 = null;
    view2131362612.setOnClickListener(null);
    view2131362612 = null;
    view2131362613.setOnClickListener(null);
    view2131362613 = null;
    view2131362616.setOnClickListener(null);
    view2131362616 = null;
    view2131362614.setOnClickListener(null);
    view2131362614 = null;
    view2131362618.setOnClickListener(null);
    view2131362618 = null;
    view2131362605.setOnClickListener(null);
    view2131362605 = null;

    this.target = null;
  }
}
