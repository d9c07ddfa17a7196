/*
 * Binds the six view fields of FragInvoicePayQRCode by resource id and wires the save and
 * already-paid buttons to onViewClicked through ButterKnife's DebouncingOnClickListener. If an id
 * is missing from the layout, the findRequired lookups fail in the constructor. unbind reverses
 * all of this: it sets each field to null, detaches both listeners, and throws
 * IllegalStateException if it is called a second time.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragInvoicePayQRCode_ViewBinding<T extends FragInvoicePayQRCode> implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the save button's listener.
   */
  private View view2131231618;

  /**
   * Kept only so unbind can remove the already-paid button's listener.
   */
  private View view2131231609;

  public FragInvoicePayQRCode_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.invoiceQrCodeType1 = Utils.findRequiredViewAsType(source, R.id.invoice_qrCode_type1, "field 'invoiceQrCodeType1'", TextView.class);
    target.invoiceQrCodeType2 = Utils.findRequiredViewAsType(source, R.id.invoice_qrCode_type2, "field 'invoiceQrCodeType2'", TextView.class);
    target.invoiceQrCodeCode = Utils.findRequiredViewAsType(source, R.id.invoice_qrCode_code, "field 'invoiceQrCodeCode'", ImageView.class);
    target.invoiceQrCodeCode2 = Utils.findRequiredViewAsType(source, R.id.invoice_qrCode_code2, "field 'invoiceQrCodeCode2'", ImageView.class);
    target.invoiceQrCodeCodeRlt = Utils.findRequiredViewAsType(source, R.id.invoice_qrCode_code_rlt, "field 'invoiceQrCodeCodeRlt'", RelativeLayout.class);
    target.invoiceQrCodeCode2Rlt = Utils.findRequiredViewAsType(source, R.id.invoice_qrCode_code2_rlt, "field 'invoiceQrCodeCode2Rlt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.invoice_qrCode_savePhone, "method 'onViewClicked'");
    view2131231618 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_qrCode_alreadyPay, "method 'onViewClicked'");
    view2131231609 = view;
    // Both buttons go to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.invoiceQrCodeType1 = null;
    target.invoiceQrCodeType2 = null;
    target.invoiceQrCodeCode = null;
    target.invoiceQrCodeCode2 = null;
    target.invoiceQrCodeCodeRlt = null;
    target.invoiceQrCodeCode2Rlt = null;

    // Detaching the listeners releases the anonymous classes that refer back to the fragment.
    view2131231618.setOnClickListener(null);
    view2131231618 = null;
    view2131231609.setOnClickListener(null);
    view2131231609 = null;

    this.target = null;
  }
}
