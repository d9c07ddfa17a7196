/*
 * Looks up the identity form's views in the inflated layout and stores them in the fragment's
 * fields, and sends clicks on the next button and both date fields to the fragment's onClick. Each
 * listener is a DebouncingOnClickListener that calls target.onClick with the clicked view. unbind
 * clears every stored field and listener, so it must run once, after the constructor.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.EditTextDelete;
import com.evlalia.zfy.views.SmsRequestView;

public class FragIdentityAuth_ViewBinding<T extends FragIdentityAuth> implements Unbinder {
  protected T target;

  /**
   * The button, start date and end date views are kept here so that unbind can detach their
   * listeners after the target's fields are nulled.
   */
  private View btNextView;

  private View etStartDateView;

  private View etEndDateView;

  public FragIdentityAuth_ViewBinding(final T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SmsRequestView.class);
    View view;
    // findRequiredView throws when the id is missing from the layout. The quoted text names the
    // field and method in that error, so a layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three click listeners pass the clicked view to the same target.onClick, so that method
    // has to tell the next button and the two date fields apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.et_startDate, "field 'etStartDate' and method 'onClick'");
    target.etStartDate = Utils.castView(view, R.id.et_startDate, "field 'etStartDate'", TextView.class);
    etStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_endDate, "field 'etEndDate' and method 'onClick'");
    target.etEndDate = Utils.castView(view, R.id.et_endDate, "field 'etEndDate'", TextView.class);
    etEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditTextDelete.class);
    target.lltSmsCode = Utils.findRequiredViewAsType(source, R.id.llt_sms_code, "field 'lltSmsCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already undone, so a second unbind call throws instead
    // of hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etIdcard = null;
    target.etSmsCode = null;
    target.srv = null;
    target.btNext = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.etAddress = null;
    target.lltSmsCode = null;

    // Removing the listeners matters because each anonymous listener holds the target. Views that
    // outlive the binding would otherwise keep the fragment reachable.
    btNextView.setOnClickListener(null);
    btNextView = null;
    etStartDateView.setOnClickListener(null);
    etStartDateView = null;
    etEndDateView.setOnClickListener(null);
    etEndDateView = null;

    this.target = null;
  }
}
