/*
 * Generated ButterKnife binding for the order detail fragment. The constructor looks up fifteen
 * TextViews by id in the inflated layout and assigns them to the fragment's fields, and unbind
 * nulls them all again. No click listeners are attached, so unbinding only clears fields and the
 * stored target. Each binding object supports one bind followed by one unbind.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragOrderDetail_ViewBinding<T extends FragOrderDetail> implements Unbinder {
  /**
   * Non-null only between construction and unbind, and it is what unbind checks to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Every lookup below is required: if any id is missing from source or refers to a view that is
   * not a TextView, construction throws and the fragment's fields stay partly assigned.
   */
  public FragOrderDetail_ViewBinding(T target, View source) {
    this.target = target;

    target.orderDetailInfoNo = Utils.findRequiredViewAsType(source, R.id.order_detail_info_no, "field 'orderDetailInfoNo'", TextView.class);
    target.orderDetailInfoDate = Utils.findRequiredViewAsType(source, R.id.order_detail_info_date, "field 'orderDetailInfoDate'", TextView.class);
    target.orderDetailInfoAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_info_amount, "field 'orderDetailInfoAmount'", TextView.class);
    target.orderDetailInfoDiscount = Utils.findRequiredViewAsType(source, R.id.order_detail_info_discount, "field 'orderDetailInfoDiscount'", TextView.class);
    // This resource id mixes camel case into its name. It must match the layout exactly, or this
    // lookup fails.
    target.orderDetailInfoActualAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_info_actualAmount, "field 'orderDetailInfoActualAmount'", TextView.class);
    target.orderDetailPackageName = Utils.findRequiredViewAsType(source, R.id.order_detail_package_name, "field 'orderDetailPackageName'", TextView.class);
    target.orderDetailPackageType = Utils.findRequiredViewAsType(source, R.id.order_detail_package_type, "field 'orderDetailPackageType'", TextView.class);
    target.orderDetailPackageSeason = Utils.findRequiredViewAsType(source, R.id.order_detail_package_season, "field 'orderDetailPackageSeason'", TextView.class);
    target.orderDetailPackageNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_package_number, "field 'orderDetailPackageNumber'", TextView.class);
    target.orderDetailPackageCycle = Utils.findRequiredViewAsType(source, R.id.order_detail_package_cycle, "field 'orderDetailPackageCycle'", TextView.class);
    // The package and merchant groups follow the same pattern, one required TextView per field
    // declared in FragOrderDetail.
    target.orderDetailPackageContent = Utils.findRequiredViewAsType(source, R.id.order_detail_package_content, "field 'orderDetailPackageContent'", TextView.class);
    target.orderDetailMerchantName = Utils.findRequiredViewAsType(source, R.id.order_detail_merchant_name, "field 'orderDetailMerchantName'", TextView.class);
    target.orderDetailMerchantPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_merchant_phone, "field 'orderDetailMerchantPhone'", TextView.class);
    target.orderDetailMerchantCompany = Utils.findRequiredViewAsType(source, R.id.order_detail_merchant_company, "field 'orderDetailMerchantCompany'", TextView.class);
    target.orderDetailMerchantAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_merchant_address, "field 'orderDetailMerchantAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing, which flags double teardown in the
    // fragment's lifecycle.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets the destroyed view hierarchy be collected even while the fragment
    // instance lives on.
    target.orderDetailInfoNo = null;
    target.orderDetailInfoDate = null;
    target.orderDetailInfoAmount = null;
    target.orderDetailInfoDiscount = null;
    target.orderDetailInfoActualAmount = null;
    target.orderDetailPackageName = null;
    target.orderDetailPackageType = null;
    target.orderDetailPackageSeason = null;
    target.orderDetailPackageNumber = null;
    target.orderDetailPackageCycle = null;
    target.orderDetailPackageContent = null;
    target.orderDetailMerchantName = null;
    target.orderDetailMerchantPhone = null;
    target.orderDetailMerchantCompany = null;
    target.orderDetailMerchantAddress = null;
    
    // Clearing the target last marks this binding as spent.
    this.target = null;
  }
}
