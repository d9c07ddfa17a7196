/*
 * Wires InvoicePayActivity's view fields to the views in its layout and routes clicks on four of
 * them to the activity's onClick. The constructor looks each view up by id in source and stores it
 * straight into the target's field. It also keeps the clickable views so unbind can detach their
 * listeners later. unbind nulls every field, listener and the target, so it belongs once after
 * construction; a second call throws.
 */
package com.evlalia.zfy.ui.fragment.users.setting.invoice;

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
 * T lets the same binding serve InvoicePayActivity or a subclass of it.
 */
public class InvoicePayActivity_ViewBinding<T extends InvoicePayActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View commTitleBackClick;
  private View wxPayTypeAlipayRltClick;
  private View wxPayTypeWxpayRltClick;
  private View wxPaySubmitClick;

  public InvoicePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error message.
    target.toolbarStatusBarRlt = Utils.findRequiredView(source, R.id.toolbar_statusBar_rlt, "field 'toolbarStatusBarRlt'");
    target.commTitleBackImg = Utils.findRequiredViewAsType(source, R.id.comm_title_back_img, "field 'commTitleBackImg'", ImageView.class);
    target.commTitleBackAvatar = Utils.findRequiredViewAsType(source, R.id.comm_title_back_avatar, "field 'commTitleBackAvatar'", CircleImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names the method
    // too; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "field 'commTitleBack' and method 'onClick'");
    target.commTitleBack = Utils.castView(view, R.id.comm_title_back, "field 'commTitleBack'", LinearLayout.class);
    commTitleBackClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the reset it posts after a handled
    // click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    target.wxPayInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_title, "field 'wxPayInvoiceTitle'", TextView.class);
    target.wxPayInvoiceCount = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_count, "field 'wxPayInvoiceCount'", TextView.class);
    target.wxPayInvoiceCycle = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_cycle, "field 'wxPayInvoiceCycle'", TextView.class);
    target.wxPayInvoicePrice = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_price, "field 'wxPayInvoicePrice'", TextView.class);
    target.wxPayInvoiceDuty = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_duty, "field 'wxPayInvoiceDuty'", TextView.class);
    target.wxPayInvoiceDutyPrice = Utils.findRequiredViewAsType(source, R.id.wx_pay_invoice_dutyPrice, "field 'wxPayInvoiceDutyPrice'", TextView.class);
    // The Alipay row gets the same forwarding listener, and onClick then selects channel 2.
    view = Utils.findRequiredView(source, R.id.wx_pay_type_alipay_rlt, "field 'wxPayTypeAlipayRlt' and method 'onClick'");
    target.wxPayTypeAlipayRlt = Utils.castView(view, R.id.wx_pay_type_alipay_rlt, "field 'wxPayTypeAlipayRlt'", RelativeLayout.class);
    wxPayTypeAlipayRltClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The WeChat row forwards to onClick, which selects channel 1.
    view = Utils.findRequiredView(source, R.id.wx_pay_type_wxpay_rlt, "field 'wxPayTypeWxpayRlt' and method 'onClick'");
    target.wxPayTypeWxpayRlt = Utils.castView(view, R.id.wx_pay_type_wxpay_rlt, "field 'wxPayTypeWxpayRlt'", RelativeLayout.class);
    wxPayTypeWxpayRltClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The UnionPay row is bound without a listener, so tapping it does nothing, though
    // selectPayType still repaints its icon as unchecked.
    target.wxPayTypeUnionpayRlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_type_unionpay_rlt, "field 'wxPayTypeUnionpayRlt'", RelativeLayout.class);
    // This container holds the channel rows that selectPayType walks.
    target.wxPayTypeLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_type_llt, "field 'wxPayTypeLlt'", LinearLayout.class);
    target.wxPayTitleLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_title_llt, "field 'wxPayTitleLlt'", LinearLayout.class);
    // The submit button forwards to onClick, which starts onBuyPay.
    view = Utils.findRequiredView(source, R.id.wx_pay_submit, "field 'wxPaySubmit' and method 'onClick'");
    target.wxPaySubmit = Utils.castView(view, R.id.wx_pay_submit, "field 'wxPaySubmit'", Button.class);
    wxPaySubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the null check and the clearing below work on one value.
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarStatusBarRlt = null;
    target.commTitleBackImg = null;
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
    target.wxPayInvoiceTitle = null;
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
    target.wxPaySubmit = null;

    // Detaching the listeners stops these views from holding the activity through the forwarding
    // listeners.
    commTitleBackClick.setOnClickListener(null);
    commTitleBackClick = null;
    wxPayTypeAlipayRltClick.setOnClickListener(null);
    wxPayTypeAlipayRltClick = null;
    wxPayTypeWxpayRltClick.setOnClickListener(null);
    wxPayTypeWxpayRltClick = null;
    wxPaySubmitClick.setOnClickListener(null);
    wxPaySubmitClick = null;

    // Clearing target marks the binding as done, which the check at the top of unbind relies on.
    this.target = null;
  }
}
