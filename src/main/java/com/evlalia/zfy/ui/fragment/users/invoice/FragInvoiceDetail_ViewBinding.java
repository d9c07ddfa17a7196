/*
 * Binds FragInvoiceDetail's view fields to views in an inflated layout, in the ButterKnife
 * pattern. The constructor looks up each required view by id, checks its type and assigns it to
 * the target's package-visible field. unbind sets every bound field to null and drops the target,
 * so each instance can be unbound once.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * The type parameter lets the binding accept FragInvoiceDetail or any subclass as its target.
 */
public class FragInvoiceDetail_ViewBinding<T extends FragInvoiceDetail> implements Unbinder {
  /**
   * Holds the fragment whose fields are bound; null means unbind has already run.
   */
  protected T target;

  public FragInvoiceDetail_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has the wrong class. The
    // quoted field name is used in that error message, so a layout that lacks one of these ids
    // fails here rather than later.
    target.invoiceHistoryDetailCompanyName = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_companyName, "field 'invoiceHistoryDetailCompanyName'", TextView.class);
    target.invoiceHistoryDetailCompanyDuty = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_companyDuty, "field 'invoiceHistoryDetailCompanyDuty'", TextView.class);
    target.invoiceHistoryDetailCompanyAddress = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_companyAddress, "field 'invoiceHistoryDetailCompanyAddress'", TextView.class);
    target.invoiceHistoryDetailCompanyPhone = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_companyPhone, "field 'invoiceHistoryDetailCompanyPhone'", TextView.class);
    target.invoiceHistoryDetailBank = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_bank, "field 'invoiceHistoryDetailBank'", TextView.class);
    target.invoiceHistoryDetailBankNo = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_bankNo, "field 'invoiceHistoryDetailBankNo'", TextView.class);
    target.invoiceHistoryDetailContacts = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_contacts, "field 'invoiceHistoryDetailContacts'", TextView.class);
    target.invoiceHistoryDetailPhone = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_phone, "field 'invoiceHistoryDetailPhone'", TextView.class);
    target.invoiceHistoryDetailAddress = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_address, "field 'invoiceHistoryDetailAddress'", TextView.class);
    target.invoiceHistoryDetailStatus = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_status, "field 'invoiceHistoryDetailStatus'", TextView.class);
    target.invoiceHistoryDetailExpress = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_express, "field 'invoiceHistoryDetailExpress'", TextView.class);
    // The two LinearLayout containers are bound like the text views, with the class argument set
    // to LinearLayout.
    target.wxPayTitleLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_title_llt, "field 'wxPayTitleLlt'", LinearLayout.class);
    target.invoiceHistoryDetailExpressLlt = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_express_llt, "field 'invoiceHistoryDetailExpressLlt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the null check and the clearing below work on one
    // reference.
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field stops the fragment from keeping references to views from a layout that
    // is being torn down.
    target.invoiceHistoryDetailCompanyName = null;
    target.invoiceHistoryDetailCompanyDuty = null;
    target.invoiceHistoryDetailCompanyAddress = null;
    target.invoiceHistoryDetailCompanyPhone = null;
    target.invoiceHistoryDetailBank = null;
    target.invoiceHistoryDetailBankNo = null;
    target.invoiceHistoryDetailContacts = null;
    target.invoiceHistoryDetailPhone = null;
    target.invoiceHistoryDetailAddress = null;
    target.invoiceHistoryDetailStatus = null;
    target.invoiceHistoryDetailExpress = null;
    target.wxPayTitleLlt = null;
    target.invoiceHistoryDetailExpressLlt = null;

    // Dropping the target arms the guard above for any later unbind call.
    this.target = null;
  }
}
