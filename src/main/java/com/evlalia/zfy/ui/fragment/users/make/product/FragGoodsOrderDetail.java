/*
 * Shows one goods order's details. init reads the order id from the "mDatas" argument and a
 * "mBooleans" flag, which defaults to true. With no id the activity closes at once; otherwise
 * getGoodsOrderDetail posts the id as a form and fills the bound views from the
 * QuotationSheetModel it returns. The flag is passed to CostDetailView along with the model.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.QuotationSheetModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.CostDetailView;

/**
 * 生产单详情
 */
public class FragGoodsOrderDetail extends BaseFragment {
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_goods_order_number)
    TextView tvGoodsOrderNumber;
    @BindView(R.id.tv_relation_order_number)
    TextView tvRelationOrderNumber;
    @BindView(R.id.tv_offer_type)
    TextView tvOfferType;
    @BindView(R.id.tv_offer_category)
    TextView tvOfferCategory;
    @BindView(R.id.tv_offer_category_detail)
    TextView tvOfferCategoryDetail;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_fabric_category)
    TextView tvFabricCategory;
    @BindView(R.id.tv_fabric_unit_price)
    TextView tvFabricUnitPrice;
    @BindView(R.id.tv_fabric_total_price)
    TextView tvFabricTotalPrice;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.cdv_cost_detail)
    CostDetailView cdvCostDetail;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    /**
     * Passed with the model to cdvCostDetail.setQuotationSheetDetail.
     */
    private boolean mIsShowServerFee;

    @Override
    public void init(View view) {
        super.init(view);
        final String goodsOrderId = IntentUtils.get(FragGoodsOrderDetail.this, "mDatas", null);
        mIsShowServerFee = IntentUtils.get(FragGoodsOrderDetail.this, "mBooleans", true);
        // A null or empty id closes the screen before any request is sent.
        if (TextUtils.isEmpty(goodsOrderId)) {
            activity.finish();
        } else {
            getGoodsOrderDetail(goodsOrderId);
        }
    }

    private void getGoodsOrderDetail(String data) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("id", data);

        ApiServiceUtils.provideCoManufacturingService().getGoodsOrderDetail(paramsUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<QuotationSheetModel>() {
                    @Override
                    public void onSuccessedCall(QuotationSheetModel model, String msg) {
                        tvCreateDate.setText(model.getCreateDate());
                        tvGoodsOrderNumber.setText(model.getOrderNo());
                        tvRelationOrderNumber.setText(model.getRelatedNo());
                        QuotationSheetModel.GoodsQuotedPriceVOBean goodsQuotedPriceVOBean = model.getGoodsQuotedPriceVO();
                        // Without a quoted-price object, the views below keep whatever the layout
                        // gives them.
                        if (goodsQuotedPriceVOBean != null) {
                            tvOfferType.setText(goodsQuotedPriceVOBean.getTypeName());
                            tvOfferCategory.setText(goodsQuotedPriceVOBean.getCategoryName());
                            tvOfferCategoryDetail.setText(goodsQuotedPriceVOBean.getSubCategoryName());
                            // A sku total of 200 shows as "200件".
                            tvCount.setText(String.format("%s件", goodsQuotedPriceVOBean.getSkuTotal()));

                            tvFabricCategory.setText(goodsQuotedPriceVOBean.getFabricTypeName());
                            // Only an invoice value of 1 shows "是"; any other value shows "否".
                            tvInvoice.setText(goodsQuotedPriceVOBean.getInvoice() == 1 ? "是" : "否");
                            tvRemark.setText(goodsQuotedPriceVOBean.getRemarks());
                        }
                        QuotationSheetModel.GoodsFeeVOBean goodsFeeVOBean = model.getGoodsFeeVO();
                        // The unit and total fabric prices are shown only when a fee object is
                        // present, e.g. "35元".
                        if (goodsFeeVOBean != null) {
                            tvFabricUnitPrice.setText(String.format("%s元", goodsFeeVOBean.getPrice()));
                            tvFabricTotalPrice.setText(String.format("%s元", goodsFeeVOBean.getTotal()));
                        }
                        // The cost view gets the whole model even when the sub-objects above were
                        // null.
                        cdvCostDetail.setQuotationSheetDetail(model, mIsShowServerFee);
                        // The design image loads only when a design draft object is present.
                        if (model.getDesignDraft() != null) {
                            GlideUtils.displayCommon(FragGoodsOrderDetail.this, model.getDesignDraft().getDesignDraftUrl(), ivImage);
                        }
                    }
                });
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_goods_order_detail;
    }
}
