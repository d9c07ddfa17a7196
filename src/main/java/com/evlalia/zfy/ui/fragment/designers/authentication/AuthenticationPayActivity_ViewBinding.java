/*
 * Connects AuthenticationPayActivity's view fields to the views of its layout and routes clicks on
 * the submit button and both payment rows to the activity's onClick. The constructor looks up
 * every view by id in source and casts it to the field's type. It keeps the three clickable views
 * in private fields so that unbind can remove their listeners. unbind clears every field it set,
 * and it throws if it is called a second time.
 */
package com.evlalia.zfy.ui.fragment.designers.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class AuthenticationPayActivity_ViewBinding<T extends AuthenticationPayActivity> implements Unbinder {
  protected T target;

  /**
   * These private fields are kept only so that unbind can detach the click listeners it installed.
   */
  private View designerAuthenticationBtnView;

  private View payRlt1View;

  private View payRlt2View;

  public AuthenticationPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has the wrong
    // type. The quoted name is used only in that error message.
    target.designAuthenticationLayout1 = Utils.findRequiredViewAsType(source, R.id.design_authentication_layout1, "field 'designAuthenticationLayout1'", LinearLayout.class);
    target.designAuthenticationLayout2 = Utils.findRequiredViewAsType(source, R.id.design_authentication_layout2, "field 'designAuthenticationLayout2'", LinearLayout.class);
    // One lookup serves both the field and the click binding. The view is cast for the field and
    // kept uncast for detaching later.
    view = Utils.findRequiredView(source, R.id.designer_authentication_btn, "field 'designerAuthenticationBtn' and method 'onClick'");
    target.designerAuthenticationBtn = Utils.castView(view, R.id.designer_authentication_btn, "field 'designerAuthenticationBtn'", Button.class);
    designerAuthenticationBtnView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not start two
    // identity or payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View with no cast, because the activity only changes its visibility and
    // its listener.
    target.commTitleBack = Utils.findRequiredView(source, R.id.comm_title_back, "field 'commTitleBack'");
    target.commTitleRight = Utils.findRequiredViewAsType(source, R.id.comm_title_right, "field 'commTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.designer_authentication_pay_rlt1, "field 'designerAuthenticationPayRlt1' and method 'onClick'");
    target.designerAuthenticationPayRlt1 = Utils.castView(view, R.id.designer_authentication_pay_rlt1, "field 'designerAuthenticationPayRlt1'", RelativeLayout.class);
    payRlt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.designer_authentication_pay_rlt2, "field 'designerAuthenticationPayRlt2' and method 'onClick'");
    target.designerAuthenticationPayRlt2 = Utils.castView(view, R.id.designer_authentication_pay_rlt2, "field 'designerAuthenticationPayRlt2'", RelativeLayout.class);
    payRlt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The payment container is bound without a click handler, because the activity only walks its
    // children to update the check icons.
    target.designerAuthenticationPayLlt = Utils.findRequiredViewAsType(source, R.id.designer_authentication_pay_llt, "field 'designerAuthenticationPayLlt'", LinearLayout.class);
    target.designAuthenticationNameEdit = Utils.findRequiredViewAsType(source, R.id.design_authentication_name_edit, "field 'designAuthenticationNameEdit'", EditText.class);
    target.designAuthenticationCardNoEdit = Utils.findRequiredViewAsType(source, R.id.design_authentication_cardNo_edit, "field 'designAuthenticationCardNoEdit'", EditText.class);
    target.designerAuthenticationInfoPrice = Utils.findRequiredViewAsType(source, R.id.designer_authentication_info_price, "field 'designerAuthenticationInfoPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.designAuthenticationLayout1 = null;
    target.designAuthenticationLayout2 = null;
    target.designerAuthenticationBtn = null;
    target.commTitleBack = null;
    target.commTitleRight = null;
    target.designerAuthenticationPayRlt1 = null;
    target.designerAuthenticationPayRlt2 = null;
    target.designerAuthenticationPayLlt = null;
    target.designAuthenticationNameEdit = null;
    target.designAuthenticationCardNoEdit = null;
    target.designerAuthenticationInfoPrice = null;

    // Removes the listeners so the views no longer refer back to the activity through these
    // anonymous classes.
    designerAuthenticationBtnView.setOnClickListener(null);
    designerAuthenticationBtnView = null;
    payRlt1View.setOnClickListener(null);
    payRlt1View = null;
    payRlt2View.setOnClickListener(null);
    payRlt2View = null;

    this.target = null;
  }
}
