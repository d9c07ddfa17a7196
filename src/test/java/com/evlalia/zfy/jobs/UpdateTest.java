/*
 * Checks the in-app update path. At start, the main screen asks for the latest version and shows
 * an update dialog; on accept it starts a download service whose finished file is handed to the
 * system installer. offer answers a forced or optional update and taps accept, download runs that
 * service by hand against an answered APK body, and assertInstallerOpened checks the resulting
 * view intent. The dialog is kept in a field so @After can dismiss whatever a test left open.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.core.rsslib.upgrade.DownloadService;
import com.core.rsslib.upgrade.UpdateDialog;
import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiDomain;
import com.evlalia.zfy.ui.MainUserActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class UpdateTest extends JobTest {

    /**
     * Set by offer; assertInstallerOpened reads the installer intent from this activity.
     */
    private MainUserActivity main;
    private Dialog dialog;

    /** A new process: no download counting down, and FileProvider's roots not cached from an earlier test's folders. */
    @Before
    public void newProcess() throws Exception {
        UpdateDialog.countdownClear();
        // sCache is a static field, read with a null target, so its map would otherwise outlive a
        // single test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void closeTheDialog() {
        // dialog stays null when a test fails before offer captures it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View offer(boolean forced) {
        login("USER");
        // The download URL sits under the API root, so the download request is answered by the
        // "APK" body below.
        answer("version/getLatestVersion", "{'isUpdate':true,'isForceUpdate':" + forced + ",'latestVersionCode':200,"
                + "'updateDescription':'修复问题','latestDownUrl':'" + ApiDomain.rss_URL + "download/zfy.apk'}");
        answer("download/zfy.apk", "'APK'");
        main = start(MainUserActivity.class);
        // The update dialog is the latest dialog shown once the main screen has started.
        dialog = ShadowDialog.getLatestDialog();
        View content = dialog.findViewById(android.R.id.content);
        assertTrue(dialog.isShowing());
        assertEquals("修复问题", text(content, R.id.update_content));
        // Only the cancel label tells the two kinds apart: a forced update offers to quit the app
        // instead of postponing.
        assertEquals(forced ? "退出应用" : "暂不更新", text(content, R.id.update_cancel));
        click(content, R.id.update_affirm);
        return content;
    }

    /** Runs the download service the dialog started, as the system would. */
    private void download() {
        Intent service;
        // Started services are drained in order until the download service turns up; a null means
        // none was started and fails the test.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("no download started", service);
        } while (!service.getComponent().getClassName().equals(DownloadService.class.getName()));
        assertEquals(ApiDomain.rss_URL + "download/zfy.apk", service.getStringExtra("url"));
        // Flags 0 and start id 1, as for a first start; the service takes the URL from its intent.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        request("download/zfy.apk");
        // Idling lets the main-thread work that follows the finished download run before the
        // installer is checked.
        idle();
    }

    private void assertInstallerOpened() {
        Intent installer = shadowOf(main).getNextStartedActivity();
        assertNotNull("no installer opened", installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer must get an APK-typed view intent whose URI ends with update.apk.
        assertTrue(installer.getData().toString().endsWith("update.apk"));
    }

    @Test
    public void anAcceptedOptionalUpdateDownloadsAndOpensTheInstaller() {
        offer(false);
        // An optional update closes the dialog at once and downloads in the background, announced
        // by a toast.
        assertFalse(dialog.isShowing());
        assertEquals("后台下载中...", toast());

        download();

        assertInstallerOpened();
    }

    @Test
    public void aForcedUpdateStaysOpenShowsTheDownloadAndInstallsOnTap() {
        View content = offer(true);
        // A forced update keeps the dialog up; after the download its accept button reads 安装, and
        // the installer opens only on that tap.
        assertTrue(dialog.isShowing());

        download();
        assertEquals("安装", text(content, R.id.update_affirm));
        click(content, R.id.update_affirm);

        assertInstallerOpened();
    }
}
