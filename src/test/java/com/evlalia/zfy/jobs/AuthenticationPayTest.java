/*
 * Tests the designer deposit step. The setup logs in as a designer, answers the three
 * certification calls, opens the authentication intro by fragKey and follows its next button to
 * the pay activity. One test submits a name and ID number, then checks the identity request, the
 * deposit fetch and the shown price. It then pays and waits for the toast, staying on the step.
 * The other test shows that the identity is not sent without its number.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.fragment.designers.authentication.AuthenticationPayActivity;
import com.evlalia.zfy.ui.fragment.designers.authentication.FragAuthentication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AuthenticationPayTest extends JobTest {

    private AuthenticationPayActivity pay;

    @Before
    public void openTheDepositScreen() {
        login("DESIGNER");
        answer("designer/certification/saveIdentityNO", "{}");
        answer("designer/certification/getCashDeposit", "{'cash':5000}");
        answer("designer/certification/pay", "{'zfbResponse':{'body':'app_id=1&biz_content=x'}}");
        JumpActivity intro = start(JumpActivity.class, new Intent(RuntimeEnvironment.getApplication(), JumpActivity.class)
                .putExtra("fragKey", FragAuthentication.class).putExtra("fragTitle", "设计师认证"));
        click(intro, R.id.designer_authentication_next_btn);
        pay = follow(intro);
    }

    @Test
    public void theDepositAnsweredNotPaidStaysOnThePayStep() {
        type(pay, R.id.design_authentication_name_edit, "林晓");
        type(pay, R.id.design_authentication_cardNo_edit, "330106199001011234");
        click(pay, R.id.designer_authentication_btn);
        Call identity = request("designer/certification/saveIdentityNO");
        assertEquals("林晓", identity.param("realName"));
        assertEquals("330106199001011234", identity.param("identityNo"));
        request("designer/certification/getCashDeposit");
        // The deposit comes back as cash 5000 and is shown as 50.0, that is divided by 100. The
        // pay request below sends the raw 5000 as totalFee.
        assertEquals("50.0", text(pay, R.id.designer_authentication_info_price));
        assertEquals("去支付", text(pay, R.id.designer_authentication_btn));

        click(pay, R.id.designer_authentication_btn);
        Call order = request("designer/certification/pay");
        assertEquals("5000", order.param("totalFee"));
        assertEquals("1", order.param("channelType"));
        // The pay outcome is not ready after one idle, so the loop keeps idling for up to 5
        // seconds of wall time until the expected toast appears.
        long end = System.currentTimeMillis() + 5000;
        while (!"支付失败".equals(toast()) && System.currentTimeMillis() < end) {
            idle();
        }

        assertEquals("支付失败", toast());
        assertEquals("去支付", text(pay, R.id.designer_authentication_btn));
        assertFalse(pay.isFinishing());
        // After the failed payment, no further activity has been started.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void anIdentityWithoutItsNumberIsNotSent() {
        type(pay, R.id.design_authentication_name_edit, "林晓");
        click(pay, R.id.designer_authentication_btn);

        assertEquals("请输入身份证号", toast());
        assertFalse(requested("designer/certification/saveIdentityNO"));
    }
}
