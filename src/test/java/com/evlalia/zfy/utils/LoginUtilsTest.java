/*
 * Checks two rules of LoginUtils under Robolectric. Clearing the session must log the user out but
 * keep the stored role and the first-run flag. Changing role while logged out must switch the role
 * to DESIGNER, open MainDesignerActivity and finish the calling screen.
 */
package com.evlalia.zfy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.ui.MainDesignerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

    @Test
    public void clearingTheSessionKeepsTheRoleAndTheFirstRunFlag() {
        assertEquals("NO", UserRoleUtils.getUserRole());
        UserRoleUtils.setUserRole("USER");
        DataManager.setNoClear("APP_IS_FIRST", false);
        DataManager.set("accountId", "u1");
        // Setting accountId is all this test does before isLogin is expected to be true.
        assertTrue(LoginUtils.isLogin());

        LoginUtils.clearCache();

        assertFalse(LoginUtils.isLogin());
        assertEquals("", LoginUtils.userId());
        assertEquals("USER", UserRoleUtils.getUserRole());
        // The default passed here is true, so reading false proves the stored value survived
        // clearCache rather than the default being returned.
        assertEquals(false, DataManager.getNoClear("APP_IS_FIRST", true));
    }

    @Test
    public void changingRoleWhileLoggedOutSwitchesLocallyToTheOtherHome() {
        UserRoleUtils.setUserRole("USER");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LoginUtils.changeRole(activity);

        assertEquals("DESIGNER", UserRoleUtils.getUserRole());
        assertEquals(MainDesignerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The old screen must finish once the designer home has been started.
        assertTrue(activity.isFinishing());
    }
}
