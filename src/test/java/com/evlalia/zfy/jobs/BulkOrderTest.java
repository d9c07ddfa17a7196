package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.GoodsOrderModel;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPayQRCode;
import com.evlalia.zfy.ui.fragment.users.make.product.FragProductPay;

import org.junit.Test;

public class BulkOrderTest extends JobTest {

    private static final String ORDER = "{'orderNo':'DH-001','categoryName':'女装开衫','total':100,'depositPaymentAmount':'3000',"
            + "'fullPaymentAmount':'10031','serviceCharge':100.0,";

    private static RecyclerView list(JumpActivity activity) {
        return activity.findViewById(R.id.comm_recycler_view);
    }

    @Test
    public void aQuoteFromTheQuotedListIsOrderedAndPaidWithoutACodeOnABoundPhone() {
        login("USER");
        answer("goods/inquery/price/list", "{'total':2,'list':[{'id':'E1','title':'开衫询价','bulkNum':'2'},{'id':'E2','title':'夹克询价','bulkNum':'1'}]}");
        answer("goods/inquery/price/getFactoryInquiryInfos", "{'total':2,'list':[{'factoryId':'F1','inquiryId':'E2','factoryName':'华南毛织厂','price':'88.50'},"
                + "{'factoryId':'F2','inquiryId':'E2','factoryName':'江浙针织厂','price':'92.00'}]}");
        answer("goods/inquery/price/detail", "{'id':'E2','orderNo':'XJ-002','goodsQuotedPriceVO':{'categoryName':'男装','skuTotal':'100'}}");
        answer("goods/order/insertGoodsOrder", ORDER + "'isBindPhone':true}");
        answer("goods/order/payBulkOrder", "{'orderNo':'PAY-001'}");
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.main_supply_lyt);
        click(item(main.findViewById(R.id.comm_recycler_view), 1), R.id.make_header_btn2);
        JumpActivity quoted = follow(main);
        click(item(list(quoted), 2), R.id.item_enquiry_look_btn);
        JumpActivity quotes = follow(quoted);
        assertEquals("E2", request("goods/inquery/price/getFactoryInquiryInfos").param("id"));
        item(list(quotes), 2).performClick();
        JumpActivity sheet = follow(quotes);
        assertEquals("F2", request("goods/inquery/price/detail").param("factoryId"));
        assertEquals("100件", text(sheet, R.id.tv_count));
        click(sheet, R.id.bt_submit);
        assertEquals("E2", request("goods/order/insertGoodsOrder").param("inquiryOrderId"));

        JumpActivity pay = follow(sheet);
        assertEquals(View.GONE, pay.findViewById(R.id.rlt_authCode).getVisibility());
        click(pay, R.id.tv_pay_deposit);
        assertEquals("¥3000", text(pay, R.id.tv_total_amount));
        click(pay, R.id.tv_mode_wechat);
        click(pay, R.id.ll_agreement);
        click(pay, R.id.bt_pay);
        Call paid = request("goods/order/payBulkOrder");
        assertEquals("DH-001", paid.param("inquiryOrderNo"));
        assertEquals("0", paid.param("payType"));
        assertEquals("", paid.param("verificationCode"));
        assertEquals(FragSetMealPayQRCode.class, shown((JumpActivity) follow(pay)).getClass());
    }

    @Test
    public void anUnboundPhoneIsAskedForTheCodeBeforeThePayIsSent() {
        login("USER");
        answer("designer/certification/sendVerificationCode", "{}");
        Bundle data = new Bundle();
        data.putString("mIds", "F2");
        data.putSerializable("mDatas", new com.google.gson.Gson().fromJson((ORDER + "'isBindPhone':false}").replace('\'', '"'), GoodsOrderModel.class));
        JumpActivity pay = start(JumpActivity.class, new Intent().putExtra("fragKey", FragProductPay.class)
                .putExtra("fragTitle", "收银台").putExtra("data", data));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rlt_authCode).getVisibility());
        click(pay, R.id.tv_pay_full_payment);
        click(pay, R.id.tv_mode_ali);
        click(pay, R.id.ll_agreement);

        click(pay, R.id.bt_pay);
        request("designer/certification/sendVerificationCode");
        click(pay, R.id.bt_pay);
        assertEquals("请输入通联支付验证码", toast());
        assertFalse(requested("goods/order/payBulkOrder"));
    }
}
