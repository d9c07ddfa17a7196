/*
 * Binds the views of a FragSetMealUnionpay from a source view into the target's fields and sends
 * clicks on seven of them to the target's single onViewClicked handler. The constructor does all
 * the binding in one pass. unbind undoes it: it nulls the target's fields, removes the seven click
 * listeners and drops the target. Any later unbind then throws. The seven private View fields
 * exist only so unbind can reach the views whose listeners it has to remove. Each instance may be
 * unbound only once, and only after its constructor has finished.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * The type parameter lets the same binding serve FragSetMealUnionpay and its subclasses, since it
 * only touches the fields and the onViewClicked method they inherit.
 */
public class FragSetMealUnionpay_ViewBinding<T extends FragSetMealUnionpay> implements Unbinder {
  /**
   * Null after unbind, and unbind uses that null to detect a second call.
   */
  protected T target;

  /**
   * Each of these refs keeps a clicked view reachable so unbind can remove its listener after the
   * target's matching field has been nulled.
   */
  private View publicTransferViewRef;
  private View aliPayViewRef;
  private View wxPayViewRef;
  private View copyViewRef;
  private View copy2ViewRef;
  private View copy3ViewRef;
  private View submitViewRef;

  /**
   * Every lookup is required. A missing id or a view of the wrong type makes ButterKnife throw,
   * using the quoted description to name the field, so the layout must contain all nineteen ids.
   */
  public FragSetMealUnionpay_ViewBinding(final T target, View source) {
    this.target = target;

    target.payUnionpayTabLlt = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_tab_llt, "field 'payUnionpayTabLlt'", LinearLayout.class);
    target.payUnionpayContentLlt = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_content_llt, "field 'payUnionpayContentLlt'", LinearLayout.class);
    target.payUnionpayPrice = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_price, "field 'payUnionpayPrice'", TextView.class);
    // One local is reused for each clickable view: find it, cast it into the target field,
    // remember it, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.pay_unionpay_publicTransfer, "field 'payUnionpayPublicTransfer' and method 'onViewClicked'");
    target.payUnionpayPublicTransfer = Utils.castView(view, R.id.pay_unionpay_publicTransfer, "field 'payUnionpayPublicTransfer'", TextView.class);
    publicTransferViewRef = view;
    // The debouncing listener drops a click that follows too closely on one already handled. Each
    // listener captures target, so the views hold the fragment until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_unionpay_aliPay, "field 'payUnionpayAliPay' and method 'onViewClicked'");
    target.payUnionpayAliPay = Utils.castView(view, R.id.pay_unionpay_aliPay, "field 'payUnionpayAliPay'", TextView.class);
    aliPayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_unionpay_wxPay, "field 'payUnionpayWxPay' and method 'onViewClicked'");
    target.payUnionpayWxPay = Utils.castView(view, R.id.pay_unionpay_wxPay, "field 'payUnionpayWxPay'", TextView.class);
    wxPayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields take a single typed lookup because they get no listener and need no
    // saved reference.
    target.payUnionpayCompany = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_company, "field 'payUnionpayCompany'", TextView.class);
    target.payUnionpayNo = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_No, "field 'payUnionpayNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_unionpay_copy, "field 'payUnionpayCopy' and method 'onViewClicked'");
    target.payUnionpayCopy = Utils.castView(view, R.id.pay_unionpay_copy, "field 'payUnionpayCopy'", TextView.class);
    copyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payUnionpayBank = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_bank, "field 'payUnionpayBank'", TextView.class);
    target.payUnionpaySubBranch = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_subBranch, "field 'payUnionpaySubBranch'", TextView.class);
    target.payUnionpayAddress = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_address, "field 'payUnionpayAddress'", TextView.class);
    target.payUnionpayCompany2 = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_company2, "field 'payUnionpayCompany2'", TextView.class);
    target.payUnionpayNo2 = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_No2, "field 'payUnionpayNo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_unionpay_copy2, "field 'payUnionpayCopy2' and method 'onViewClicked'");
    target.payUnionpayCopy2 = Utils.castView(view, R.id.pay_unionpay_copy2, "field 'payUnionpayCopy2'", TextView.class);
    copy2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payUnionpayCompany3 = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_company3, "field 'payUnionpayCompany3'", TextView.class);
    target.payUnionpayNo3 = Utils.findRequiredViewAsType(source, R.id.pay_unionpay_No3, "field 'payUnionpayNo3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_unionpay_copy3, "field 'payUnionpayCopy3' and method 'onViewClicked'");
    target.payUnionpayCopy3 = Utils.castView(view, R.id.pay_unionpay_copy3, "field 'payUnionpayCopy3'", TextView.class);
    copy3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_unionpay_submit, "field 'payUnionpaySubmit' and method 'onViewClicked'");
    target.payUnionpaySubmit = Utils.castView(view, R.id.pay_unionpay_submit, "field 'payUnionpaySubmit'", Button.class);
    submitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings in a fixed order: target fields first, then listeners, then the target
   * itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing the view refs that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payUnionpayTabLlt = null;
    target.payUnionpayContentLlt = null;
    target.payUnionpayPrice = null;
    target.payUnionpayPublicTransfer = null;
    target.payUnionpayAliPay = null;
    target.payUnionpayWxPay = null;
    target.payUnionpayCompany = null;
    target.payUnionpayNo = null;
    target.payUnionpayCopy = null;
    target.payUnionpayBank = null;
    target.payUnionpaySubBranch = null;
    target.payUnionpayAddress = null;
    target.payUnionpayCompany2 = null;
    target.payUnionpayNo2 = null;
    target.payUnionpayCopy2 = null;
    target.payUnionpayCompany3 = null;
    target.payUnionpayNo3 = null;
    target.payUnionpayCopy3 = null;
    target.payUnionpaySubmit = null;

    // Removing each listener breaks the view-to-fragment link held by the anonymous listener's
    // captured target.
    publicTransferViewRef.setOnClickListener(null);
    publicTransferViewRef = null;
    aliPayViewRef.setOnClickListener(null);
    aliPayViewRef = null;
    wxPayViewRef.setOnClickListener(null);
    wxPayViewRef = null;
    copyViewRef.setOnClickListener(null);
    copyViewRef = null;
    copy2ViewRef.setOnClickListener(null);
    copy2ViewRef = null;
    copy3ViewRef.setOnClickListener(null);
    copy3ViewRef = null;
    submitViewRef.setOnClickListener(null);
    submitViewRef = null;

    // Cleared last so that the guard above catches any later call.
    this.target = null;
  }
}
