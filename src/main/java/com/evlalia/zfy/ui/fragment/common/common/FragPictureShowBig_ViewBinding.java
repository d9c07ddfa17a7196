/*
 * Extends the tab-layout bindings for FragPictureShowBig. It binds the title, back layout,
 * description, check button and bottom bar, wires the check button to onViewClicked() and the back
 * view to onViewClicked(View), and on unbind nulls those fields and detaches both listeners.
 */
package com.evlalia.zfy.ui.fragment.common.common;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout_ViewBinding;

public class FragPictureShowBig_ViewBinding<T extends FragPictureShowBig> extends BaseTabLayout_ViewBinding<T> {
  /**
   * The two View fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131231027;

  private View view2131231015;

  public FragPictureShowBig_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    target.toolbarBackLyt = Utils.findRequiredViewAsType(source, R.id.toolbar_back_lyt, "field 'toolbarBackLyt'", RelativeLayout.class);
    target.commPictureDes = Utils.findRequiredViewAsType(source, R.id.comm_picture_des, "field 'commPictureDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comm_picture_check_select, "field 'commPictureCheckSelect' and method 'onViewClicked'");
    target.commPictureCheckSelect = Utils.castView(view, R.id.comm_picture_check_select, "field 'commPictureCheckSelect'", Button.class);
    view2131231015 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap toggles the check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commPictureBottom = Utils.findRequiredViewAsType(source, R.id.comm_picture_bottom, "field 'commPictureBottom'", RelativeLayout.class);
    // comm_title_back is not stored on the fragment; it is looked up only for its listener, which
    // passes the clicked view so the switch in onViewClicked(View) can match its id.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onViewClicked'");
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so clearing the fields below does not rely on this.target
    // afterwards.
    T target = this.target;

    super.unbind();

    target.commTitleEt = null;
    target.toolbarBackLyt = null;
    target.commPictureDes = null;
    target.commPictureCheckSelect = null;
    target.commPictureBottom = null;

    // Removing the listeners drops the references they hold to the fragment.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
  }
}
