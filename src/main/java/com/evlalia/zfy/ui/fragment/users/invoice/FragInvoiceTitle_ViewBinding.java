/*
 * Binds the views of FragInvoiceTitle by resource id and later releases them. The constructor
 * looks up each required view in source, casts it to the field's type and stores it on the target.
 * The submit button also gets a debouncing click listener that forwards to onViewClicked. unbind
 * nulls every field, detaches that listener and drops the target, so it can succeed only once.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.EditTextDelete;

public class FragInvoiceTitle_ViewBinding<T extends FragInvoiceTitle> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after target.invoiceSubmit has already been
   * nulled.
   */
  private View viewSubmit;

  public FragInvoiceTitle_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.invoiceCompanyNameEdit = Utils.findRequiredViewAsType(source, R.id.invoice_companyName_edit, "field 'invoiceCompanyNameEdit'", EditTextDelete.class);
    target.invoiceCompanyDutyEdit = Utils.findRequiredViewAsType(source, R.id.invoice_companyDuty_edit, "field 'invoiceCompanyDutyEdit'", EditTextDelete.class);
    target.invoiceCompanyAddressEdit = Utils.findRequiredViewAsType(source, R.id.invoice_companyAddress_edit, "field 'invoiceCompanyAddressEdit'", EditTextDelete.class);
    target.invoiceCompanyPhoneEdit = Utils.findRequiredViewAsType(source, R.id.invoice_companyPhone_edit, "field 'invoiceCompanyPhoneEdit'", EditTextDelete.class);
    target.invoiceBankEdit = Utils.findRequiredViewAsType(source, R.id.invoice_bank_edit, "field 'invoiceBankEdit'", EditTextDelete.class);
    target.invoiceBankNoEdit = Utils.findRequiredViewAsType(source, R.id.invoice_bankNo_edit, "field 'invoiceBankNoEdit'", EditTextDelete.class);
    target.invoiceContentLlt = Utils.findRequiredViewAsType(source, R.id.invoice_content_llt, "field 'invoiceContentLlt'", LinearLayout.class);
    // The view is looked up once as a plain View, so the same instance serves as the typed field
    // and as the click source.
    View view = Utils.findRequiredView(source, R.id.invoice_submit, "field 'invoiceSubmit' and method 'onViewClicked'");
    target.invoiceSubmit = Utils.castView(view, R.id.invoice_submit, "field 'invoiceSubmit'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // gives at most one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of working on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.invoiceCompanyNameEdit = null;
    target.invoiceCompanyDutyEdit = null;
    target.invoiceCompanyAddressEdit = null;
    target.invoiceCompanyPhoneEdit = null;
    target.invoiceBankEdit = null;
    target.invoiceBankNoEdit = null;
    target.invoiceContentLlt = null;
    target.invoiceSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
