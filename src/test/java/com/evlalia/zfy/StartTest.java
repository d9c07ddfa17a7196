/*
 * Checks the launch flow end to end under Robolectric. On a first run, the launch screen leads
 * through role choice and the guide to the user home. When the role and first-run flag are preset,
 * it goes straight to the designer home. next waits in real time for the started intent, open
 * asserts its target and builds it, and shown and shownTab read which fragment is visible after a
 * tab click. Tabs that need a login are checked through the started login screen's fragKey extra,
 * not through a visible fragment.
 */
package com.evlalia.zfy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.ui.FlashActivity;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.LaunchActivity;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.fragment.FragUserRole;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesigner;
import com.evlalia.zfy.ui.fragment.common.information.FragInformationWeb;
import com.evlalia.zfy.ui.fragment.users.FragHome;
import com.evlalia.zfy.ui.fragment.users.make.FragMakeHome;
import com.evlalia.zfy.ui.register.FragLogin;
import com.evlalia.zfy.utils.UserRoleUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Runs the main looper until the activity starts another one; the launch timer runs in real time. */
    private Intent next(Activity activity) throws InterruptedException {
        // Runs up to 60 rounds of 100 ms virtual plus 100 ms real time, about 6 seconds of wall
        // clock, before failing.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
    }

    private <A extends Activity> A open(Class<A> cls, Intent intent) {
        // Fails when the started intent targets another class. The same intent is then passed to
        // the built activity so its extras reach it.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idles once more so that work posted during setup has run before the caller inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Class<?> shown(FragmentActivity activity) {
        // Returns the first visible fragment in the manager's order, or null when none is visible.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    private Class<?> shownTab(FragmentActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    @Test
    public void aFirstRunChoosesTheClientRoleThenShowsTheGuideAndTheClientHome() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        JumpActivity role = open(JumpActivity.class, next(launch));
        assertEquals(FragUserRole.class, role.getSupportFragmentManager().findFragmentById(R.id.comm_frag_content).getClass());

        role.findViewById(R.id.user_role_user).performClick();
        // Tapping the user role stores USER before the guide is started.
        assertEquals("USER", UserRoleUtils.getUserRole());
        FlashActivity guide = open(FlashActivity.class, next(role));
        guide.findViewById(R.id.flash_next).performClick();
        MainUserActivity main = open(MainUserActivity.class, next(guide));

        assertEquals(FragHome.class, shown(main));
        assertEquals(FragMakeHome.class, shownTab(main, R.id.main_supply_lyt));
        assertEquals(FragInformationWeb.class, shownTab(main, R.id.main_trend_lyt));
        assertEquals(FragHome.class, shownTab(main, R.id.main_home_lyt));
        // The return value is ignored here. Without a login, the design tab starts the login
        // screen instead of showing a fragment, which the next line checks through the extra's
        // class.
        shownTab(main, R.id.main_design_lyt);
        assertEquals(FragLogin.class, shadowOf(main).getNextStartedActivity().getExtras().get("fragKey"));
    }

    @Test
    public void aLaterRunAsADesignerGoesStraightToTheDesignerHome() throws Exception {
        UserRoleUtils.setUserRole("DESIGNER");
        // Presetting the role and clearing the first-run flag makes the launch screen skip both
        // the role choice and the guide.
        DataManager.setNoClear("APP_IS_FIRST", false);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        MainDesignerActivity main = open(MainDesignerActivity.class, next(launch));

        assertEquals(FragDesigner.class, shown(main));
        assertEquals(FragInformationWeb.class, shownTab(main, R.id.main_trend_lyt));
        shownTab(main, R.id.main_work_lyt);
        assertEquals(FragLogin.class, shadowOf(main).getNextStartedActivity().getExtras().get("fragKey"));
    }
}
