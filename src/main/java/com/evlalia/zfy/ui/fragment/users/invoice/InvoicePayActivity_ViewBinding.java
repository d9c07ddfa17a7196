/*
 * Wires the views of an invoice payment screen into an InvoicePayActivity. The constructor looks
 * up each required view in the source hierarchy and stores it in a field of the target. It also
 * attaches a debouncing click listener to the back control, the three payment-type rows and the
 * submit button, and each listener calls target.onClick. Those five clicked views are kept in this
 * object's own fields so that unbind can later detach their listeners. unbind clears the target's
 * view fields, removes the listeners and drops the target, so a second call throws.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.CircleImageView;

/**
 * The type parameter lets any subclass of InvoicePayActivity use these bindings, and target stays
 * referenced until unbind clears it.
 */
public class InvoicePayActivity_ViewBinding<T extends InvoicePayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the back control; the four similar fields
   * below do the same for the payment rows and the submit button.
   */
  private View view2131231027;

  private View view2131233474;

  private View view2131233477;

  private View view2131233476;

  private View view2131233468;

  /**
   * If an id is missing from source, the findRequiredView variants throw an exception naming the
   * field from the description string, and castView throws when the found view is not of the
   * requested class, so the layout must contain every id here with the matching type.
   */
  public InvoicePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarStatusBarRlt = Utils.findRequiredViewAsType(source, R.id.toolbar_statusBar_rlt, "field 'toolbarStatusBarRlt'", RelativeLayout.class);
    target.commTitleBackAvatar = Utils.findRequiredViewAsType(source, R.id.comm_title_back_avatar, "field 'commTitleBackAvatar'", CircleImageView.class);
    // The back control is both a field and a click target, so it is found untyped, then cast for
    // the field, and the same View is kept for its listener.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "field 'commTitleBack' and method 'onClick'");
    target.commTitleBack = Utils.castView(view, R.id.comm_title_back, "field 'commTitleBack'", RelativeLayout.class);
    view2131231027 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commTitleRight = Utils.findRequiredViewAsType(source, R.id.comm_title_right, "field 'commTitleRight'", TextView.class);
    target.commTitleRightImage = Utils.findRequiredViewAsType(source, R.id.comm_title_right_image, "field 'commTitleRightImage'", Button.class);
    target.commTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.comm_title_right_btn, "field 'commTitleRightBtn'", Button.class);
    target.commTitleRightImg = Utils.findRequiredViewAsType(source, R.id.comm_title_right_img, "field 'commTitleRightImg'", ImageView.class);
    target.commTitleRightRlt = Utils.findRequiredViewAsType(source, R.id.comm_title_right_rlt, "field 'commTitleRightRlt'", LinearLayout.class);
    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    target.commTitleRight2 = Utils.findRequiredViewAsType(source, R.id.comm_title_right2, "field 'commTitleRight2'", TextView.class);
    target.toolbarBackLyt = Utils.findRequiredViewAsType(source, R.id.toolbar_back_lyt, "field 'toolbarBackLyt'", RelativeLayout.class);
    target.wxPayInvoiceCount = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_count, "field 'wxPayInvoiceCount'", TextView.class);
    target.wxPayInvoiceCycle = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_cycle, "field 'wxPayInvoiceCycle'", TextView.class);
    target.wxPayInvoicePrice = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_price, "field 'wxPayInvoicePrice'", TextView.class);
    target.wxPayInvoiceDuty = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_duty, "field 'wxPayInvoiceDuty'", TextView.class);
    target.wxPayInvoiceDutyPrice = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_dutyPrice, "field 'wxPayInvoiceDutyPrice'", TextView.class);
    // The alipay, wxpay and unionpay rows all call the same target.onClick, which receives the
    // clicked view and has to tell them apart itself.
    view = Utils.findRequiredView(source, R.id.wx_pay_type_alipay_rlt, "field 'wxPayTypeAlipayRlt' and method 'onClick'");
    target.wxPayTypeAlipayRlt = Utils.castView(view, R.id.wx_pay_type_alipay_rlt, "field 'wxPayTypeAlipayRlt'", RelativeLayout.class);
    view2131233474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_type_wxpay_rlt, "field 'wxPayTypeWxpayRlt' and method 'onClick'");
    target.wxPayTypeWxpayRlt = Utils.castView(view, R.id.wx_pay_type_wxpay_rlt, "field 'wxPayTypeWxpayRlt'", RelativeLayout.class);
    view2131233477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_type_unionpay_rlt, "field 'wxPayTypeUnionpayRlt' and method 'onClick'");
    target.wxPayTypeUnionpayRlt = Utils.castView(view, R.id.wx_pay_type_unionpay_rlt, "field 'wxPayTypeUnionpayRlt'", RelativeLayout.class);
    view2131233476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxPayTypeLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_type_llt, "field 'wxPayTypeLlt'", LinearLayout.class);
    target.wxPayTitleLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_title_llt, "field 'wxPayTitleLlt'", LinearLayout.class);
    target.wxPayInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_title, "field 'wxPayInvoiceTitle'", TextView.class);
    // The submit button gets no field on the target, only a listener, so this object's field is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.wx_pay_submit, "method 'onClick'");
    view2131233468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the check and the clearing use one reference; this.target
    // is nulled at the end, so a repeated unbind fails here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarStatusBarRlt = null;
    target.commTitleBackAvatar = null;
    target.commTitleBack = null;
    target.commTitleRight = null;
    target.commTitleRightImage = null;
    target.commTitleRightBtn = null;
    target.commTitleRightImg = null;
    target.commTitleRightRlt = null;
    target.commTitleEt = null;
    target.commTitleRight2 = null;
    target.toolbarBackLyt = null;
    target.wxPayInvoiceCount = null;
    target.wxPayInvoiceCycle = null;
    target.wxPayInvoicePrice = null;
    target.wxPayInvoiceDuty = null;
    target.wxPayInvoiceDutyPrice = null;
    target.wxPayTypeAlipayRlt = null;
    target.wxPayTypeWxpayRlt = null;
    target.wxPayTypeUnionpayRlt = null;
    target.wxPayTypeLlt = null;
    target.wxPayTitleLlt = null;
    target.wxPayInvoiceTitle = null;

    // Listeners are removed through the kept views rather than the target fields, because submit
    // has no target field and those fields are already null at this point.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131233474.setOnClickListener(null);
    view2131233474 = null;
    view2131233477.setOnClickListener(null);
    view2131233477 = null;
    view2131233476.setOnClickListener(null);
    view2131233476 = null;
    view2131233468.setOnClickListener(null);
    view2131233468 = null;

    // Nulling target last is what marks the bindings as cleared for the check at the top.
    this.target = null;
  }
}
