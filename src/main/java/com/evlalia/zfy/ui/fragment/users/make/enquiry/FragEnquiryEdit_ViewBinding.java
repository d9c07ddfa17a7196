/*
 * Binds the full enquiry-edit fragment to its layout. The constructor assigns twenty-two views to
 * target fields and installs five click listeners that all forward to the target's
 * onViewClicked(View). The address-add view is clicked but never stored on the target. unbind()
 * nulls the twenty-two fields, removes the five listeners, and clears target, so it must follow
 * construction and runs successfully at most once.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.DoubleTVLeftAndRight;
import com.evlalia.zfy.views.DoubleTextShowView;

public class FragEnquiryEdit_ViewBinding<T extends FragEnquiryEdit> implements Unbinder {
  protected T target;

  /**
   * Each of these five views gets a listener in the constructor and loses it in unbind(), so
   * adding a clickable view means adding a field here and a matching pair of lines in both places.
   */
  private View addClickView;

  private View deleteClickView;

  private View btnClickView;

  private View addressInfoClickView;

  private View addressAddClickView;

  /**
   * Any missing or mistyped id makes a lookup throw IllegalStateException, with the quoted
   * description used to name the field, before the remaining views are bound.
   */
  public FragEnquiryEdit_ViewBinding(T target, View source) {
    this.target = target;

    target.enquiryEditUpdate = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_update, "field 'enquiryEditUpdate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.enquiry_edit_add, "field 'enquiryEditAdd' and method 'onViewClicked'");
    target.enquiryEditAdd = Utils.castView(view, R.id.enquiry_edit_add, "field 'enquiryEditAdd'", ImageView.class);
    addClickView = view;
    // The listener captures the constructor's target parameter, so it keeps calling that fragment
    // until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_edit_delete, "field 'enquiryEditDelete' and method 'onViewClicked'");
    target.enquiryEditDelete = Utils.castView(view, R.id.enquiry_edit_delete, "field 'enquiryEditDelete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain, category and keyword RecyclerViews are bound as separate fields; the fragment
    // must pick the right one when attaching adapters.
    target.enquiryEditRecycler = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_recycler, "field 'enquiryEditRecycler'", RecyclerView.class);
    // Count, fabric type, price, totals, day counts, remark and remark counter are bound without
    // listeners, so the fragment reads or fills them directly.
    target.enquiryEditCount = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_count, "field 'enquiryEditCount'", DoubleTextShowView.class);
    target.enquiryEditFabricType = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_fabricType, "field 'enquiryEditFabricType'", EditText.class);
    target.enquiryEditPrice = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_price, "field 'enquiryEditPrice'", DoubleTVLeftAndRight.class);
    target.enquiryEditTotalPrice = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_totalPrice, "field 'enquiryEditTotalPrice'", DoubleTVLeftAndRight.class);
    target.enquiryEditEstimateDays = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_estimateDays, "field 'enquiryEditEstimateDays'", DoubleTVLeftAndRight.class);
    target.enquiryEditAddressNext = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_addressNext, "field 'enquiryEditAddressNext'", TextView.class);
    target.enquiryEditDeliveryDays = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_deliveryDays, "field 'enquiryEditDeliveryDays'", EditText.class);
    target.enquiryEditRemark = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_remark, "field 'enquiryEditRemark'", EditText.class);
    target.enquiryEditRemarkCount = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_remark_count, "field 'enquiryEditRemarkCount'", TextView.class);
    // The submit button shares onViewClicked with the add, delete and address views, so the
    // handler has to branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.enquiry_edit_btn, "field 'enquiryEditBtn' and method 'onViewClicked'");
    target.enquiryEditBtn = Utils.castView(view, R.id.enquiry_edit_btn, "field 'enquiryEditBtn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enquiryEditName = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_name, "field 'enquiryEditName'", TextView.class);
    target.enquiryEditPhone = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_phone, "field 'enquiryEditPhone'", TextView.class);
    target.enquiryEditAddress = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_address, "field 'enquiryEditAddress'", TextView.class);
    // The address-info block is a RelativeLayout, not a TextView. Tapping anywhere inside it
    // reaches onViewClicked unless a child view consumes the touch first.
    view = Utils.findRequiredView(source, R.id.enquiry_edit_addressInfo, "field 'enquiryEditAddressInfo' and method 'onViewClicked'");
    target.enquiryEditAddressInfo = Utils.castView(view, R.id.enquiry_edit_addressInfo, "field 'enquiryEditAddressInfo'", RelativeLayout.class);
    addressInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enquiryEditCategoryRecycler = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_category_recycler, "field 'enquiryEditCategoryRecycler'", RecyclerView.class);
    target.enquiryEditEstimateTotalPrice = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_estimateTotalPrice, "field 'enquiryEditEstimateTotalPrice'", DoubleTVLeftAndRight.class);
    target.enquiryEditKeywordRecycler = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_keyword_recycler, "field 'enquiryEditKeywordRecycler'", RecyclerView.class);
    target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scrollParent'", ScrollView.class);
    // Only the method is bound here: the view gets a listener but is not assigned to any target
    // field, so the fragment sees it solely as the onViewClicked argument.
    view = Utils.findRequiredView(source, R.id.enquiry_edit_addressAdd, "method 'onViewClicked'");
    addressAddClickView = view;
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
    // A second call fails here because the previous call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These twenty-two nulls match the twenty-two assignments in the constructor. A field added
    // there must also be cleared here, or the fragment keeps a view after unbind().
    target.enquiryEditUpdate = null;
    target.enquiryEditAdd = null;
    target.enquiryEditDelete = null;
    target.enquiryEditRecycler = null;
    target.enquiryEditCount = null;
    target.enquiryEditFabricType = null;
    target.enquiryEditPrice = null;
    target.enquiryEditTotalPrice = null;
    target.enquiryEditEstimateDays = null;
    target.enquiryEditAddressNext = null;
    target.enquiryEditDeliveryDays = null;
    target.enquiryEditRemark = null;
    target.enquiryEditRemarkCount = null;
    target.enquiryEditBtn = null;
    target.enquiryEditName = null;
    target.enquiryEditPhone = null;
    target.enquiryEditAddress = null;
    target.enquiryEditAddressInfo = null;
    target.enquiryEditCategoryRecycler = null;
    target.enquiryEditEstimateTotalPrice = null;
    target.enquiryEditKeywordRecycler = null;
    target.scrollParent = null;

    addClickView.setOnClickListener(null);
    addClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    addressInfoClickView.setOnClickListener(null);
    addressInfoClickView = null;
    // The address-add view is stored only in this binding, so this line is the one place its
    // listener is removed.
    addressAddClickView.setOnClickListener(null);
    addressAddClickView = null;

    // Clearing target last guards the unbind() call above against running twice on the already
    // nulled click views.
    this.target = null;
  }
}
