/*
 * Takes a USER through the bulk-order screens, with each server path given its reply through
 * answer. Setup opens the account drawer, then order management, then the bulk tab. Each test then
 * acts on a row and checks the requests sent. Two orders are served, PENDING with orderStatus 1
 * and SHIPPED with orderStatus 3. row and detail both depend on the orders activity and bulk
 * fragment stored by setup, so they only work after it has run.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.users.make.product.FragProductList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BulkOrderTest extends JobTest {

    /**
     * Pending order with id B1 and orderNo DH-001, the values the detail, bind and delete
     * assertions expect. aFinishedOrderIsDeleted reuses it with orderStatus changed to 4.
     */
    private static final String PENDING = "{'id':'B1','orderNo':'DH-001','categoryName':'女装开衫','sku':{'红色':'50'},'total':50,"
            + "'orderStatus':1,'payType':1,'payStatus':1,'paidAmount':'0','unpaidAmount':'10031','deliveryAddressId':'A0',"
            + "'contactName':'张三','contactMobile':'13900000000','address':'广东省/东莞市','detailedAddress':'长安镇1号'}";
    /**
     * Its logisticsCompany sf and logisticsNo SF123 must come back as the com and num parameters
     * of the logistics query.
     */
    private static final String SHIPPED = "{'id':'B2','orderNo':'DH-002','categoryName':'男装夹克','sku':{'L':'60'},'total':60,"
            + "'orderStatus':3,'payType':1,'payStatus':3,'logisticsCompany':'sf','logisticsCompanyName':'顺丰','logisticsNo':'SF123',"
            + "'contactName':'李四','contactMobile':'13700000000','address':'浙江省/杭州市','detailedAddress':'西湖路2号'}";

    private JumpActivity orders;
    private FragProductList bulk;

    @Before
    public void openBulkOrders() {
        login("USER");
        answer("goods/order/pageBulkOrderAppList", "{'total':2,'list':[" + PENDING + "," + SHIPPED + "]}");
        answer("goods/order/updateBulkOrderStatus", "{}");
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.common_drawer_image);
        JumpActivity account = follow(main);
        click(account, R.id.hmv_order_manage);
        orders = follow(account);
        click(orders, R.id.order_make);
        // The bulk list sits in a child fragment of the shown page, so the loop keeps whichever
        // child is a FragProductList. If none is, bulk stays null and row fails.
        for (Fragment page : shown(orders).getChildFragmentManager().getFragments()) {
            if (page instanceof FragProductList) {
                bulk = (FragProductList) page;
            }
        }
        assertEquals("u1", request("goods/order/pageBulkOrderAppList").param("userId"));
    }

    /**
     * Position 1 is the DH-001 order and position 2 is DH-002, as the row assertions in the tests
     * show.
     */
    private View row(int position) {
        return item(bulk.getView().findViewById(R.id.comm_recycler_view), position);
    }

    /**
     * The reply is set before the click so the opened screen renders the given JSON. The request
     * always names DH-001, because row 1 is what is clicked, whatever JSON is passed in.
     */
    private JumpActivity detail(String order) {
        answer("goods/order/getBulkOrderDetail", order);
        row(1).performClick();
        JumpActivity detail = follow(orders);
        assertEquals("DH-001", request("goods/order/getBulkOrderDetail").param("bulkOrderNo"));
        return detail;
    }

    @Test
    public void aShippedOrderShowsItsLogisticsAndItsReceiptIsConfirmed() {
        answer("express/queryLogistics", "{'data':[{'context':'已签收','time':'03-15 10:00'},{'context':'运输中','time':'03-14 08:00'}]}");
        assertEquals("大货单号：DH-002", text(row(2), R.id.tv_single_number));
        click(row(2), R.id.iv_button1);
        JumpActivity logistics = follow(orders);
        Call query = request("express/queryLogistics");
        assertEquals("sf", query.param("com"));
        assertEquals("SF123", query.param("num"));
        RecyclerView lines = logistics.findViewById(R.id.comm_recycler_view);
        assertEquals("运输中", text(item(lines, 2), R.id.tv_info));

        // After the clear, the lookups below see only what the receipt confirmation sends. The
        // final bare request then requires the list to be fetched again after confirming.
        calls.clear();
        click(row(2), R.id.iv_button2);
        // The dialog's layout sits under android.R.id.content, so its submit button is looked up
        // from there.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.bt_submit);
        Call confirm = request("goods/order/updateBulkOrderStatus");
        assertEquals("B2", confirm.param("bulkOrderId"));
        assertEquals("4", confirm.param("status"));
        request("goods/order/pageBulkOrderAppList");
    }

    @Test
    public void aPendingOrderTakesAnotherAddressThenIsCancelled() {
        answer("goods/inquery/price/getAddress", "[{'id':'A1','consigneeName':'赵六','address':'北京市/朝阳区','detailedAddress':'建国路8号'},"
                + "{'id':'A2','consigneeName':'钱七','consigneeMobile':'13500000002','address':'上海市/徐汇区','detailedAddress':'漕溪路9号'}]");
        answer("goods/inquery/price/bindAddress", "'ok'");
        JumpActivity detail = detail(PENDING);
        assertEquals("张三", text(detail, R.id.tv_consignee));

        click(detail, R.id.cl_address_layout);
        // Robolectric does not route results between activities. So the started intent is captured
        // here, and the address screen's result is later handed back to the detail screen by hand.
        Intent asked = shadowOf(detail).peekNextStartedActivityForResult().intent;
        JumpActivity addresses = follow(detail);
        // Position 2 is address A2. The bind call must send A2 together with order id B1, and the
        // consignee then changes to 钱七.
        item(addresses.findViewById(R.id.comm_recycler_view), 2).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        Call bind = request("goods/inquery/price/bindAddress");
        assertEquals("B1", bind.param("id"));
        assertEquals("A2", bind.param("deliveryAddressId"));
        assertEquals("钱七", text(detail, R.id.tv_consignee));

        // For a pending order this button cancels. The dialog's bt_cancel confirms, which sends
        // status 5, shows 取消成功 and closes the detail.
        click(detail, R.id.btn_comprehensive);
        Dialog cancel = ShadowDialog.getLatestDialog();
        click(cancel.findViewById(android.R.id.content), R.id.bt_cancel);
        assertEquals("5", request("goods/order/updateBulkOrderStatus").param("status"));
        assertEquals("取消成功", toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aFinishedOrderIsDeleted() {
        answer("goods/order/deleteBulkOrder", "{}");
        // With orderStatus 4 the same button reads 删除订单 and deletes the order instead of
        // cancelling it.
        JumpActivity detail = detail(PENDING.replace("'orderStatus':1", "'orderStatus':4"));
        assertEquals("删除订单", text(detail, R.id.btn_comprehensive));
        click(detail, R.id.btn_comprehensive);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.bt_cancel);
        assertEquals("B1", request("goods/order/deleteBulkOrder").param("bulkOrderId"));
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
    }
}
