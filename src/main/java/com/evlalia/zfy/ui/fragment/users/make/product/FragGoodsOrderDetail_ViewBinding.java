/*
 * Binds FragGoodsOrderDetail's view fields to their views. The constructor finds each id in the
 * source view and stores the typed view in the matching field of the target. unbind clears every
 * one of those fields and the target, and a second call throws.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.CostDetailView;

public class FragGoodsOrderDetail_ViewBinding<T extends FragGoodsOrderDetail> implements Unbinder {
  /**
   * Held until unbind, which sets it to null.
   */
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type; the quoted field name
   * appears in that error.
   */
  public FragGoodsOrderDetail_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvGoodsOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_number, "field 'tvGoodsOrderNumber'", TextView.class);
    target.tvRelationOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_relation_order_number, "field 'tvRelationOrderNumber'", TextView.class);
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later unbind call throws at the check
    // above.
    this.target = null;

    // Setting each field to null stops the fragment from holding on to views once they are
    // unbound.
    target.tvCreateDate = null;
    target.tvGoodsOrderNumber = null;
    target.tvRelationOrderNumber = null;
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
  }
}
