/*
 * Drives the app from its manifest launcher activity through a capped number of screens under
 * Robolectric with native graphics, so each screen renders to real pixels. start resolves and
 * builds the first activity. Each round then lets time pass with run, records the screen with
 * save, applies any queued clicks with click, and builds whichever activity the current one
 * started. save prints a line for each screen and for each newly showing dialog, and hands each
 * root view to draw, which writes it as a PNG into target/screens. The click queue, the set of
 * saved dialogs and the shot counter carry their state from one screen to the next.
 */
package com.evlalia.zfy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start harness (not a test of the default run): starts the manifest's launcher activity,
 * lets the app run, follows each activity it starts, prints each screen's activity and shown
 * fragments, and saves a PNG of each screen under target/screens.
 * <p>
 * Settings: -Dzfy.api=URL (the app's API base URL), -Dzfy.clicks=id,id,... (views, by id name,
 * clicked in turn as they appear, e.g. a role button), -Dzfy.screens=N (most screens followed).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    private final File dir = new File("target/screens");
    /**
     * Queue of view id names. Only the head is tried, and it is removed only once a view with that
     * id is found and clicked, so an id missing from the current screen holds back every later id
     * until some later screen shows it.
     */
    private final List<String> clicks = new ArrayList<>();
    /**
     * Dialogs already drawn. ShadowDialog keeps every dialog shown during the test, so this set
     * stops a dialog from being saved again on later screens.
     */
    private final Set<Dialog> saved = new HashSet<>();
    /**
     * Screen counter, incremented before use so the first file is numbered 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // When the manifest declares several launchers, the first match is taken.
        assertFalse("the manifest declares no launcher activity", launchers.isEmpty());
        String name = launchers.get(0).activityInfo.name;
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            fail(name + " is not in the build yet (see the README's left-out list)");
            return;
        }
        String given = System.getProperty("zfy.clicks", "");
        // An unset or empty property gives no clicks; splitting "" would otherwise queue one blank
        // id.
        if (!given.isEmpty()) {
            clicks.addAll(Arrays.asList(given.split(",")));
        }
        dir.mkdirs();
        // Integer.getInteger falls back to 6 when the property is absent or not a valid integer.
        int most = Integer.getInteger("zfy.screens", 6);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        for (int screen = 0; activity != null && screen < most; screen++) {
            run(3000);
            save(activity);
            // After each successful click the app gets another 3 seconds before the next id is
            // tried, so a view revealed by the click can be the next target.
            while (!clicks.isEmpty() && click(activity, clicks.get(0))) {
                clicks.remove(0);
                run(3000);
            }
            // Only the activity started after all clicks is followed. A screen that starts
            // nothing, or starts an intent with no explicit component, ends the run.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
    }

    /** Lets the main looper run for the given time, giving background work real time too. */
    private void run(long millis) throws InterruptedException {
        // Works in 100 ms steps, rounding up: 3000 gives 30 steps and 250 would give 3. Each step
        // advances the main looper's clock and also sleeps in real time, so threads that run on
        // wall time make progress.
        for (long spent = 0; spent < millis; spent += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private boolean click(Activity activity, String idName) {
        // getIdentifier returns 0 for an unknown name, and that case is treated as absent rather
        // than passed to findViewById.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            return false;
        }
        System.out.println("click " + idName);
        view.performClick();
        return true;
    }

    private void save(Activity activity) throws Exception {
        StringBuilder shown = new StringBuilder();
        // Fragments are read only from support-library activities; any other activity prints an
        // empty fragment list.
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    shown.append(' ').append(f.getClass().getSimpleName());
                }
            }
        }
        // For example, the third screen, showing MainUserActivity, gives "03-MainUserActivity".
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        File png = draw(activity.getWindow().getDecorView(), name);
        System.out.println("screen " + shot + ": " + activity.getClass().getName() + " fragments:" + shown + " -> " + png);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // isShowing drops dialogs already dismissed, and add returns false for a dialog drawn
            // earlier. Each dialog is therefore saved at most once, named after the screen where
            // it was first seen.
            if (dialog.isShowing() && saved.add(dialog)) {
                System.out.println("  dialog " + dialog.getClass().getName() + " -> " + draw(dialog.getWindow().getDecorView(), name + "-dialog"));
            }
        }
    }

    private File draw(View root, String name) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out is drawn
        // into a 1×1 bitmap instead of failing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
