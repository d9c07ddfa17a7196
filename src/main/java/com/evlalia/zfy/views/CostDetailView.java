/*
 * Fills a bordered vertical panel with a quotation's cost breakdown: goods specs and quality, unit
 * prices and amounts, design charge, tax, an optional service fee, freight and total. init
 * inflates the layout and caches the row views once, at construction. setQuotationSheetDetail then
 * copies values from the model's goods-price part and goods-fee part into those views. It skips
 * any part that is null, so the rows of a skipped part keep the text they had before.
 */
package com.evlalia.zfy.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.QuotationSheetModel;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CostDetailView extends LinearLayout {

    private MultiLineTextView mltv;
    private TextView tvGoodsQuality;
    private TextView tvGoodsUnitPrice;
    private TextView tvGoodsAmount;
    private TextView tvDesignUnitPrice;
    private TextView tvDesignAmount;
    private TextView tvTaxRate;
    private TextView tvTaxAmount;
    private TextView tvServiceFee;
    private TextView tvFreight;
    private TextView tvTotal;
    private TextView tvRemark;
    private TextView tvDesignSize;
    private TextView tvDesignQuality;
    private View viewServiceFeeLine;
    private View llServiceFee;

    public CostDetailView(Context context) {
        this(context, null);
    }

    public CostDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CostDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.shape_gray_stroke);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's rows directly under this view, and it
        // must run before the findViewById calls below, which would otherwise return null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_cost_detail, this);
        mltv = (MultiLineTextView) findViewById(R.id.mltv);

        // 商品报价小计
        tvGoodsQuality = (TextView) findViewById(R.id.tv_goods_quality);
        tvGoodsUnitPrice = (TextView) findViewById(R.id.tv_goods_unit_price);
        tvGoodsAmount = (TextView) findViewById(R.id.tv_goods_amount);

        // 设计小计
        tvDesignUnitPrice = (TextView) findViewById(R.id.tv_design_unit_price);
        tvDesignAmount = (TextView) findViewById(R.id.tv_design_amount);

        // 税额小计
        tvTaxRate = (TextView) findViewById(R.id.tv_tax_rate);
        tvTaxAmount = (TextView) findViewById(R.id.tv_tax_amount);

        // 服务费小计
        tvServiceFee = (TextView) findViewById(R.id.tv_service_fee);
        viewServiceFeeLine = findViewById(R.id.view_service_fee_line);
        llServiceFee = findViewById(R.id.ll_service_fee);

        // 运费小计：为0时显示到付
        tvFreight = (TextView) findViewById(R.id.tv_freight);

        // 合计
        tvTotal = (TextView) findViewById(R.id.tv_total);
        // 备注
        tvRemark = (TextView) findViewById(R.id.tv_remark);

    }

    /**
     * @param quotationSheetDetail 报价设计明细
     * @param mBillingServiceCharge 是否显示服务费
     */
    public void setQuotationSheetDetail(QuotationSheetModel quotationSheetDetail, boolean mBillingServiceCharge) {
        // quotationSheetDetail itself is dereferenced here, so it must not be null.
        QuotationSheetModel.GoodsQuotedPriceVOBean goodsQuotedPriceVO = quotationSheetDetail.getGoodsQuotedPriceVO();
        if (goodsQuotedPriceVO != null) {
            // When the map is null the spec lines keep their earlier contents. The entries come
            // from a HashMap, so the order of the lines is not defined; each entry becomes
            // "key:value", e.g. key size with value A4 gives size:A4.
            HashMap<String, String> skuMaps = goodsQuotedPriceVO.getSkuMaps();
            if (skuMaps != null) {
                ArrayList<String> contents = new ArrayList<>();
                Set<Map.Entry<String, String>> entries = skuMaps.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    contents.add(entry.getKey() + ":" + entry.getValue());
                }
                mltv.setContents(contents);
            }
            // 品质名称
            tvGoodsQuality.setText(goodsQuotedPriceVO.getQualityName());
        }

        QuotationSheetModel.GoodsFeeVOBean goodsFeeVO = quotationSheetDetail.getGoodsFeeVO();
        if (goodsFeeVO != null) {
            // The design row's unit price and amount both show the same design charge.
            tvDesignUnitPrice.setText(goodsFeeVO.getDesignCharge());
            tvDesignAmount.setText(goodsFeeVO.getDesignCharge());

            tvGoodsUnitPrice.setText(goodsFeeVO.getQualityPrice());
            tvGoodsAmount.setText(goodsFeeVO.getQualityAmount());

            // 税率
            String taxRate = !TextUtils.isEmpty(goodsFeeVO.getTaxRate()) ? Utils.formatAmount(Double.parseDouble(goodsFeeVO.getTaxRate()) * 100) : "0";
            tvTaxRate.setText(String.format("%s%%", taxRate));
            tvTaxAmount.setText(String.format("¥%s", goodsFeeVO.getTaxation()));

            // When the flag is false, both the service fee row and its separator line are set to
            // GONE so they take no space, and the fee text is left as it was.
            if (mBillingServiceCharge) {
                viewServiceFeeLine.setVisibility(VISIBLE);
                llServiceFee.setVisibility(VISIBLE);
                tvServiceFee.setText(String.format("¥%s", goodsFeeVO.getServiceCharge()));
            } else {
                viewServiceFeeLine.setVisibility(GONE);
                llServiceFee.setVisibility(GONE);
            }

            // 运费
            if (goodsFeeVO.getTransportationCost() == 0) {
                tvFreight.setText("到付");
            } else {
                tvFreight.setText(String.format("¥%s", goodsFeeVO.getTransportationCost()));
            }

            // 合计
            tvTotal.setText(String.format("¥%s", goodsFeeVO.getTotalAmount()));
        }
    }
}
