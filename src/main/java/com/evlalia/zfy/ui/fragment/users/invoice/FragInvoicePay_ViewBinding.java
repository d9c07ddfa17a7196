/*
 * Binds the ten view fields of FragInvoicePay by resource id and wires the title row, both
 * pay-type rows and the submit button to onClick through ButterKnife's DebouncingOnClickListener.
 * The three edit boxes only get fields here; their text listeners are added in
 * FragInvoicePay.init. unbind sets each field to null, detaches all four listeners, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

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

public class FragInvoicePay_ViewBinding<T extends FragInvoicePay> implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Each of these four view fields is kept only so unbind can remove the matching click listener.
   */
  private View view2131231603;

  private View view2131231604;

  private View view2131231605;

  private View view2131231607;

  public FragInvoicePay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.invoicePayAdd = Utils.findRequiredViewAsType(source, R.id.invoice_pay_add, "field 'invoicePayAdd'", TextView.class);
    target.invoicePayCompany = Utils.findRequiredViewAsType(source, R.id.invoice_pay_company, "field 'invoicePayCompany'", TextView.class);
    // A view that is both stored in a field and clicked is found with findRequiredView and then
    // checked with castView, so the same object can get the listener.
    view = Utils.findRequiredView(source, R.id.invoice_pay_title_rlt, "field 'invoicePayTitleRlt' and method 'onClick'");
    target.invoicePayTitleRlt = Utils.castView(view, R.id.invoice_pay_title_rlt, "field 'invoicePayTitleRlt'", RelativeLayout.class);
    view2131231604 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on submit opens the
    // payment screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These edit boxes get fields but no listener here.
    target.invoicePayContactEdit = Utils.findRequiredViewAsType(source, R.id.invoice_pay_contact_edit, "field 'invoicePayContactEdit'", EditText.class);
    target.invoicePayPhoneEdit = Utils.findRequiredViewAsType(source, R.id.invoice_pay_phone_edit, "field 'invoicePayPhoneEdit'", EditText.class);
    target.invoicePayAddressEdit = Utils.findRequiredViewAsType(source, R.id.invoice_pay_address_edit, "field 'invoicePayAddressEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invoice_pay_type_alipay_rlt, "field 'invoicePayTypeAlipayRlt' and method 'onClick'");
    target.invoicePayTypeAlipayRlt = Utils.castView(view, R.id.invoice_pay_type_alipay_rlt, "field 'invoicePayTypeAlipayRlt'", RelativeLayout.class);
    view2131231605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_pay_type_wxpay_rlt, "field 'invoicePayTypeWxpayRlt' and method 'onClick'");
    target.invoicePayTypeWxpayRlt = Utils.castView(view, R.id.invoice_pay_type_wxpay_rlt, "field 'invoicePayTypeWxpayRlt'", RelativeLayout.class);
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // selectPayType walks this container's children to switch the check icons.
    target.invoicePayTypeLlt = Utils.findRequiredViewAsType(source, R.id.invoice_pay_type_llt, "field 'invoicePayTypeLlt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.invoice_pay_submit, "field 'invoicePaySubmit' and method 'onClick'");
    target.invoicePaySubmit = Utils.castView(view, R.id.invoice_pay_submit, "field 'invoicePaySubmit'", Button.class);
    view2131231603 = view;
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
    // A second unbind fails here instead of dereferencing the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.invoicePayAdd = null;
    target.invoicePayCompany = null;
    target.invoicePayTitleRlt = null;
    target.invoicePayContactEdit = null;
    target.invoicePayPhoneEdit = null;
    target.invoicePayAddressEdit = null;
    target.invoicePayTypeAlipayRlt = null;
    target.invoicePayTypeWxpayRlt = null;
    target.invoicePayTypeLlt = null;
    target.invoicePaySubmit = null;

    // Detaching the listeners releases the anonymous classes that refer back to the fragment.
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131231605.setOnClickListener(null);
    view2131231605 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;

    this.target = null;
  }
}
