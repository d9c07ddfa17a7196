/*
 * Tests the delivery-address list, reached through home avatar, account, settings and personal
 * info, along with its add, edit and delete screens. openAddresses walks that chain with a given
 * getAddress reply and stores the list activity in the list field. The tests use that field to
 * open the edit screen and to receive its result. The result is delivered back to the list by hand
 * with receiveResult, after the getAddress reply is swapped, so the reload shows the new data.
 * save retypes the mobile and detail fields and presses save; whether anything is sent depends on
 * the mobile.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.users.make.enquiry.FragEditDeliveryAddress;
import com.evlalia.zfy.ui.fragment.users.make.enquiry.FragMyDeliveryAddress;
import com.evlalia.zfy.utils.addresspicker.AddressPicker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddressTest extends JobTest {

    /**
     * Two addresses: a1 is the default with label 1, and a2 is not default with label 2. The only
     * "]" is the closing one, which the first test relies on when it appends a third entry.
     */
    private static final String TWO = "[{'id':'a1','consigneeName':'张三','consigneeMobile':'13800000001','address':'浙江省/杭州市/西湖区',"
            + "'detailedAddress':'文三路1号','areaCode':'330106','addressLabel':1,'defaultAddress':1},"
            + "{'id':'a2','consigneeName':'李四','consigneeMobile':'13800000002','address':'上海市/上海市/徐汇区',"
            + "'detailedAddress':'漕溪路2号','areaCode':'310104','addressLabel':2,'defaultAddress':0}]";

    private JumpActivity list;

    @Before
    public void noRegionsLoaded() {
        // Runs before each test, removing any listener the picker still holds from an earlier
        // test.
        AddressPicker.removeAddressPickListener();
    }

    /** Home avatar -> account -> settings -> 个人资料 -> 地址; the list's refresh header is row 0. */
    private RecyclerView openAddresses() {
        return openAddresses(TWO);
    }

    private RecyclerView openAddresses(String addresses) {
        login("USER");
        answer("goods/inquery/price/getAddress", addresses);
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.common_drawer_image);
        JumpActivity account = follow(main);
        click(account, R.id.hmv_set);
        JumpActivity settings = follow(account);
        click(settings, R.id.user_set_info);
        JumpActivity info = follow(settings);
        click(info, R.id.user_info_address);
        list = follow(info);
        assertEquals(FragMyDeliveryAddress.class, shown(list).getClass());
        return list.findViewById(R.id.comm_recycler_view);
    }

    private static void save(JumpActivity edit, String mobile) {
        type(edit, R.id.et_mobile, mobile);
        type(edit, R.id.et_address_detail, "文二路8号");
        click(edit, R.id.bt_save);
    }

    @Test
    public void theListShowsTheAddressesAndANewOneIsSavedAndListed() {
        RecyclerView rows = openAddresses();
        // Row 0 is the refresh header, so row 1 is a1, the default.
        assertEquals("默认", text(item(rows, 1), R.id.tv_address_tag));
        // The shown address drops the slashes from address and appends the detail, for example
        // 上海市/上海市/徐汇区 plus 漕溪路2号.
        assertTrue(text(item(rows, 2), R.id.tv_address).endsWith("上海市上海市徐汇区漕溪路2号"));
        // The region tree is answered before the address field is tapped, since the picker fills
        // its columns from it.
        answer("district/getRegionTreeAll", "[{'id':33,'name':'浙江省','childs':[{'id':3301,'name':'杭州市','childs':"
                + "[{'id':330106,'name':'西湖区'},{'id':330105,'name':'拱墅区'}]}]},{'id':31,'name':'上海市','childs':[]}]");
        answer("goods/inquery/price/addAddress", "{'id':'a3'}");

        click(list, R.id.comm_title_right);
        JumpActivity edit = follow(list);
        assertEquals(FragEditDeliveryAddress.class, shown(edit).getClass());
        type(edit, R.id.et_consignee, "王五");
        click(edit, R.id.tv_address_explain);
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The picker's columns are the second child of its content's first child. Column 2 is the
        // district list, and position 1 in it is 拱墅区, the second district of 杭州市, which gives the
        // area code 330105 asserted below.
        ViewGroup columns = (ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(1);
        ((ListView) columns.getChildAt(2)).performItemClick(null, 1, 1);
        click(picker, R.id.dialog_common_confirm);
        // This tag is the one sent as addressLabel 2.
        click(edit, R.id.tv_tag_home);
        save(edit, "13900000003");

        JsonObject sent = request("goods/inquery/price/addAddress").json();
        assertEquals("王五", sent.get("consigneeName").getAsString());
        assertEquals("13900000003", sent.get("consigneeMobile").getAsString());
        assertEquals("浙江省杭州市拱墅区", sent.get("address").getAsString());
        assertEquals("330105", sent.get("areaCode").getAsString());
        assertEquals("文二路8号", sent.get("detailedAddress").getAsString());
        assertEquals(2, sent.get("addressLabel").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());

        // Replacing the closing bracket appends a third entry, so after the reload row 3 holds the
        // new address.
        answer("goods/inquery/price/getAddress", TWO.replace("]", ",{'id':'a3','consigneeName':'王五','consigneeMobile':'13900000003',"
                + "'address':'浙江省杭州市拱墅区','detailedAddress':'文二路8号','addressLabel':2,'defaultAddress':0}]"));
        // The edit screen's result is not routed back automatically, so the list's pending request
        // is answered with RESULT_OK here, which makes it reload from the new reply.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("王五", text(item(rows, 3), R.id.tv_name));
    }

    @Test
    public void anEditedAddressIsSentWithItsIdAndADeletedOneWithItsId() {
        RecyclerView rows = openAddresses();
        answer("goods/inquery/price/addAddress", "{'id':'a2'}");
        // Row 2 is a2. Its id and area code are kept in the save even though only the mobile and
        // detail are retyped.
        item(rows, 2).findViewById(R.id.tv_edit).performClick();
        JumpActivity edit = follow(list);
        assertEquals("李四", text(edit, R.id.et_consignee));

        save(edit, "13800000002");
        JsonObject sent = request("goods/inquery/price/addAddress").json();
        assertEquals("a2", sent.get("id").getAsString());
        assertEquals("文二路8号", sent.get("detailedAddress").getAsString());
        assertEquals("310104", sent.get("areaCode").getAsString());
        assertTrue(edit.isFinishing());

        answer("goods/inquery/price/deleteAddress", "{}");
        // Row 1 is a1, so the delete request must carry a1.
        item(rows, 1).findViewById(R.id.tv_edit).performClick();
        edit = follow(list);
        click(edit, R.id.tv_delete);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.bt_submit);
        assertEquals("a1", request("goods/inquery/price/deleteAddress").param("id"));
        assertEquals("删除成功", toast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deletingTheLastAddressEmptiesTheList() {
        // Cuts TWO after the first entry's closing brace, leaving a list with only a1.
        RecyclerView rows = openAddresses(TWO.substring(0, TWO.indexOf("},{") + 1) + "]");
        // With one address the count covers the header and that row, so the expected count after
        // deletion is one less.
        int noRows = rows.getAdapter().getItemCount() - 1;
        answer("goods/inquery/price/deleteAddress", "{}");
        answer("goods/inquery/price/getAddress", "[]");
        item(rows, 1).findViewById(R.id.tv_edit).performClick();
        JumpActivity edit = follow(list);
        click(edit, R.id.tv_delete);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.bt_submit);

        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(noRows, rows.getAdapter().getItemCount());
    }

    @Test
    public void aWrongMobileIsRefusedAndNothingIsSent() {
        openAddresses();
        click(list, R.id.comm_title_right);
        JumpActivity edit = follow(list);
        type(edit, R.id.et_consignee, "王五");

        // A 7-digit mobile is refused on the device: a toast appears, no request is sent, and the
        // edit screen stays open.
        save(edit, "1390000");

        assertEquals("请输入正确的手机号", toast());
        assertFalse(requested("goods/inquery/price/addAddress"));
        assertFalse(edit.isFinishing());
    }
}
