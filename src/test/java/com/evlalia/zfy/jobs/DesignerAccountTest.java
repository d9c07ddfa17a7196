/*
 * Checks a DESIGNER's account screen and the profile editors reached from it. Before each test,
 * replies are set for the task counts, designer figures, VIP info and orders, the profile detail
 * and the work-experience dictionary, and the account is opened from the drawer. The detail reply
 * carries region 440300, work experience WX5, sex 2 and one W/W1 speciality. The save requests are
 * expected to send these loaded values back unless a test changes them.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragBillDetail;

import org.junit.Before;
import org.junit.Test;

public class DesignerAccountTest extends JobTest {

    private JumpActivity account;

    @Before
    public void openAccount() {
        login("DESIGNER");
        answer("task/getDesignerTaskNum", "{'finishedTaskNum':'4','unfinishedTaskNum':'2'}");
        answer("designer/info/getDesigner", "{'userName':'林晓设计','mobile':'13800001111','balance':'1234.5','successProductTotal':'7','targetRate':'85.5'}");
        answer("rstrend/order/getVipInfo", "{'vipExpiredDate':'2025-12-31'}");
        answer("rstrend/order/listOrders", "{'total':2,'list':["
                + "{'orderNo':'VIP-0001','serviceName':'VIP年卡','statusDesc':'已支付','payAmount':'999.00'},"
                + "{'orderNo':'VIP-0002','serviceName':'VIP季卡','statusDesc':'待支付','payAmount':''}]}");
        answer("designer/info/getDetail", "{'userId':'u1','name':'林晓','realName':'林晓','sex':2,"
                + "'region':{'itemId':440300,'itemName':'广东省 深圳市'},'workEx':{'code':'WX5','itemName':'5-10年'},"
                + "'proficientListStr':'女装：连衣裙,衬衫','proficientList':[{'proficientType':'W','proficientStyleList':['W1']}]}");
        answer("dictionary/getWorkExperience", "[{'code':'WX1','name':'1-3年'},{'code':'WX5','name':'5-10年'}]");
        answer("designer/info/save", "{}");
        MainDesignerActivity main = start(MainDesignerActivity.class);
        click(main, R.id.main_work_lyt);
        click(main, R.id.common_drawer_image);
        account = follow(main);
    }

    @Test
    public void theAccountShowsItsFiguresAndListsTheVipOrders() {
        // Both VIP calls must send phoneNo 13800000000, which is not the 13800001111 mobile from
        // the designer reply.
        assertEquals("13800000000", request("rstrend/order/getVipInfo").param("phoneNo"));
        assertEquals("林晓设计", text(account, R.id.tv_user_name));
        // Figures are shown with two decimals, so 1234.5 becomes 1234.50 and 85.5 becomes 85.50%.
        assertEquals("1234.50", text(account, R.id.tv_available_amount));
        assertEquals("85.50%", text(account, R.id.tv_select_rate));
        assertEquals("2025-12-31 到期", text(account, R.id.withdraw_date));

        click(account, R.id.hmv_order);
        JumpActivity orders = follow(account);
        assertEquals("13800000000", request("rstrend/order/listOrders").param("phoneNo"));
        RecyclerView list = orders.findViewById(R.id.comm_recycler_view);
        View second = item(list, 2);
        assertEquals("VIP季卡（待支付）", text(second, R.id.item_order_name));
        assertEquals("订单号：VIP-0002", text(second, R.id.item_order_no));
        // The second order's empty payAmount is expected to show as ￥0.0.
        assertEquals("￥0.0", text(second, R.id.item_order_price));
    }

    @Test
    public void theProfileSavesTheTypedNameAndCloses() {
        click(account, R.id.iv_user_set);
        JumpActivity profile = follow(account);
        assertEquals("u1", request("designer/info/getDetail").param("userId"));
        assertEquals("广东省 深圳市", text(profile, R.id.tv_address));

        // Only the nickname and the introduction are typed. Region, workEx, sex and proficientList
        // in the save come from the detail reply, with the list written out as JSON.
        type(profile, R.id.et_nickname, "晓晓");
        type(profile, R.id.et_brief_introduction, "十年女装");
        click(profile, R.id.bt_save);

        Call save = request("designer/info/save");
        assertEquals("晓晓", save.param("nickName"));
        assertEquals("十年女装", save.param("introduce"));
        assertEquals("440300", save.param("region"));
        assertEquals("WX5", save.param("workEx"));
        assertEquals("2", save.param("sex"));
        assertEquals("[{\"proficientType\":\"W\",\"proficientStyleList\":[\"W1\"]}]", save.param("proficientList"));
        assertEquals("保存成功", toast());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aStyleOfTheThirdCategoryIsSavedWithTheProfile() {
        // Three categories are served so that 童装, the third, can be picked; its only style is K1.
        answer("dictionary/getStyleTree", "[{'commodityTagCode':'W','name':'女装','childs':[{'commodityTagCode':'W1','name':'连衣裙'}]},"
                + "{'commodityTagCode':'M','name':'男装','childs':[]},{'commodityTagCode':'K','name':'童装','childs':[{'commodityTagCode':'K1','name':'卫衣'}]}]");
        click(account, R.id.iv_user_set);
        JumpActivity profile = follow(account);
        request("designer/info/getDetail");

        click(profile, R.id.tv_desc_specialty);
        request("dictionary/getStyleTree");
        // The first pick is closed with fl_close rather than submitted. After reopening and
        // picking again, the saved list must hold K/K1 exactly once, after the loaded W/W1 entry.
        clickText(popup(), "童装");
        clickText(popup(), "卫衣");
        click(popup(), R.id.fl_close);
        click(profile, R.id.tv_desc_specialty);
        clickText(popup(), "童装");
        clickText(popup(), "卫衣");
        click(popup(), R.id.bt_submit);
        click(profile, R.id.bt_save);

        assertEquals("[{\"proficientType\":\"W\",\"proficientStyleList\":[\"W1\"]},{\"proficientType\":\"K\",\"proficientStyleList\":[\"K1\"]}]",
                request("designer/info/save").param("proficientList"));
    }

    @Test
    public void theStyleChosenInTheUserInfoIsShownAndSaved() {
        answer("dictionary/getStyleTree", "[{'code':'W','commodityTagCode':'W','name':'女装','childs':[{'code':'W1','commodityTagCode':'W1','name':'连衣裙'}]}]");
        click(account, R.id.hmv_set);
        JumpActivity settings = follow(account);
        click(settings, R.id.user_set_info);
        JumpActivity info = follow(settings);
        request("designer/info/getDetail");

        // This screen shows the pick as 女装·连衣裙. The title bar's right button saves it as
        // proficientType W with a specialityList of ["W1"], not as a proficientList.
        click(info, R.id.user_info_tag_rlt);
        request("dictionary/getStyleTree");
        clickText(popup(), "连衣裙");
        click(popup(), R.id.bt_submit);
        ViewGroup tags = info.findViewById(R.id.user_info_tag_flow);
        assertEquals("女装·连衣裙", ((TextView) tags.getChildAt(0)).getText().toString());
        click(info, R.id.comm_title_right);

        Call save = request("designer/info/save");
        assertEquals("W", save.param("proficientType"));
        assertEquals("[\"W1\"]", save.param("specialityList"));
    }

    @Test
    public void aProfileWithoutANicknameIsNotSaved() {
        click(account, R.id.iv_user_set);
        JumpActivity profile = follow(account);
        request("designer/info/getDetail");

        // An empty nickname must stop the save: no request is sent and the screen stays open.
        type(profile, R.id.et_nickname, "");
        click(profile, R.id.bt_save);

        assertFalse(requested("designer/info/save"));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void withdrawingOpensTheWallet() {
        click(account, R.id.withdraw_btn);
        JumpActivity wallet = follow(account);
        assertEquals(FragBillDetail.class, shown(wallet).getClass());
    }
}
