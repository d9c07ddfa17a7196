/*
 * Checks the designer's withdrawal flows on answered finance and certification endpoints.
 * openWallet reaches the personal bill screen with an account whose binding flags the caller
 * supplies; depending on them, the title's right button goes straight to the withdraw confirmation
 * or first to identity verification. bindCard submits a card and passes the confirmation dialog,
 * and pickDate sets a date through the sheet a date field opens; both are shared steps. The studio
 * test reaches the same card binding from the studio console and checks that both its requests
 * carry the group flag.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.fragment.designers.wallet.ActvWithdrawSucceed;
import com.evlalia.zfy.ui.fragment.designers.wallet.ActvWithdrawV2;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragBillDetail;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class WalletTest extends JobTest {

    /**
     * ACCOUNT is an unclosed JSON object: callers append the binding fields and openWallet adds
     * the closing brace.
     */
    private static final String ACCOUNT = "{'realName':'林晓','identityCardNo':'440301199001011234',"
            + "'withdrawableAmount':500.5,'bindPhone':true,'hasSignContract':true,'bankReal':true,";
    /**
     * CARD ends with a comma so the binding flags can follow it.
     */
    private static final String CARD = "'defaultBankName':'招商银行','defaultBankCardNo':'6225880000001234',";

    /** The designer's wallet: work tab, the drawer's account page, then the balance. */
    private JumpActivity openWallet(String account) {
        login("DESIGNER");
        // The account answer is the shared fields plus the caller's, closed here; its withdrawable
        // amount of 500.5 becomes the shown balance.
        answer("finance/queryBaseAccount", ACCOUNT + account + "}");
        answer("finance/queryAccountLog", "{'total':2,'list':[{'amount':300.0,'channel':'稿费收入','createdAt':'2024-05-01 10:00','remarks':'任务T01中稿'},"
                + "{'amount':-50.0,'channel':'提现','createdAt':'2024-05-03 12:00','remarks':'提现到招商银行'}]}");
        MainDesignerActivity main = start(MainDesignerActivity.class);
        click(main, R.id.main_work_lyt);
        click(main, R.id.common_drawer_image);
        JumpActivity accountPage = follow(main);
        // From the drawer's account page, tapping the available amount opens the bill screen.
        click(accountPage, R.id.tv_available_amount);
        JumpActivity wallet = follow(accountPage);
        assertEquals(FragBillDetail.class, shown(wallet).getClass());
        return wallet;
    }

    @Test
    public void thePersonalWalletWithdrawsTheBalanceToTheBoundCard() {
        JumpActivity wallet = openWallet(CARD + "'bindIdentityCardNo':true,'bindCard':true");
        assertEquals("500.5", text(wallet, R.id.tv_balance));
        // The personal wallet has no withdraw button on the balance; the studio console has one.
        assertNull(wallet.findViewById(R.id.tv_balance_withdraw));
        RecyclerView bills = wallet.findViewById(R.id.comm_recycler_view);
        // Position 2 of the bill list is the withdrawal entry, shown as its signed amount.
        assertEquals("-50.0", text(item(bills, 2), R.id.tv_amount));

        // With identity and card both bound, the title's right button goes straight to
        // confirmation with the default card.
        click(wallet, R.id.comm_title_right);
        JumpActivity confirm = follow(wallet);
        assertEquals("6225880000001234", text(confirm, R.id.withdraw_card));
        answer("finance/withdraw", "{}");
        click(confirm, R.id.withdraw_btn);
        Call withdraw = request("finance/withdraw");
        // The whole withdrawable amount and the bank name go out; a personal withdrawal sends no
        // isGroupWithdraw.
        assertEquals("500.5", withdraw.param("money"));
        assertEquals("招商银行", withdraw.param("bankNick"));
        assertNull(withdraw.param("isGroupWithdraw"));
        assertEquals(ActvWithdrawSucceed.class, shown((JumpActivity) follow(confirm)).getClass());
    }

    @Test
    public void aSignedDesignerWhoVerifiesIdentityGoesOnToBindTheCardAndWithdraw() {
        JumpActivity wallet = openWallet("'bindIdentityCardNo':false,'bindCard':false");
        click(wallet, R.id.comm_title_right);
        JumpActivity identity = follow(wallet);
        type(identity, R.id.et_name, "林晓");
        type(identity, R.id.et_idcard, "440301199001011234");
        type(identity, R.id.et_address, "深圳市南山区1号");
        // With both dates set to the same day of the current year, the range is rejected by a
        // toast and nothing is saved.
        pickDate(identity, R.id.et_startDate, 0);
        pickDate(identity, R.id.et_endDate, 0);
        click(identity, R.id.bt_next);
        assertEquals("请输入正确的日期", toast());
        assertFalse(requested("designer/certification/saveIdentityNO"));

        // Moving the start ten years back makes the range valid; the save then goes out with an
        // empty verification code.
        pickDate(identity, R.id.et_startDate, -10);
        answer("designer/certification/saveIdentityNO", "{}");
        click(identity, R.id.bt_next);
        assertEquals("", request("designer/certification/saveIdentityNO").param("verificationCode"));

        // The bind screen shows the verified name; after binding, the confirmation shows the bank
        // name from the bind answer and the new card.
        JumpActivity bind = follow(identity);
        assertEquals("林晓", text(bind, R.id.tv_name));
        JumpActivity confirm = bindCard(bind);
        assertEquals(ActvWithdrawV2.class, shown(confirm).getClass());
        assertEquals("工商银行", text(confirm, R.id.withdraw_bank));
        assertEquals("6222020000005678", text(confirm, R.id.withdraw_card));
    }

    @Test
    public void theStudioWalletBindsTheCardAndWithdrawsForTheStudio() {
        login("DESIGNER");
        // Status 2 with a group makes the first work card open the studio console instead of the
        // application pages.
        answer("designer/group/status", "{'code':2}");
        answer("designer/group/getGroupInfo", "{'id':'G-900','leader':'u1'}");
        answer("finance/queryBaseAccount", ACCOUNT + "'bindIdentityCardNo':true,'bindCard':false}");
        MainDesignerActivity main = start(MainDesignerActivity.class);
        click(main, R.id.main_work_lyt);
        item((RecyclerView) main.findViewById(R.id.work_recycler), 0).performClick();
        idle();
        JumpActivity console = follow(main);
        ((ViewPager) console.findViewById(R.id.design_viewPager)).setCurrentItem(4);
        // After the console's pager is moved to index 4 and idled, that page's withdraw button can
        // be tapped.
        idle();
        click(console, R.id.tv_balance_withdraw);
        JumpActivity confirm = bindCard(follow(console));
        // The studio's account query and its withdrawal both carry isGroupWithdraw=1.
        assertEquals("1", request("finance/queryBaseAccount").param("isGroupWithdraw"));
        answer("finance/withdraw", "{}");
        click(confirm, R.id.withdraw_btn);
        assertEquals("1", request("finance/withdraw").param("isGroupWithdraw"));
    }

    /** Types a card on the bind screen, submits it and goes on to withdraw; the account fails to reload. */
    private JumpActivity bindCard(JumpActivity bind) {
        type(bind, R.id.et_bank_card, "6222020000005678");
        type(bind, R.id.et_phone, "13800000000");
        // The bind answer supplies the bank name the confirmation screen later shows.
        answer("designer/certification/applyBindBankCard", "{'bankCode':'ICBC','bankName':'工商银行'}");
        click(bind, R.id.bt_submit);
        assertEquals("6222020000005678", request("designer/certification/applyBindBankCard").param("cardNo"));
        // The account reload after binding is refused with 500, and the test still expects the
        // dialog's submit to lead on to the next screen.
        refuse("finance/queryBaseAccount", "500", "系统繁忙");
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.bt_submit);
        return follow(bind);
    }

    /** Picks today's date moved by the years given in the date sheet the field opens. */
    private static void pickDate(Activity activity, int field, int years) {
        click(activity, field);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        DatePicker picker = sheet.getContentView().findViewById(R.id.dialog_date_datePicker);
        // DatePicker months start at 0, so 2 is March; the day is fixed at 7, so with years 0 both
        // fields get the same date.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) + years, 2, 7);
        click(sheet.getContentView(), R.id.dialog_common_confirm);
    }
}
