/*
 * Wires the login screen's views into a FragLogin instance and routes their clicks back to it. The
 * constructor finds each view in source by id and stores the typed view in the matching target
 * field. For eight clickable views it also attaches a debounced listener that passes the clicked
 * View to target.setListener, so that method must tell the views apart by id. References to those
 * clickable views are kept here so unbind can detach their listeners and null every target field,
 * and unbind may run only once per binding.
 */
package com.evlalia.zfy.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragLogin_ViewBinding<T extends FragLogin> implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views held only so unbind can remove their listeners; three of them (back arrow,
   * WeChat image, agreement row) have no matching field on target.
   */
  private View tvChangeRoleView;

  private View loginPhoneDelView;

  private View loginSureBtnView;

  private View loginGraphCodeImageView;

  private View loginGraphCodeImageFailedView;

  private View ivBackView;

  private View loginWeChatImageView;

  private View loginAgreementLltView;

  /**
   * source is the root view to search; every lookup is required, so a layout lacking any of these
   * ids makes construction fail instead of leaving a null field.
   */
  public FragLogin_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the error thrown when the id is absent or the view
    // has a different type.
    view = Utils.findRequiredView(source, R.id.tv_change_role, "field 'tvChangeRole' and method 'setListener'");
    target.tvChangeRole = Utils.castView(view, R.id.tv_change_role, "field 'tvChangeRole'", TextView.class);
    tvChangeRoleView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still pending
    // on the main thread, so a rapid double tap reaches setListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    // Views with no click handling are found and cast in one call.
    target.loginPhoneText = Utils.findRequiredViewAsType(source, R.id.login_phone_text, "field 'loginPhoneText'", TextView.class);
    target.loginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'loginPhoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_del, "field 'loginPhoneDel' and method 'setListener'");
    target.loginPhoneDel = Utils.castView(view, R.id.login_phone_del, "field 'loginPhoneDel'", ImageView.class);
    loginPhoneDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sure_btn, "field 'loginSureBtn' and method 'setListener'");
    target.loginSureBtn = Utils.castView(view, R.id.login_sure_btn, "field 'loginSureBtn'", Button.class);
    loginSureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    target.loginAgreementImage = Utils.findRequiredViewAsType(source, R.id.login_agreement_image, "field 'loginAgreementImage'", ImageView.class);
    target.loginGraphCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_graphCode_edit, "field 'loginGraphCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_graphCode_image, "field 'loginGraphCodeImage' and method 'setListener'");
    target.loginGraphCodeImage = Utils.castView(view, R.id.login_graphCode_image, "field 'loginGraphCodeImage'", ImageView.class);
    loginGraphCodeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_graphCode_image_failed, "field 'loginGraphCodeImageFailed' and method 'setListener'");
    target.loginGraphCodeImageFailed = Utils.castView(view, R.id.login_graphCode_image_failed, "field 'loginGraphCodeImageFailed'", TextView.class);
    loginGraphCodeImageFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    // Bound only for its click; no target field is assigned for this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setListener'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weChat_image, "method 'setListener'");
    loginWeChatImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement_llt, "method 'setListener'");
    loginAgreementLltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below use one reference.
    T target = this.target;
    // A repeated call fails here instead of dereferencing the views nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment drop its view references.
    target.tvChangeRole = null;
    target.loginPhoneText = null;
    target.loginPhoneEdit = null;
    target.loginPhoneDel = null;
    target.loginSureBtn = null;
    target.loginAgreementImage = null;
    target.loginGraphCodeEdit = null;
    target.loginGraphCodeImage = null;
    target.loginGraphCodeImageFailed = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds target and would keep it reachable from the view.
    tvChangeRoleView.setOnClickListener(null);
    tvChangeRoleView = null;
    loginPhoneDelView.setOnClickListener(null);
    loginPhoneDelView = null;
    loginSureBtnView.setOnClickListener(null);
    loginSureBtnView = null;
    loginGraphCodeImageView.setOnClickListener(null);
    loginGraphCodeImageView = null;
    loginGraphCodeImageFailedView.setOnClickListener(null);
    loginGraphCodeImageFailedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    loginWeChatImageView.setOnClickListener(null);
    loginWeChatImageView = null;
    loginAgreementLltView.setOnClickListener(null);
    loginAgreementLltView = null;

    // Marks the binding as spent for the check at the top.
    this.target = null;
  }
}
