/*
 * Tests the user account screen reached from the home avatar. openAccountFromTheHomeAvatar logs in
 * as a user, answers the merchant lookup and checks that the account fragment shows the reply's
 * name. One test switches role from the account screen: it checks the request's userType, the
 * stored role, the user id taken from the reply and the start of the designer home. The other logs
 * out through the settings screen's confirm popup and checks that the role stays USER while both
 * screens close.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.users.account.FragUserAccount;
import com.evlalia.zfy.ui.fragment.users.account.FragUserSet;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.UserRoleUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends JobTest {

    private JumpActivity openAccountFromTheHomeAvatar() {
        login("USER");
        // The reply's objectName is what the account screen shows as the user name.
        answer("merchant/getMerchant", "{'objectName':'小王商行','mobile':'13800000000','balance':'12.5','freezeBalance':'0'}");
        MainUserActivity main = start(MainUserActivity.class);
        click(main, R.id.common_drawer_image);
        JumpActivity account = follow(main);
        assertEquals(FragUserAccount.class, shown(account).getClass());
        assertEquals("小王商行", text(account, R.id.tv_user_name));
        return account;
    }

    @Test
    public void switchingTheRoleSignsInAsDesignerAndOpensTheDesignerHome() {
        JumpActivity account = openAccountFromTheHomeAvatar();
        answer("auth/switchUserType", "{'userId':'d7','mobile':'13800000000','accessToken':'t7','imId':'im7'}");

        click(account, R.id.tv_change_role);

        assertEquals("DESIGNER", request("auth/switchUserType").param("userType"));
        assertEquals("DESIGNER", UserRoleUtils.getUserRole());
        // The new user id comes from the switch reply, not from the earlier login.
        assertEquals("d7", LoginUtils.userId());
        assertEquals(MainDesignerActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("已切换为设计师"));
        assertTrue(account.isFinishing());
    }

    @Test
    public void loggingOutInTheSettingsKeepsTheRoleAndClosesTheSettings() {
        JumpActivity account = openAccountFromTheHomeAvatar();
        click(account, R.id.hmv_set);
        JumpActivity settings = follow(account);
        assertEquals(FragUserSet.class, shown(settings).getClass());
        answer("auth/logout", "{}");

        click(settings, R.id.user_set_logout);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The confirm button lives in the popup's own content view, not in the activity's window.
        click(confirm.getContentView(), R.id.popup_works_ok);

        assertTrue(requested("auth/logout"));
        assertFalse(LoginUtils.isLogin());
        assertEquals("USER", UserRoleUtils.getUserRole());
        assertEquals("退出成功", toast());
        assertTrue(settings.isFinishing());
        // Logging out closes the account screen beneath the settings screen as well.
        assertTrue(account.isFinishing());
    }
}
