/*
 * Walks the bulk enquiry and bulk order flows from the user home's supply tab, checking the JSON
 * and parameters each step sends. The first test fills step one by tapping category texts and
 * returning a design draft by hand. It then fills step two through choose and fill, plus two
 * result-returning sub-screens handled by subScreen and back. The second test follows a quote from
 * the quoted list into an order and a payment on a bound phone. The third starts the pay screen
 * directly with an unbound phone.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.GetCustomerProductsModel;
import com.evlalia.zfy.model.GoodsOrderModel;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPayQRCode;
import com.evlalia.zfy.ui.fragment.users.make.product.FragProductPay;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;

public class BulkEnquiryTest extends JobTest {

    /**
     * An unclosed JSON object; each use appends isBindPhone and the closing brace.
     */
    private static final String ORDER = "{'orderNo':'DH-001','categoryName':'女装开衫','total':100,'depositPaymentAmount':'3000',"
            + "'fullPaymentAmount':'10031','serviceCharge':100.0,";

    private static RecyclerView list(JumpActivity activity) {
        return activity.findViewById(R.id.comm_recycler_view);
    }

    @Test
    public void aBulkEnquiryIsFilledInTwoStepsWithFabricAndSizeListsAndSent() {
        login("USER");
        // The tree links names to ids: 男装 is I2, under it 夹克 is C3, and 中档 is Q5. These are the
        // ids expected in the sent detail.
        answer("productSku/getProductSkuTree", "[{'id':'T1','code':'1','name':'毛织','childs':[{'id':'I1','code':'1','name':'女装'},"
                + "{'id':'I2','code':'2','name':'男装','childs':[{'id':'C3','name':'夹克','childs':[{'id':'Q4','name':'高档'},{'id':'Q5','name':'中档'}]},{'id':'C4','name':'衬衫'}]}]},{'id':'T2','code':'2','name':'梭织'}]");
        answer("merchant/getProductCountByCustomerId", "true");
        answer("commodityStock/queryByKeyword", "[{'id':'K1','code':'plain','name':'平纹'},{'id':'K2','code':'twill','name':'斜纹'}]");
        answer("goods/inquery/price/add", "{}");
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.main_supply_lyt);
        // Row 1 of the supply list is its header, whose price button opens step one.
        click(item(main.findViewById(R.id.comm_recycler_view), 1), R.id.make_header_price);
        JumpActivity step1 = follow(main);
        clickText(step1.getWindow().getDecorView(), "毛织");
        clickText(step1.getWindow().getDecorView(), "男装");
        click(step1, R.id.enquiry_edit_add);
        click(popup(), R.id.dialog_common_two);
        // Discards the picker's entry from the plain started-activity queue; its request code is
        // then read from the for-result queue.
        shadowOf(step1).getNextStartedActivity();
        int code = shadowOf(step1).getNextStartedActivityForResult().requestCode;
        // Hands a draft back as the picker's result. The quotes are swapped to double quotes so
        // Gson can parse it, and its no DN-21 becomes the sent designDraftNo.
        shadowOf(step1).callOnActivityResult(code, Activity.RESULT_OK, new Intent().putExtra("mDatas", new Gson().fromJson(
                "{'id':'P21','no':'DN-21','frontImage':'http://img.example/p21.png'}".replace('\'', '"'), GetCustomerProductsModel.BatchesBean.ProductDetailsBean.class)));
        click(step1, R.id.enquiry_edit_btn);

        JumpActivity step2 = follow(step1);
        fill(step2, R.id.enquiry_edit_step2_no, "KH-01");
        choose(step2, R.id.enquiry_edit_step2_category, "夹克");
        choose(step2, R.id.enquiry_edit_step2_quality, "中档");
        fill(step2, R.id.enquiry_edit_step2_count, "40");
        click(step2, R.id.enquiry_edit_step2_btn);
        // A count of 40 is refused at submit with a toast, before 200 is entered.
        assertEquals("请输入50件起数量", toast());
        fill(step2, R.id.enquiry_edit_step2_count, "200");
        click(step2, R.id.enquiry_edit_step2_date);
        click(popup(), R.id.dialog_common_confirm);
        choose(step2, R.id.enquiry_edit_step2_fabricOrKnit, "斜纹");
        fill(step2, R.id.enquiry_edit_step2_count_color, "3");
        JumpActivity fabrics = subScreen(step2, R.id.enquiry_edit_step2_fabricOrKnit_list);
        // The add button gives the fabric list the two rows filled below.
        click(fabrics, R.id.enquiry_fabric_add_btn);
        for (int row = 1; row <= 2; row++) {
            View line = item(list(fabrics), row);
            ((TextView) line.findViewById(R.id.item_fabric_name)).setText("面料" + row);
            ((TextView) line.findViewById(R.id.item_fabric_number)).setText("4");
            ((TextView) line.findViewById(R.id.item_fabric_number2)).setText("2" + row);
        }
        back(step2, fabrics, R.id.enquiry_save_btn);
        JumpActivity sizes = subScreen(step2, R.id.enquiry_edit_step2_size_list);
        ((TextView) item(list(sizes), 1).findViewById(R.id.item_enquiry_size_values)).setText("70 72 74");
        ((TextView) item(list(sizes), 2).findViewById(R.id.item_enquiry_size_values)).setText("100 104 108");
        back(step2, sizes, R.id.enquiry_save_btn);
        // Choosing the same quality a second time leaves none chosen, so the submit below is
        // refused and nothing is sent; a third choice restores it.
        choose(step2, R.id.enquiry_edit_step2_quality, "中档");
        click(step2, R.id.enquiry_edit_step2_btn);
        assertEquals("请选择品质", toast());
        assertFalse(requested("goods/inquery/price/add"));
        choose(step2, R.id.enquiry_edit_step2_quality, "中档");
        click(step2, R.id.enquiry_edit_step2_btn);

        JsonObject sent = request("goods/inquery/price/add").json();
        JsonObject detail = sent.getAsJsonObject("inqueryPriceDetailVO");
        assertEquals("DN-21", sent.getAsJsonObject("designDraft").get("designDraftNo").getAsString());
        // Joined for a single check: the style number, the ids of 男装, 夹克 and 中档, the count 200,
        // the fabric id K2 and the colour count 3.
        assertEquals("KH-01 I2 C3 Q5 200 K2 3", detail.get("styleNo").getAsString() + " " + detail.get("category").getAsString() + " "
                + detail.get("subCategory").getAsString() + " " + detail.get("quality").getAsString() + " " + detail.get("skuTotal").getAsString()
                + " " + detail.get("fabricType").getAsString() + " " + detail.get("colorCount").getAsString());
        assertEquals("88", detail.getAsJsonArray("wollensList").get(1).getAsJsonObject().get("num").getAsString());
        // The size row's space-separated text is sent as an array of strings.
        assertEquals("[\"100\",\"104\",\"108\"]", detail.getAsJsonArray("sizeList").get(1).getAsJsonObject().get("sizes").toString());
    }

    /** Opens the row's choice sheet, picks the named option and confirms it. */
    private static void choose(Activity activity, int row, String name) {
        click(activity, row);
        ArrayList<View> found = new ArrayList<>();
        // Clicks the first view in the latest popup whose text contains the name.
        popup().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        click(popup(), R.id.dialog_common_confirm);
    }

    private static void fill(Activity activity, int row, String text) {
        TextView edit = activity.findViewById(row).findViewById(R.id.double_text_show_edit);
        // Fails unless the row's edit field is shown, so text is never set into a hidden view.
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText(text);
    }

    /**
     * Request code of the last sub-screen opened, shared by subScreen and back. Each subScreen
     * must therefore be followed by its back before another one opens.
     */
    private static int subCode;

    private static JumpActivity subScreen(JumpActivity step, int row) {
        click(step, row);
        subCode = shadowOf(step).getNextStartedActivityForResult().requestCode;
        return follow(step);
    }

    /** Saves the sub-screen and hands its result back to the step that opened it. */
    private static void back(JumpActivity step, JumpActivity sub, int save) {
        click(sub, save);
        // The sub-screen's result is handed back by hand with the code recorded by subScreen, and
        // then the looper runs so the step can update.
        shadowOf(step).callOnActivityResult(subCode, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        idle();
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
        // Row 2 is E2, the enquiry whose factory quotes are then fetched.
        click(item(list(quoted), 2), R.id.item_enquiry_look_btn);
        JumpActivity quotes = follow(quoted);
        assertEquals("E2", request("goods/inquery/price/getFactoryInquiryInfos").param("id"));
        // Row 2 of the quotes is factory F2, whose id goes into the detail request.
        item(list(quotes), 2).performClick();
        JumpActivity sheet = follow(quotes);
        assertEquals("F2", request("goods/inquery/price/detail").param("factoryId"));
        // The count comes from the detail reply's skuTotal of 100.
        assertEquals("100件", text(sheet, R.id.tv_count));
        click(sheet, R.id.bt_submit);
        assertEquals("E2", request("goods/order/insertGoodsOrder").param("inquiryOrderId"));

        JumpActivity pay = follow(sheet);
        // With isBindPhone true, the auth-code row is hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.rlt_authCode).getVisibility());
        click(pay, R.id.tv_pay_deposit);
        // After choosing the deposit, its depositPaymentAmount of 3000 is shown as the total.
        assertEquals("¥3000", text(pay, R.id.tv_total_amount));
        click(pay, R.id.tv_mode_wechat);
        click(pay, R.id.ll_agreement);
        click(pay, R.id.bt_pay);
        Call paid = request("goods/order/payBulkOrder");
        assertEquals("DH-001", paid.param("inquiryOrderNo"));
        // WeChat pay is sent as payType 0, with an empty code because the phone is bound.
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
        // isBindPhone is false here, and the order goes straight into the pay fragment's data
        // bundle.
        data.putSerializable("mDatas", new Gson().fromJson((ORDER + "'isBindPhone':false}").replace('\'', '"'), GoodsOrderModel.class));
        JumpActivity pay = start(JumpActivity.class, new Intent().putExtra("fragKey", FragProductPay.class)
                .putExtra("fragTitle", "收银台").putExtra("data", data));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rlt_authCode).getVisibility());
        click(pay, R.id.tv_pay_full_payment);
        click(pay, R.id.tv_mode_ali);
        click(pay, R.id.ll_agreement);

        click(pay, R.id.bt_pay);
        // The first pay press on an unbound phone only requests a code.
        request("designer/certification/sendVerificationCode");
        click(pay, R.id.bt_pay);
        // The second press, with no code typed, is refused and no payment is sent.
        assertEquals("请输入通联支付验证码", toast());
        assertFalse(requested("goods/order/payBulkOrder"));
    }
}
