/*
 * Follows a USER buying a design package and checks the screens around that purchase, each fed by
 * the replies given to answer. confirmSecondPackage walks from the home shortcut to the pay screen
 * and submits once to create order NEW-5001. It then ticks the contract and picks the WeChat row,
 * and its bindPhone flag decides whether an SMS code is required. open starts JumpActivity
 * directly on a single fragment, optionally with a Bundle, for the screens that are tested on
 * their own.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.GetResidueRequireModel;
import com.evlalia.zfy.model.InsertOrderModel;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.common.setMeal.FragSetMealDemandConfirm;
import com.evlalia.zfy.ui.fragment.common.setMeal.FragSetMealUnionpaySucceed;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPay;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderList;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderTab;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPayQRCode;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BuyPackageTest extends JobTest {

    /** From the home's design service shortcut, the second category's first series, its second package, confirmed. */
    private JumpActivity confirmSecondPackage(boolean bindPhone) {
        login("USER");
        answer("package/getTabTypes", "[{'code':'T1','typeName':'女装'},{'code':'T2','typeName':'男装'}]");
        answer("package/getSeriesBody", "[{'packageTypeName':'基础','seriesDetails':[{'id':'PK-21','packageName':'基础10款','rulingPrice':'999.00'},"
                + "{'id':'PK-22','packageName':'基础20款','packageCycle':'45','rulingPrice':'1799.00'}]},{'packageTypeName':'高级','seriesDetails':[]}]");
        answer("unifyPay/getBuyOrderDetail", "{'bindPhone':" + bindPhone + ",'packageDetail':{'id':'PK-22','packageName':'基础20款','packageCycle':'45','rulingPrice':'1799.00'},"
                + "'merchantDetail':{'objectName':'明亮纺织','contactMobile':'13800001111','address':'丝绸路1号'}}");
        answer("unifyPay/confirmOrder", "{'orderNo':'NEW-5001','bindPhone':" + bindPhone + "}");
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.ll_design_serve);
        JumpActivity kinds = follow(main);
        // Position 2 of the kinds list is category T2, which the series request must send as code.
        item((RecyclerView) kinds.findViewById(R.id.comm_recycler_view), 2).performClick();
        JumpActivity series = follow(kinds);
        assertEquals("T2", request("package/getSeriesBody").param("code"));
        // This buy button must request the order detail for PK-22, the package whose merchant 明亮纺织
        // then appears on the pay screen.
        click(item((RecyclerView) series.findViewById(R.id.comm_recycler_view), 2), R.id.item_set_meal_buy);
        assertEquals("PK-22", request("unifyPay/getBuyOrderDetail").param("packageId"));
        JumpActivity pay = follow(series);
        assertEquals(FragSetMealPay.class, shown(pay).getClass());
        assertEquals("明亮纺织", text(pay, R.id.set_meal_pay_merchant_name));

        // This first submit only confirms the order. The contract and pay type are set afterwards,
        // so the next submit in each test is the payment step.
        click(pay, R.id.set_meal_pay_submit);
        assertEquals("PK-22", request("unifyPay/confirmOrder").param("packageId"));
        click(pay, R.id.set_meal_contract_check_rlt);
        click(pay, R.id.set_meal_pay_type_wxpay_rlt);
        return pay;
    }

    @Test
    public void aConfirmedPackageIsPaidByQrWithoutAnSmsCodeAndAnUnpaidCheckSaysSo() {
        JumpActivity pay = confirmSecondPackage(true);
        // With bindPhone true the code row is hidden. Payment then goes out with an empty
        // verificationCode and no code request.
        assertEquals(View.GONE, pay.findViewById(R.id.set_meal_pay_merchant_authCode_rlt).getVisibility());
        // The two amounts, 100000 and 79900, add up to 179900, which is one hundred times the
        // 1799.00 total. The 79900 entry is expected to read 799.0, a hundredth of the sent
        // figure.
        answer("unifyPay/buyOrderPay", "{'orderNo':'NEW-5001','thirdPayResponse':{'totalAmount':'1799.00','payAddressInfo':["
                + "{'addressUrl':'https://pay.example/qr/1','payAmount':'100000','status':1},{'addressUrl':'https://pay.example/qr/2','payAmount':'79900','status':1}]}}");
        // The batch check changes the status of only the first address; the second stays at 1. The
        // app must answer 支付尚未完成 and keep the QR screen open.
        answer("unifyPay/buyOrderBatchPay", "[{'addressUrl':'https://pay.example/qr/1','payAmount':'100000','status':3},"
                + "{'addressUrl':'https://pay.example/qr/2','payAmount':'79900','status':1}]");

        click(pay, R.id.set_meal_pay_submit);

        JobTest.Call sent = request("unifyPay/buyOrderPay");
        assertEquals("NEW-5001", sent.param("orderNo"));
        // channelType 1 is expected after the WeChat row was chosen during setup.
        assertEquals("1", sent.param("channelType"));
        assertEquals("", sent.param("verificationCode"));
        assertFalse(requested("designer/certification/sendVerificationCode"));
        JumpActivity qr = follow(pay);
        assertEquals(FragSetMealPayQRCode.class, shown(qr).getClass());
        assertEquals("1799.00", text(qr, R.id.set_meal_qrCode_amount));
        assertEquals("799.0", text(item((RecyclerView) qr.findViewById(R.id.set_meal_qrCode_recycler), 1), R.id.item_set_meal_qrCode_price));

        click(qr, R.id.set_meal_qrCode_alreadyPay);

        assertEquals("NEW-5001", request("unifyPay/buyOrderBatchPay").param("orderNo"));
        assertEquals("支付尚未完成", toast());
        assertFalse(qr.isFinishing());
    }

    @Test
    public void withoutABoundPhoneTheFirstTapSendsAnSmsCodeAndPayingWaitsForIt() {
        JumpActivity pay = confirmSecondPackage(false);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.set_meal_pay_merchant_authCode_rlt).getVisibility());
        answer("designer/certification/sendVerificationCode", "{}");

        // Without a bound phone, the first submit only asks for an SMS code. The second submit,
        // with the code field still empty, is stopped by a toast and no payment is sent. Only
        // after a code is typed does payment go out carrying it.
        click(pay, R.id.set_meal_pay_submit);
        request("designer/certification/sendVerificationCode");
        click(pay, R.id.set_meal_pay_submit);

        assertEquals("请输入通联支付验证码", toast());
        assertFalse(requested("unifyPay/buyOrderPay"));
        type(pay, R.id.set_meal_pay_merchant_authCode, "246810");
        click(pay, R.id.set_meal_pay_submit);
        assertEquals("246810", request("unifyPay/buyOrderPay").param("verificationCode"));
    }

    /**
     * The fragment class goes in the fragKey extra and the Bundle in the data extra. The success
     * and order-tab tests pass null data.
     */
    private static JumpActivity open(Class<?> fragment, Bundle data) {
        login("USER");
        return start(JumpActivity.class, new Intent(RuntimeEnvironment.getApplication(), JumpActivity.class)
                .putExtra("fragKey", fragment).putExtra("data", data));
    }

    @Test
    public void theUnionpaySuccessButtonOpensTheOrderTabs() {
        JumpActivity succeed = open(FragSetMealUnionpaySucceed.class, null);

        click(succeed, R.id.pay_unionpay_look_order);

        assertTrue(succeed.isFinishing());
        assertEquals(FragOrderTab.class, shown(follow(succeed)).getClass());
    }

    @Test
    public void thePendingOrdersContractLinkIsIgnoredWhileThePackageDetailFailed() {
        answer("orders/pageAppOrderDetailList", "{'total':1,'list':[{'orderNo':'PO-1001','packageId':'PK-11','packageName':'基础10款','payMode':'','status':0}]}");
        // The package detail call fails with code 500, so the pay screen opens without a loaded
        // package.
        refuse("unifyPay/getBuyOrderDetail", "500", "系统繁忙");
        JumpActivity hub = open(FragOrderTab.class, null);
        clickText(hub.getWindow().getDecorView(), "待支付");
        // The lists sit two fragment levels below the shown one. The stream flattens the
        // grandchildren and takes the FragOrderList whose mIds argument is 0.
        FragOrderList pending = (FragOrderList) shown(hub).getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(f -> f instanceof FragOrderList && f.getArguments().getInt("mIds") == 0).findFirst().get();
        click(item(pending.mRecyclerView, 1), R.id.item_order_status);
        JumpActivity pay = follow(hub);
        assertEquals("PK-11", request("unifyPay/getBuyOrderDetail").param("packageId"));

        click(pay, R.id.set_meal_contract_treaty);

        // While the detail is missing, the contract link must not start any activity.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aConfirmedSelectionDemandIsSavedAndOpensTheOrderTabs() {
        Gson gson = new Gson();
        Bundle data = new Bundle();
        data.putSerializable("mDatas", gson.fromJson("{'orderNo':'NEW-5001'}", InsertOrderModel.class));
        data.putSerializable("mData2s", gson.fromJson("{'commodityTagDtoList':[{'name':'连衣裙','commodityTagDtoList':[{'name':'其它','value':'','tagType':'REMARK'}]}]}", CommodityTagDto.class));
        data.putSerializable("mData3s", gson.fromJson("{'year':2024,'month':5,'day':20}", GetResidueRequireModel.class));
        answer("orders/saveOrderRequire", "{}");
        JumpActivity confirm = open(FragSetMealDemandConfirm.class, data);

        click(confirm, R.id.setMeal_demand_submit_btn);

        JobTest.Call sent = request("orders/saveOrderRequire");
        assertEquals("NEW-5001", sent.param("orderNo"));
        // The date 2024/5/20 is sent without zero padding. The REMARK tag's empty value becomes an
        // empty remark in the first orderRequireDtoList entry.
        assertEquals("2024-5-20", sent.param("selectDate"));
        assertEquals("", sent.json().getAsJsonArray("orderRequireDtoList").get(0).getAsJsonObject().get("remark").getAsString());
        assertEquals(FragOrderTab.class, shown(follow(confirm)).getClass());
    }
}
