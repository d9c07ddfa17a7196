/*
 * Binds FragSetMerchant's views with ButterKnife. The constructor looks up each view by id in
 * source and stores it in the fragment's field. For the address, business-mode and submit views it
 * also attaches a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this
 * by clearing the fields and detaching the three listeners, and it may run only once per binding.
 */
package com.evlalia.zfy.ui.fragment.users.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.EditTextDelete;

public class FragSetMerchant_ViewBinding<T extends FragSetMerchant> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, where null marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners from the same views later.
   */
  private View addressNextClick;
  private View businessModelNextClick;
  private View businessModelSubmitClick;

  public FragSetMerchant_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, citing the quoted field name, when the id is missing or the
    // view has another type, so the layout must contain every id used below.
    target.setMerchantCompanyNameEdit = Utils.findRequiredViewAsType(source, R.id.set_merchant_companyName_edit, "field 'setMerchantCompanyNameEdit'", EditTextDelete.class);
    target.setMerchantContactsEdit = Utils.findRequiredViewAsType(source, R.id.set_merchant_contacts_edit, "field 'setMerchantContactsEdit'", EditTextDelete.class);
    target.setMerchantPhoneEdit = Utils.findRequiredViewAsType(source, R.id.set_merchant_phone_edit, "field 'setMerchantPhoneEdit'", EditTextDelete.class);
    // Clickable views are first found as a plain View, then cast into the field, kept, and given a
    // listener. The description string names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.set_merchant_address_next, "field 'setMerchantAddressNext' and method 'onViewClicked'");
    target.setMerchantAddressNext = Utils.castView(view, R.id.set_merchant_address_next, "field 'setMerchantAddressNext'", TextView.class);
    addressNextClick = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so a double
    // tap on submit is not handled twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setMerchantAddressDetailEdit = Utils.findRequiredViewAsType(source, R.id.set_merchant_address_detail_edit, "field 'setMerchantAddressDetailEdit'", EditTextDelete.class);
    view = Utils.findRequiredView(source, R.id.set_merchant_businessModel_next, "field 'setMerchantBusinessModelNext' and method 'onViewClicked'");
    target.setMerchantBusinessModelNext = Utils.castView(view, R.id.set_merchant_businessModel_next, "field 'setMerchantBusinessModelNext'", TextView.class);
    businessModelNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setMerchantEmailEdit = Utils.findRequiredViewAsType(source, R.id.set_merchant_email_edit, "field 'setMerchantEmailEdit'", EditTextDelete.class);
    target.setMerchantLlt = Utils.findRequiredViewAsType(source, R.id.set_merchant_llt, "field 'setMerchantLlt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.set_merchant_businessModel_submit, "field 'setMerchantBusinessModelSubmit' and method 'onViewClicked'");
    target.setMerchantBusinessModelSubmit = Utils.castView(view, R.id.set_merchant_businessModel_submit, "field 'setMerchantBusinessModelSubmit'", Button.class);
    businessModelSubmitClick = view;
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
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setMerchantCompanyNameEdit = null;
    target.setMerchantContactsEdit = null;
    target.setMerchantPhoneEdit = null;
    target.setMerchantAddressNext = null;
    target.setMerchantAddressDetailEdit = null;
    target.setMerchantBusinessModelNext = null;
    target.setMerchantEmailEdit = null;
    target.setMerchantLlt = null;
    target.setMerchantBusinessModelSubmit = null;

    // Listeners are detached before the references are nulled, because afterwards the views could
    // no longer be reached.
    addressNextClick.setOnClickListener(null);
    addressNextClick = null;
    businessModelNextClick.setOnClickListener(null);
    businessModelNextClick = null;
    businessModelSubmitClick.setOnClickListener(null);
    businessModelSubmitClick = null;

    this.target = null;
  }
}
