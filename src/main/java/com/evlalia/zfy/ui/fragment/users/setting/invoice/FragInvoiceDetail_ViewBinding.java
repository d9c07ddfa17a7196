/*
 * Butter Knife binding that assigns thirteen views of the invoice detail layout (eleven
 * `TextView`s and two `LinearLayout`s) to fields of `FragInvoiceDetail`. No click handlers are
 * bound, so the binder keeps no views of its own. `unbind` nulls every field and may run only
 * once.
 */
package com.evlalia.zfy.ui.fragment.users.setting.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragInvoiceDetail_ViewBinding<T extends FragInvoiceDetail> implements Unbinder {
  protected T target;

  /**
   * `target` is not final here because no listener captures it.
   */
  public FragInvoiceDetail_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, using its description, if the id is missing or the view has the wrong
    // type. A layout mismatch therefore fails at bind time rather than as a later null dereference
    // in `loadDatas`.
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
    // This binds the same way as the others; the fragment's shown code never reads this field.
    target.wxPayTitleLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_title_llt, "field 'wxPayTitleLlt'", LinearLayout.class);
    target.invoiceHistoryDetailExpressLlt = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_express_llt, "field 'invoiceHistoryDetailExpressLlt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means `unbind` already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point every view field on the fragment is null. Any code that writes to these
    // views must run before `unbind`.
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

    // Clearing the target marks the binder as spent, which arms the guard above.
    this.target = null;
  }
}
