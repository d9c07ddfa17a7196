/*
 * Covers the user's package orders from two entry points, the design tab's package list and the
 * orders hub under the account page, using one list reply for every status. Opening an order shows
 * a detail page loaded from its own reply. A pending order in the hub pays through a QR code page
 * whose amount comes from the order, while an order in service offers no action. Fragments are
 * found by walking two levels of child fragment managers, and the hub's lists are told apart by
 * their int mIds argument.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.design.FragPackageList;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderDetail;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderList;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPayQRCode;

import org.junit.Before;
import org.junit.Test;

public class OrdersTest extends JobTest {

    /**
     * Two orders: PO-1001 with status 1 and nothing paid, and PO-1002 with status 0, 500.00
     * already paid and 1499.00 left of 1999.00.
     */
    private static final String ORDERS = "{'total':2,'list':["
            + "{'orderNo':'PO-1001','packageId':'PK-11','packageName':'Spring Pack A','packageDescribe':'10 designs','packagePrice':'999.00','paidAmount':'0.00','actualPayAmount':'999.00','createDate':'2024-03-01','payMode':'','status':1},"
            + "{'orderNo':'PO-1002','packageId':'PK-12','packageName':'Summer Pack B','packageDescribe':'20 designs','packagePrice':'1999.00','paidAmount':'500.00','actualPayAmount':'1499.00','createDate':'2024-03-02','payMode':'2','status':0}]}";

    @Before
    public void loggedIn() {
        login("USER");
        answer("orders/pageAppOrderDetailList", ORDERS);
        answer("orders/orderDetails", "{'orderNo':'PO-1002','createTime':'2024-03-02 10:00','orderAmount':'1999.00','discountAmount':'0.00','actualPayAmount':'1999.00','packageName':'Summer Pack B','packageType':'Womenswear','season':'Summer','packageNum':'20','packageCycle':'30','packageContent':'20 designs','userName':'Li Ming','userMobile':'13800001111','corporateName':'Bright Textiles','userAddress':'1 Silk Road'}");
        answer("unifyPay/buyOrderBatchPay", "[{'addressUrl':'https://pay.example/qr/1','payAmount':'100000','status':1},{'addressUrl':'https://pay.example/qr/2','payAmount':'49900','status':3}]");
    }

    @Test
    public void myPackagesListTheOrdersAndOpenTheOrderDetail() {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.main_design_lyt);
        clickText(main.getWindow().getDecorView(), "我的套餐");

        assertEquals("1", request("orders/pageAppOrderDetailList").param("status"));
        BaseRecyclerView<?> packages = (BaseRecyclerView<?>) main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof FragPackageList).findFirst().get();
        // Row 1 holds the first order and row 2 the second, so clicking row 2 opens PO-1002.
        assertEquals("Spring Pack A", text(item(packages.mRecyclerView, 1), R.id.item_package_name));
        item(packages.mRecyclerView, 2).performClick();

        JumpActivity detail = follow(main);
        assertTrue(shown(detail) instanceof FragOrderDetail);
        assertEquals("PO-1002", request("orders/orderDetails").param("orderNo"));
        assertEquals("Summer Pack B", text(detail, R.id.order_detail_package_name));
        // The detail shows 1999.00 from the orderDetails reply, not the 1499.00 the list reply
        // gives for the same order.
        assertEquals("1999.00", text(detail, R.id.order_detail_info_actualAmount));
        assertEquals("Bright Textiles", text(detail, R.id.order_detail_merchant_company));
    }

    @Test
    public void theOrdersHubListsInServiceOrdersAndPaysAPendingOneByQrCode() {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.common_drawer_image);
        JumpActivity account = follow(main);
        click(account, R.id.hmv_order_manage);
        JumpActivity hub = follow(account);

        // The hub asks for the list once for each status from 0 to 3; comparing them as a set
        // ignores order and repeated requests.
        assertEquals(java.util.Set.of("0", "1", "2", "3"), calls.stream().filter(c -> c.path.equals("orders/pageAppOrderDetailList"))
                .map(c -> c.param("status")).collect(java.util.stream.Collectors.toSet()));
        clickText(hub.getWindow().getDecorView(), "待支付");
        // The status-0 list gets the same reply as every other list, and its row 2 is PO-1002,
        // whose own status 0 shows the pay button.
        View pending = item(list(shown(hub), 0).mRecyclerView, 2);
        assertEquals("立即支付", text(pending, R.id.item_order_status));
        click(pending, R.id.item_order_status);

        JumpActivity pay = follow(hub);
        assertTrue(shown(pay) instanceof FragSetMealPayQRCode);
        assertEquals("支付宝支付", pay.getIntent().getStringExtra("fragTitle"));
        assertEquals("PO-1002", request("unifyPay/buyOrderBatchPay").param("orderNo"));
        // The amount shown, 1499.00, is the order's actualPayAmount from the list reply, not a
        // figure from the pay reply.
        assertEquals("1499.00", text(pay, R.id.set_meal_qrCode_amount));
    }

    @Test
    public void anOrderInServiceHasNoPayAction() {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.common_drawer_image);
        JumpActivity account = follow(main);
        click(account, R.id.hmv_order_manage);
        JumpActivity hub = follow(account);

        // In the status-1 list, row 1 is PO-1001 with status 1, and clicking its status label
        // starts no activity.
        View inService = item(list(shown(hub), 1).mRecyclerView, 1);
        assertEquals("服务中", text(inService, R.id.item_order_status));
        click(inService, R.id.item_order_status);
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    /** The package-order list of the orders hub for the status it asks for. */
    private static FragOrderList list(Fragment hub, int status) {
        // findFirst().get() throws NoSuchElementException when no list has that status, so the
        // test fails at this point.
        return (FragOrderList) hub.getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof FragOrderList && f.getArguments().getInt("mIds") == status)
                .findFirst().get();
    }
}
