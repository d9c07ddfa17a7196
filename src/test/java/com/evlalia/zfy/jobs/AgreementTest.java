/*
 * Tests the agreement dialog that the user home shows on start once role and first-run flag are
 * set. Accepting closes it, stores APP_IS_FIRST_AGREEMENT as false and only then starts the
 * version check. Declining opens a notice whose negative button finishes the home activity while
 * the flag still reads true.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.utils.UserRoleUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AgreementTest extends JobTest {

    @Before
    public void firstRun() {
        UserRoleUtils.setUserRole("USER");
        // The role and the first-run flag are preset; the agreement flag is left alone.
        DataManager.setNoClear("APP_IS_FIRST", false);
    }

    @Test
    public void acceptingTheAgreementClosesItAndChecksForAnUpdate() {
        MainUserActivity main = start(MainUserActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // The update check must wait until the agreement is accepted.
        assertFalse(requested("version/getLatestVersion"));

        click(agreement.findViewById(android.R.id.content), R.id.agreement_ok);

        assertFalse(agreement.isShowing());
        assertEquals("YT-APP", request("version/getLatestVersion").param("appName"));
        assertEquals(false, DataManager.getNoClear("APP_IS_FIRST_AGREEMENT", true));
        assertFalse(main.isFinishing());
    }

    @Test
    public void decliningShowsANoticeWhoseButtonLeavesTheApp() {
        MainUserActivity main = start(MainUserActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        click(agreement.findViewById(android.R.id.content), R.id.agreement_cancel);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The notice opens over the agreement, which stays showing until the app is left.
        assertTrue(agreement.isShowing());

        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        assertTrue(main.isFinishing());
        assertEquals(true, DataManager.getNoClear("APP_IS_FIRST_AGREEMENT", true));
    }
}
