/*
 * Connects the second enquiry-edit step fragment to its layout. The constructor assigns seventeen
 * views to target fields: fifteen DoubleTVLeftAndRight rows, an EditText and a Button, plus the
 * ScrollView. Nine of them (eight rows and the button) get a click listener that forwards to the
 * target's shared onViewClicked(View). unbind() then nulls all seventeen fields, detaches the nine
 * listeners and drops the target, in that order, and it can succeed only once per binding.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.DoubleTVLeftAndRight;

/**
 * T lets any subclass of FragEnquiryEditStep2 be bound, as long as it keeps these field names and
 * the onViewClicked(View) method.
 */
public class FragEnquiryEditStep2_ViewBinding<T extends FragEnquiryEditStep2> implements Unbinder {
  protected T target;

  /**
   * Nine click views are held here only so that unbind() can remove their listeners. The other
   * bound views have no listener and need no entry.
   */
  private View categoryClickView;

  private View qualityClickView;

  private View dateClickView;

  private View fabricOrKnitClickView;

  private View fabricOrKnitListClickView;

  private View sizeListClickView;

  private View requireClickView;

  private View dosingClickView;

  private View btnClickView;

  /**
   * The target's fields are filled in the order shown. If a lookup throws partway, the fields
   * already assigned stay set, and no binding object exists to unbind them.
   */
  public FragEnquiryEditStep2_ViewBinding(T target, View source) {
    this.target = target;

    // The number row is display-only: it is assigned but gets no listener, so tapping it never
    // reaches onViewClicked.
    target.enquiryEditStep2No = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_step2_no, "field 'enquiryEditStep2No'", DoubleTVLeftAndRight.class);
    View view;
    // A clickable row is fetched as a plain View first so that the same reference can be cast into
    // the field and also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.enquiry_edit_step2_category, "field 'enquiryEditStep2Category' and method 'onViewClicked'");
    target.enquiryEditStep2Category = Utils.castView(view, R.id.enquiry_edit_step2_category, "field 'enquiryEditStep2Category'", DoubleTVLeftAndRight.class);
    categoryClickView = view;
    // Every listener here calls the same target method with the tapped view. The fragment must
    // therefore switch on the view's id to tell category, quality, date and the other rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_edit_step2_quality, "field 'enquiryEditStep2Quality' and method 'onViewClicked'");
    target.enquiryEditStep2Quality = Utils.castView(view, R.id.enquiry_edit_step2_quality, "field 'enquiryEditStep2Quality'", DoubleTVLeftAndRight.class);
    qualityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Count, fabric, count-color, price and scope rows are bound without listeners, so they only
    // show values or take input.
    target.enquiryEditStep2Count = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_step2_count, "field 'enquiryEditStep2Count'", DoubleTVLeftAndRight.class);
    view = Utils.findRequiredView(source, R.id.enquiry_edit_step2_date, "field 'enquiryEditStep2Date' and method 'onViewClicked'");
    target.enquiryEditStep2Date = Utils.castView(view, R.id.enquiry_edit_step2_date, "field 'enquiryEditStep2Date'", DoubleTVLeftAndRight.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_edit_step2_fabricOrKnit, "field 'enquiryEditStep2FabricOrKnit' and method 'onViewClicked'");
    target.enquiryEditStep2FabricOrKnit = Utils.castView(view, R.id.enquiry_edit_step2_fabricOrKnit, "field 'enquiryEditStep2FabricOrKnit'", DoubleTVLeftAndRight.class);
    fabricOrKnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row sits between the fabric-or-knit selector and its list row but is not clickable
    // itself.
    target.enquiryEditStep2Fabric = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_step2_fabric, "field 'enquiryEditStep2Fabric'", DoubleTVLeftAndRight.class);
    target.enquiryEditStep2CountColor = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_step2_count_color, "field 'enquiryEditStep2CountColor'", DoubleTVLeftAndRight.class);
    view = Utils.findRequiredView(source, R.id.enquiry_edit_step2_fabricOrKnit_list, "field 'enquiryEditStep2FabricOrKnitList' and method 'onViewClicked'");
    target.enquiryEditStep2FabricOrKnitList = Utils.castView(view, R.id.enquiry_edit_step2_fabricOrKnit_list, "field 'enquiryEditStep2FabricOrKnitList'", DoubleTVLeftAndRight.class);
    fabricOrKnitListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_edit_step2_size_list, "field 'enquiryEditStep2SizeList' and method 'onViewClicked'");
    target.enquiryEditStep2SizeList = Utils.castView(view, R.id.enquiry_edit_step2_size_list, "field 'enquiryEditStep2SizeList'", DoubleTVLeftAndRight.class);
    sizeListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enquiryEditStep2Price = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_step2_price, "field 'enquiryEditStep2Price'", DoubleTVLeftAndRight.class);
    target.enquiryEditStep2Scope = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_step2_scope, "field 'enquiryEditStep2Scope'", DoubleTVLeftAndRight.class);
    view = Utils.findRequiredView(source, R.id.enquiry_edit_step2_require, "field 'enquiryEditStep2Require' and method 'onViewClicked'");
    target.enquiryEditStep2Require = Utils.castView(view, R.id.enquiry_edit_step2_require, "field 'enquiryEditStep2Require'", DoubleTVLeftAndRight.class);
    requireClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_edit_step2_dosing, "field 'enquiryEditStep2Dosing' and method 'onViewClicked'");
    target.enquiryEditStep2Dosing = Utils.castView(view, R.id.enquiry_edit_step2_dosing, "field 'enquiryEditStep2Dosing'", DoubleTVLeftAndRight.class);
    dosingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description is an EditText, unlike the surrounding rows, so the fragment can read typed
    // text from it directly.
    target.enquiryEditStep2Des = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_step2_des, "field 'enquiryEditStep2Des'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enquiry_edit_step2_btn, "field 'enquiryEditStep2Btn' and method 'onViewClicked'");
    target.enquiryEditStep2Btn = Utils.castView(view, R.id.enquiry_edit_step2_btn, "field 'enquiryEditStep2Btn'", Button.class);
    btnClickView = view;
    // Debouncing is shared across listeners, so a quick tap on the button right after a tap on a
    // row can be dropped until the main thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container is looked up last, but it is still required. A layout without
    // scroll_parent fails here after every other field has already been set.
    target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scrollParent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // The local copy shadows the field so the null check and the clearing below work on one
    // reference.
    T target = this.target;
    // The check is on target alone; the click view fields are assumed non-null whenever target is,
    // which holds because the constructor sets all of them before returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.enquiryEditStep2No = null;
    target.enquiryEditStep2Category = null;
    target.enquiryEditStep2Quality = null;
    target.enquiryEditStep2Count = null;
    target.enquiryEditStep2Date = null;
    target.enquiryEditStep2FabricOrKnit = null;
    target.enquiryEditStep2Fabric = null;
    target.enquiryEditStep2CountColor = null;
    target.enquiryEditStep2FabricOrKnitList = null;
    target.enquiryEditStep2SizeList = null;
    target.enquiryEditStep2Price = null;
    target.enquiryEditStep2Scope = null;
    target.enquiryEditStep2Require = null;
    target.enquiryEditStep2Dosing = null;
    target.enquiryEditStep2Des = null;
    target.enquiryEditStep2Btn = null;
    target.scrollParent = null;

    // Detaching listeners matters because each anonymous listener keeps the fragment reachable
    // from its view even after the fields above are nulled.
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
    qualityClickView.setOnClickListener(null);
    qualityClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    fabricOrKnitClickView.setOnClickListener(null);
    fabricOrKnitClickView = null;
    fabricOrKnitListClickView.setOnClickListener(null);
    fabricOrKnitListClickView = null;
    sizeListClickView.setOnClickListener(null);
    sizeListClickView = null;
    requireClickView.setOnClickListener(null);
    requireClickView = null;
    dosingClickView.setOnClickListener(null);
    dosingClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;

    // Setting target to null last is what turns any repeat call into the IllegalStateException
    // above.
    this.target = null;
  }
}
