/*
 * Loads one quotation sheet by id for a factory, fills the detail views from it, and lets the user
 * turn it into a bulk-goods order. init reads the arguments and starts getQuotationSheetDetail,
 * whose success stores the sheet in quotationSheet. The submit handler acts only once that field
 * is set: it sends an order request and opens FragProductPay with the new order. When
 * FragProductPay posts SetMealBackEvent after a payment, updateDataList closes this screen's
 * activity.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.GoodsOrderModel;
import com.evlalia.zfy.model.QuotationSheetModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.CostDetailView;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragQuotationSheetDetail extends BaseFragment {
    @BindView(R.id.tv_offer_date)
    TextView tvOfferDate;

    @BindView(R.id.tv_offer_end_date)
    TextView tvOfferEndDate;

    @BindView(R.id.tv_offer_order_number)
    TextView tvOfferOrderNumber;

    @BindView(R.id.tv_offer_status)
    TextView tvOfferStatus;

    @BindView(R.id.tv_offer_type)
    TextView tvOfferType;

    @BindView(R.id.tv_offer_category)
    TextView tvOfferCategory;

    @BindView(R.id.tv_offer_category_detail)
    TextView tvOfferCategoryDetail;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_contacts)
    TextView tvContacts;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_email)
    TextView tvEmail;

    @BindView(R.id.tv_fabric_category)
    TextView tvFabricCategory;

    @BindView(R.id.tv_fabric_unit_price)
    TextView tvFabricUnitPrice;

    @BindView(R.id.tv_fabric_total_price)
    TextView tvFabricTotalPrice;

    @BindView(R.id.tv_invoice)
    TextView tvInvoice;

    @BindView(R.id.cdv_cost_detail)
    CostDetailView cdvCostDetail;

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.bt_submit)
    View btSubmit;


    /**
     * Null until the detail request succeeds; onClick ignores taps while it is null.
     */
    private QuotationSheetModel quotationSheet;
    private String factoryId; //服装工厂ID


    @Override
    public int setFragmentId() {
        return R.layout.frag_quotation_sheet_detail;
    }


    @Override
    public void init(View view) {
        super.init(view);
        factoryId = IntentUtils.get(this,"mIds","");
        // Here mDatas holds the quotation id as a String, whereas FragProductPay reads the same
        // key as an order object.
        String quotationId = (String) IntentUtils.get(this,"mDatas",null);
        // A missing or empty id closes the activity and skips the request.
        if(TextUtils.isEmpty(quotationId)){
            activity.finish();
        }else {
            getQuotationSheetDetail(quotationId);
        }
    }

    private void getQuotationSheetDetail(String quotationId){
        ParamsUtil body = new ParamsUtil();
        body.put("id",quotationId);
        body.put("factoryId",factoryId);

        ApiServiceUtils.provideCoManufacturingService().getQuotationSheetDetail(body.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<QuotationSheetModel>(activity) {
                    @Override
                    public void onSuccessedCall(QuotationSheetModel result, String msg) {
                        // Stored before the views are filled, so the submit button acts as soon as
                        // the response lands.
                        quotationSheet = result;
                        tvOfferDate.setText(result.getCreateDate());
                        tvOfferEndDate.setText(result.getInquiryEndAt());
                        tvOfferOrderNumber.setText(result.getOrderNo());
                        tvOfferStatus.setText(result.getStatusDesc());

                        QuotationSheetModel.GoodsQuotedPriceVOBean goodsQuotedPriceVO = result.getGoodsQuotedPriceVO();
                        // Either nested bean may be absent; its views are then left unchanged.
                        if(goodsQuotedPriceVO!=null){
                            tvOfferType.setText(goodsQuotedPriceVO.getTypeName());
                            tvOfferCategory.setText(goodsQuotedPriceVO.getCategoryName());
                            tvOfferCategoryDetail.setText(goodsQuotedPriceVO.getSubCategoryName());
                            // Example: a sku total of 200 is shown as 200 followed by the piece
                            // unit.
                            tvCount.setText(String.format("%s件",goodsQuotedPriceVO.getSkuTotal()));
                            tvFabricCategory.setText(goodsQuotedPriceVO.getFabricTypeName());
                            // Invoice flag: 1 shows yes, and any other value, including 0, shows
                            // no.
                            tvInvoice.setText(goodsQuotedPriceVO.getInvoice()==1?"是":"否");
                            tvRemark.setText(goodsQuotedPriceVO.getRemarks());
                        }

                        QuotationSheetModel.GoodsFeeVOBean goodsFeeVO = result.getGoodsFeeVO();
                        if(goodsFeeVO!=null){
                            tvFabricUnitPrice.setText(String.format("%s元",goodsFeeVO.getPrice()));
                            tvFabricTotalPrice.setText(String.format("%s元",goodsFeeVO.getTotal()));
                        }

                        cdvCostDetail.setQuotationSheetDetail(result,false);
                        // The image is loaded only when the sheet has a design draft, so
                        // getDesignDraftUrl is never called on null.
                        if(result.getDesignDraft()!=null){
                            GlideUtils.displayCommon(FragQuotationSheetDetail.this,result.getDesignDraft().getDesignDraftUrl(),ivImage);
                        }
                    }
                });
    }

    @OnClick({R.id.bt_submit})
    void onClick(View view) {
        if(quotationSheet==null){
            return;
        }
        ParamsUtil body = new ParamsUtil();
        body.put("factoryId",factoryId);
        // inquiryOrderId is the id of the loaded sheet, not the argument id. The body is sent
        // through getForm, while the detail request used getBody.
        body.put("inquiryOrderId",quotationSheet.getId());

        ApiServiceUtils.provideCoManufacturingService().insertGoodsOrder(body.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<GoodsOrderModel>(activity) {
                    @Override
                    public void onSuccessedCall(GoodsOrderModel result, String msg) {
                        Bundle bundle = new Bundle();
                        // mIds and mDatas are exactly the keys FragProductPay.init reads; a null
                        // order there would close the cashier at once.
                        bundle.putString("mIds",factoryId);
                        bundle.putSerializable("mDatas",result);
                        JumpUtils.setTitleWithDataSwitch(getActivity(),"示例品牌收银台", FragProductPay.class,bundle);
                    }
                }, new ThrowableAction());
    }

    /**
     * FragProductPay posts this event after a successful payment. It arrives only while this
     * fragment is registered with EventBus, and ThreadMode.MAIN delivers it on the main thread,
     * where finish is called. The event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        Objects.requireNonNull(getActivity()).finish();
    }
}
