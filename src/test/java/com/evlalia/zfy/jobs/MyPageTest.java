/*
 * Covers the user's account page and the merchant profile editor reached from it. Setup logs in as
 * a user and queues replies for the merchant summary, VIP info, merchant detail and save paths.
 * openMyPage reaches the account page through the home drawer image, and openMerchant goes on
 * through the settings icon, checking the user id the detail request carries. The tests check how
 * the figures are formatted and that an edit plus a business-model choice reach the save request
 * with the untouched fields kept. They also check that an email without @ is stopped before
 * saving.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyPageTest extends JobTest {

    @Before
    public void loggedIn() {
        login("USER");
        answer("merchant/getMerchant", "{'avatar':'','objectName':'Bright Textiles','mobile':'13800001111','balance':'1234.5','freezeBalance':'678.9','choseProductCount':'7','productTotal':'12'}");
        answer("rstrend/order/getVipInfo", "{'vipExpiredDate':'2031-05-06'}");
        answer("merchant/getDetail", "{'id':'M-1','objectType':'ENTERPRISE','objectName':'Bright Textiles','contactName':'Li Ming','contactMobile':'13800001111','email':'li@bright.example','address':'1 Silk Road','provinceCityRegion':{'itemId':'330106','itemName':'Zhejiang Hangzhou Xihu'}}");
        answer("merchant/save", "null");
    }

    @Test
    public void theHomeAvatarOpensMyPageWithTheAccountFigures() {
        JumpActivity account = openMyPage();

        // The phone number sent for VIP info differs from the mobile in the merchant reply, so it
        // does not come from getMerchant.
        assertEquals("13800000000", request("rstrend/order/getVipInfo").param("phoneNo"));
        assertTrue(requested("merchant/getMerchant"));
        assertEquals("Bright Textiles", text(account, R.id.tv_user_name));
        assertEquals("13800001111", text(account, R.id.tv_user_phone));
        // Balances come back as 1234.5 and 678.9 and are shown with two decimals, as 1234.50 and
        // 678.90.
        assertEquals("1234.50", text(account, R.id.tv_available_amount));
        assertEquals("678.90", text(account, R.id.tv_frozen_amount));
        assertEquals("7", text(account, R.id.tv_select_work_count));
        assertEquals("12", text(account, R.id.tv_my_work_count));
        assertEquals("2031-05-06 到期", text(account, R.id.withdraw_date));
    }

    @Test
    public void theMerchantProfileIsSavedWithTheEditedValues() {
        JumpActivity merchant = openMerchant();
        assertEquals("Li Ming", text(merchant, R.id.set_merchant_contacts_edit));
        type(merchant, R.id.set_merchant_contacts_edit, "Wang Fang");
        click(merchant, R.id.set_merchant_businessModel_next);
        // The business-model dialog's second option is picked and confirmed; the detail reply said
        // ENTERPRISE, so the save below must carry INDIVIDUAL.
        click(popup(), R.id.dialog_common_two);
        click(popup(), R.id.dialog_common_confirm);
        assertEquals("个人", text(merchant, R.id.set_merchant_businessModel_next));
        click(merchant, R.id.set_merchant_businessModel_submit);

        Call save = request("merchant/save");
        assertEquals("M-1", save.param("id"));
        assertEquals("Wang Fang", save.param("contactName"));
        assertEquals("INDIVIDUAL", save.param("objectType"));
        // The district id is the itemId of provinceCityRegion in the detail reply, and the email
        // is sent unchanged.
        assertEquals("330106", save.param("districtId"));
        assertEquals("li@bright.example", save.param("email"));
        assertTrue(ShadowToast.showedToast("保存成功"));
        assertTrue(merchant.isFinishing());
    }

    @Test
    public void anEmailWithoutAtIsRefused() {
        JumpActivity merchant = openMerchant();
        type(merchant, R.id.set_merchant_email_edit, "li.bright.example");
        click(merchant, R.id.set_merchant_businessModel_submit);

        assertTrue(ShadowToast.showedToast("请输入正确的电子邮箱"));
        assertFalse(requested("merchant/save"));
    }

    private static JumpActivity openMyPage() {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.common_drawer_image);
        return follow(main);
    }

    private static JumpActivity openMerchant() {
        JumpActivity account = openMyPage();
        click(account, R.id.iv_user_set);
        JumpActivity merchant = follow(account);
        assertEquals("u1", request("merchant/getDetail").param("userId"));
        return merchant;
    }
}
