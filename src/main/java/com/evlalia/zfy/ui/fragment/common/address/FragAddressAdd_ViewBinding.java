/*
 * Connects the address form's views to the FragAddressAdd fields by resource id and sends clicks
 * on the address row to onViewClicked. unbind reverses this: it nulls the fields, detaches the
 * row's listener and drops the target. Because unbind clears target, a second call throws instead
 * of running again.
 */
package com.evlalia.zfy.ui.fragment.common.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragAddressAdd_ViewBinding<T extends FragAddressAdd> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View addressAddContentRlt;

  public FragAddressAdd_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.addressAddName = Utils.findRequiredViewAsType(source, R.id.address_add_name, "field 'addressAddName'", EditText.class);
    target.addressAddPhone = Utils.findRequiredViewAsType(source, R.id.address_add_phone, "field 'addressAddPhone'", EditText.class);
    target.addressAddContent = Utils.findRequiredViewAsType(source, R.id.address_add_content, "field 'addressAddContent'", TextView.class);
    target.addressAddContentDetail = Utils.findRequiredViewAsType(source, R.id.address_add_content_detail, "field 'addressAddContentDetail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.address_add_content_rlt, "method 'onViewClicked'");
    addressAddContentRlt = view;
    // The debouncing listener ignores rapid repeat taps, so the picker is not asked to show twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressAddName = null;
    target.addressAddPhone = null;
    target.addressAddContent = null;
    target.addressAddContentDetail = null;

    // The listener is detached before the view reference is dropped, so the row no longer holds a
    // reference back to the fragment.
    addressAddContentRlt.setOnClickListener(null);
    addressAddContentRlt = null;

    this.target = null;
  }
}
