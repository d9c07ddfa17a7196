/*
 * Butter Knife binding for the invoice request form. It assigns the nine `EditTextDelete` inputs,
 * the content layout and the submit button to fields of `FragInvoiceApply`. It routes submit
 * clicks to `onViewClicked` through a debouncing listener. The constructor must run before the
 * fragment's `init`, which adds text watchers to these fields. `unbind` reverses everything once.
 */
package com.evlalia.zfy.ui.fragment.users.setting.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.EditTextDelete;

public class FragInvoiceApply_ViewBinding<T extends FragInvoiceApply> implements Unbinder {
  protected T target;

  /**
   * The submit view is kept here because `unbind` nulls `target.invoiceSubmit` before detaching
   * the listener.
   */
  private View submitView;

  public FragInvoiceApply_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws, with this description, if the id is missing or the view is
    // not an `EditTextDelete`.
    target.invoiceCompanyNameEdit = Utils.findRequiredViewAsType(source, R.id.invoice_companyName_edit, "field 'invoiceCompanyNameEdit'", EditTextDelete.class);
    target.invoiceCompanyDutyEdit = Utils.findRequiredViewAsType(source, R.id.invoice_companyDuty_edit, "field 'invoiceCompanyDutyEdit'", EditTextDelete.class);
    target.invoiceCompanyAddressEdit = Utils.findRequiredViewAsType(source, R.id.invoice_companyAddress_edit, "field 'invoiceCompanyAddressEdit'", EditTextDelete.class);
    target.invoiceCompanyPhoneEdit = Utils.findRequiredViewAsType(source, R.id.invoice_companyPhone_edit, "field 'invoiceCompanyPhoneEdit'", EditTextDelete.class);
    target.invoiceBankEdit = Utils.findRequiredViewAsType(source, R.id.invoice_bank_edit, "field 'invoiceBankEdit'", EditTextDelete.class);
    target.invoiceBankNoEdit = Utils.findRequiredViewAsType(source, R.id.invoice_bankNo_edit, "field 'invoiceBankNoEdit'", EditTextDelete.class);
    target.invoiceContactsEdit = Utils.findRequiredViewAsType(source, R.id.invoice_contacts_edit, "field 'invoiceContactsEdit'", EditTextDelete.class);
    target.invoicePhoneEdit = Utils.findRequiredViewAsType(source, R.id.invoice_phone_edit, "field 'invoicePhoneEdit'", EditTextDelete.class);
    target.invoiceAddressEdit = Utils.findRequiredViewAsType(source, R.id.invoice_address_edit, "field 'invoiceAddressEdit'", EditTextDelete.class);
    target.invoiceContentLlt = Utils.findRequiredViewAsType(source, R.id.invoice_content_llt, "field 'invoiceContentLlt'", LinearLayout.class);
    // A single lookup serves both the `invoiceSubmit` field and the click binding. The cast checks
    // that it is a `Button`.
    view = Utils.findRequiredView(source, R.id.invoice_submit, "field 'invoiceSubmit' and method 'onViewClicked'");
    target.invoiceSubmit = Utils.castView(view, R.id.invoice_submit, "field 'invoiceSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // `onViewClicked` switches on the view id and handles only `invoice_submit`.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.invoiceCompanyNameEdit = null;
    target.invoiceCompanyDutyEdit = null;
    target.invoiceCompanyAddressEdit = null;
    target.invoiceCompanyPhoneEdit = null;
    target.invoiceBankEdit = null;
    target.invoiceBankNoEdit = null;
    target.invoiceContactsEdit = null;
    target.invoicePhoneEdit = null;
    target.invoiceAddressEdit = null;
    target.invoiceContentLlt = null;
    target.invoiceSubmit = null;

    // The listener is detached through the binder's own reference, dropping the anonymous
    // listener's hold on the fragment.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
