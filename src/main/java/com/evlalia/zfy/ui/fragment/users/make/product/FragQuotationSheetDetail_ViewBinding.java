/*
 * Generated ButterKnife binding that looks up the quotation-sheet detail views in a fragment's
 * inflated layout and assigns them to its package-visible fields, then routes submit-button clicks
 * to the fragment's onClick. The constructor binds everything in one pass, and unbind reverses it
 * by nulling every field and detaching the click listener. A binding is good for one bind/unbind
 * cycle, because unbind clears the stored target and a second call throws.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.CostDetailView;

public class FragQuotationSheetDetail_ViewBinding<T extends FragQuotationSheetDetail> implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and that is what makes a repeated
   * unbind fail.
   */
  protected T target;

  /**
   * Kept separately from target.btSubmit so unbind can still reach the button and remove its
   * listener after the fragment's field has been nulled.
   */
  private View btSubmitView;
  public FragQuotationSheetDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout that lacks any of these ids fails here, at bind time, not later.
    target.tvOfferDate = Utils.findRequiredViewAsType(source, R.id.tv_offer_date, "field 'tvOfferDate'", TextView.class);
    target.tvOfferEndDate = Utils.findRequiredViewAsType(source, R.id.tv_offer_end_date, "field 'tvOfferEndDate'", TextView.class);
    target.tvOfferOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_offer_order_number, "field 'tvOfferOrderNumber'", TextView.class);
    target.tvOfferStatus = Utils.findRequiredViewAsType(source, R.id.tv_offer_status, "field 'tvOfferStatus'", TextView.class);
    target.tvOfferType = Utils.findRequiredViewAsType(source, R.id.tv_offer_type, "field 'tvOfferType'", TextView.class);
    target.tvOfferCategory = Utils.findRequiredViewAsType(source, R.id.tv_offer_category, "field 'tvOfferCategory'", TextView.class);
    target.tvOfferCategoryDetail = Utils.findRequiredViewAsType(source, R.id.tv_offer_category_detail, "field 'tvOfferCategoryDetail'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFabricCategory = Utils.findRequiredViewAsType(source, R.id.tv_fabric_category, "field 'tvFabricCategory'", TextView.class);
    target.tvFabricUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_fabric_unit_price, "field 'tvFabricUnitPrice'", TextView.class);
    target.tvFabricTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_fabric_total_price, "field 'tvFabricTotalPrice'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.cdvCostDetail = Utils.findRequiredViewAsType(source, R.id.cdv_cost_detail, "field 'cdvCostDetail'", CostDetailView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    View view;
    // The description names both the field and the handler method so a missing bt_submit reports
    // both uses in its error.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = view;
    btSubmitView = view;
    // The debouncing listener drops clicks that arrive before its re-enable step has run on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed bind, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvOfferDate = null;
    target.tvOfferEndDate = null;
    target.tvOfferOrderNumber = null;
    target.tvOfferStatus = null;
    target.tvOfferType = null;
    target.tvOfferCategory = null;
    target.tvOfferCategoryDetail = null;
    target.tvCount = null;
    target.tvFabricCategory = null;
    target.tvFabricUnitPrice = null;
    target.tvFabricTotalPrice = null;
    target.tvInvoice = null;
    target.tvRemark = null;
    target.cdvCostDetail = null;
    target.ivImage = null;
    target.tvContacts = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.btSubmit = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    this.target = null;
  }
}
