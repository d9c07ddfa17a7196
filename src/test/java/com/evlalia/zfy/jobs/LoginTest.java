/*
 * Drives a user's SMS login from start to finish. The design tab sends a logged-out user to the
 * phone and captcha screen, and the key from the captcha request must go out with the SMS request.
 * Typing the code completes the login and closes both screens. Setup resets the role and the
 * first-run flags and queues replies for the captcha, SMS and SMS-login paths before any activity
 * starts. Two more tests check that a short phone number stops the flow before any SMS request,
 * and that a refused home-page request logs the user out.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.register.FragLogin;
import com.evlalia.zfy.ui.register.FragLoginCode;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.UserRoleUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends JobTest {

    /**
     * Captcha reply with a single image field; like every reply in these tests, it is written with
     * single quotes.
     */
    private static final String CAPTCHA = "{'image':'iVBORw0KGgoAAAANSUhEUgAAAAgAAAAECAIAAAA8r+mnAAAAEklEQVR4nGP4z8CAFWEXJUsCAFpeH+EeQoQoAAAAAElFTkSuQmCC'}";

    @Before
    public void loggedOut() {
        UserRoleUtils.setUserRole("USER");
        DataManager.setNoClear("APP_IS_FIRST", false);
        DataManager.setNoClear("APP_IS_FIRST_AGREEMENT", false);
        answer("auth/kaptcha", CAPTCHA);
        answer("auth/sms", "{'codeExpires':'300','requestExpires':'60'}");
        answer("auth/smsLogin", "{'userId':'u9001','mobile':'13812345678','accessToken':'tok-9001','imId':'im9001','nickName':'Wang'}");
    }

    /** The login screens opened here are never destroyed, so their view's flag is reset by hand. */
    @Test
    public void theDesignTabAsksForPhoneCaptchaAndSmsCodeThenLogsIn() {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.main_design_lyt);
        JumpActivity login = follow(main);
        assertTrue(shown(login) instanceof FragLogin);
        // The key sent with the captcha request is kept so the SMS step below can be checked to
        // carry the same key.
        String codeKey = request("auth/kaptcha").param("codeKey");

        type(login, R.id.login_phone_edit, "13812345678");
        type(login, R.id.login_graphCode_edit, "a7k2");
        click(login, R.id.login_sure_btn);

        Call sms = request("auth/sms");
        assertEquals("13812345678", sms.param("mobile"));
        assertEquals(codeKey, sms.param("codeKey"));
        assertEquals("a7k2", sms.param("code"));
        assertEquals("USER", sms.param("userType"));
        JumpActivity code = follow(login);
        assertTrue(shown(code) instanceof FragLoginCode);

        // No button is pressed here: the smsLogin request is expected as soon as the six digits
        // are typed.
        type(code, R.id.login_code_codeView, "246810");

        Call signIn = request("auth/smsLogin");
        assertEquals("13812345678", signIn.param("mobile"));
        assertEquals("246810", signIn.param("smsCode"));
        assertEquals("u9001", LoginUtils.userId());
        assertEquals("tok-9001", LoginUtils.accessToken());
        assertTrue(code.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPhoneNumberIsRefusedBeforeAnySmsIsSent() {
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.main_design_lyt);
        JumpActivity login = follow(main);
        // Seven digits is too short for a phone number, so validation stops the flow with a toast.
        type(login, R.id.login_phone_edit, "1381234");
        type(login, R.id.login_graphCode_edit, "a7k2");
        click(login, R.id.login_sure_btn);

        assertTrue(ShadowToast.showedToast("请输入正确的手机号码"));
        assertFalse(requested("auth/sms"));
    }

    @Test
    public void anExpiredTokenSendsTheUserToLogin() {
        login("USER");
        // The home-page request is made to fail with this code and message, and that failure alone
        // must end the session and start the login screen.
        refuse("homepage/loadHomepageDown", "000001003", "token expired");
        start(MainUserActivity.class);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(shown(start(JumpActivity.class, next)) instanceof FragLogin);
        assertFalse(LoginUtils.isLogin());
    }
}
