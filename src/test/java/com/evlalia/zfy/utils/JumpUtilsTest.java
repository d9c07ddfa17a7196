/*
 * Checks JumpUtils, which opens any fragment inside the shared JumpActivity: the fragment class
 * travels in the intent's fragKey extra, together with its title and optional arguments. The tests
 * take the intent a plain activity started, open JumpActivity with it, and read back the shown
 * fragment, its arguments and the title bar. They also check the login redirect, start-for-result,
 * and the new-task flag used for a non-activity context.
 */
package com.evlalia.zfy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.fragment.common.about.FragService;
import com.evlalia.zfy.ui.register.FragLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JumpUtilsTest {

    /**
     * A bare activity to start jumps from; its shadow records each intent it starts instead of
     * launching it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private JumpActivity open(Intent intent) {
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, intent).setup().get();
        // Idling the main looper lets the fragment transaction run, so shown can find the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return jump;
    }

    private Fragment shown(JumpActivity jump) {
        return jump.getSupportFragmentManager().findFragmentById(R.id.comm_frag_content);
    }

    @Test
    public void jumpActivityShowsTheFragmentWithItsTitleAndArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("mIds", "7");
        JumpUtils.setTitleWithDataSwitch(activity, "客服", FragService.class, bundle);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JumpActivity.class.getName(), intent.getComponent().getClassName());
        JumpActivity jump = open(intent);
        Fragment fragment = shown(jump);
        assertTrue(fragment instanceof FragService);
        // Arguments from the bundle reach the fragment; mTypes, absent from it, yields the default
        // passed to IntentUtils.get.
        assertEquals("7", IntentUtils.get(fragment, "mIds", ""));
        assertEquals(Integer.valueOf(3), IntentUtils.get(fragment, "mTypes", 3));
        assertEquals("客服", jump.mTitleEt.getText().toString());
        assertEquals(View.VISIBLE, jump.toolbarBackLyt.getVisibility());
    }

    @Test
    public void aNullTitleHidesTheTitleBar() {
        JumpUtils.setTitleToSwitch(activity, null, FragService.class);

        JumpActivity jump = open(shadowOf(activity).getNextStartedActivity());
        assertTrue(shown(jump) instanceof FragService);
        // With a null title, the title bar holding the back button is gone.
        assertEquals(View.GONE, jump.toolbarBackLyt.getVisibility());
    }

    @Test
    public void aScreenThatNeedsLoginOpensTheLoginPageUntilLoggedIn() {
        JumpUtils.setTitleToSwitch(activity, "客服", FragService.class, true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Without accountId, the login flag sends the login fragment instead, with no title extra;
        // once accountId is set, the same call opens the requested fragment.
        assertEquals(FragLogin.class, intent.getExtras().get("fragKey"));
        assertNull(intent.getExtras().get("fragTitle"));

        DataManager.set("accountId", "u1");
        JumpUtils.setTitleToSwitch(activity, "客服", FragService.class, true);
        assertEquals(FragService.class, shadowOf(activity).getNextStartedActivity().getExtras().get("fragKey"));
    }

    @Test
    public void aRequestCodeStartsForResultAndAPlainContextStartsANewTask() {
        JumpUtils.setTitleToSwitch(activity, "客服", FragService.class, 11);
        // A request code makes the jump use startActivityForResult with that code.
        assertEquals(11, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        Application app = RuntimeEnvironment.getApplication();
        JumpUtils.setTitleToSwitchSingleTop(app, null, FragLogin.class);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FragLogin.class, intent.getExtras().get("fragKey"));
        // Starting from the application context carries FLAG_ACTIVITY_NEW_TASK, which Android
        // requires for activity starts from outside an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
