/*
 * Shared base for the user and designer main screens. It registers a connectivity receiver, then
 * either shows the agreement dialog on first run or goes straight to an app upgrade check. The
 * same check runs again when a NetworkEvent reports connectivity. EventBus CommEvents either exit
 * the process or report download progress; at 100 percent the downloaded APK is installed. The
 * isCompleted flag keeps upgrade requests from overlapping, and a double back press is needed to
 * leave.
 */
package com.evlalia.zfy.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.upgrade.AppUtils;
import com.core.rsslib.upgrade.UpdateDialog;
import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.NetworkEvent;
import com.evlalia.zfy.model.UpgradeAppModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.NetworkReceiver;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.utils.CleanLeakUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.dialog.AgreementDialog;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MainBaseActivity extends IMBaseActivity {
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so the two calls must stay
     * paired.
     */
    private NetworkReceiver networkReceiver;

    /**
     * Progress label handed back by UpdateDialog's callback in loadUpgradeData; it stays null
     * until a dialog supplies one.
     */
    private TextView tvProgress;

    /**
     * True while an upgrade request is in flight. It is cleared on completion or error, so a later
     * trigger can retry.
     */
    private boolean isCompleted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.registerReceiver();
        // The flag defaults to true when unset, so a fresh install sees the agreement dialog, and
        // the upgrade check only runs from the dialog's callback.
        boolean isFirst = (boolean) DataManager.getNoClear("APP_IS_FIRST_AGREEMENT", true);
        if (!isFirst) {
            loadUpgradeData();
        } else {
            //显示协议弹窗
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.init(this, () -> {
                loadUpgradeData();
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        CleanLeakUtils.fixInputMethodManagerLeak(this);
        super.onDestroy();
        // Runs after super.onDestroy and undoes the registration done in onCreate.
        unregisterReceiver(networkReceiver);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NetworkEvent event) {
        // A restored connection retries the upgrade check only once the agreement flag is false;
        // loadUpgradeData's guard drops the call if a request is already running.
        if (event.isNetwork()) {
            boolean isFirst = (boolean) DataManager.getNoClear("APP_IS_FIRST_AGREEMENT", true);
            if (!isFirst) {
                loadUpgradeData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(CommEvent event) {
        if (TextUtils.equals(event.getType(), "exit")) {
            finish();
            // finish alone would leave the process alive, so System.exit(0) ends it after the
            // activity closes.
            System.exit(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusUpdate(CommEvent event) {
        if (TextUtils.equals(event.getType(), "update")) {
            // With no progress label, a download reaching 100 installs immediately; getObject
            // carries the percent and getObject2 the APK file.
            if (null == tvProgress && (int) event.getObject() == 100) installAPk((File) event.getObject2());
            if (null == tvProgress) return;
            // For example, a progress of 45 shows "后台下载中(45%)"; the doubled %% prints a literal
            // percent sign.
            tvProgress.setText(String.format("后台下载中(%s%%)", event.getObject()));
            // At 100 the label becomes an install button that reuses the same file, and
            // UpdateDialog's countdown is cleared.
            if ((int) event.getObject() == 100) {
                tvProgress.setText("安装");
                tvProgress.setOnClickListener(view -> {
                    installAPk((File) event.getObject2());
                });
                UpdateDialog.countdownClear();
            }
        }
    }

    private void installAPk(File apkFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", apkFile);

            intent.setDataAndType(contentUri,
                    "application/vnd.android.package-archive");
        } else {
            try {
                // On older versions the APK is made world-readable with chmod 644 so the installer
                // can open it. The process is started but not awaited, and an IOException is
                // ignored.
                String[] command = {"chmod", "644", apkFile.toString()};
                new ProcessBuilder(command).start();
            } catch (IOException e) {
            }
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver is only registered for CONNECTIVITY_ACTION broadcasts.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * 加载升级数据
     */
    private void loadUpgradeData() {
        // A second trigger while a request is running, such as a network event during launch, is
        // dropped here.
        if (isCompleted) {
            return;
        }
        isCompleted = true;
        ParamsUtil params = new ParamsUtil();
        params.put("appName", "YT-APP");
        params.put("platform", "Android");
        // The request sends the app name, the platform and the installed version code; whether an
        // update exists comes from the reply.
        params.put("versionCode", AppUtils.getVersionCode(this));
        ApiServiceUtils.provideUserService().checkUpgrade(params.getBody())
                .compose(RxSchedulers.io_main())
                .doOnError(throwable -> isCompleted = false)
                .subscribe(new BaseAction<UpgradeAppModel>(false) {
                    @Override
                    public void onSuccessedCall(UpgradeAppModel upgradeModel, String msg) {
                        String latestDownUrl = upgradeModel.getLatestDownUrl();
                        // A dialog appears only when the reply has a non-empty download URL and
                        // the update flag is set; the force flag is passed through. The callback
                        // stores the dialog's progress label for eventBusUpdate.
                        if (!TextUtils.isEmpty(latestDownUrl) && upgradeModel.isIsUpdate()) {
                            UpdateDialog.update(MainBaseActivity.this, upgradeModel.getUpdateDescription(), latestDownUrl, upgradeModel.isIsForceUpdate(), tvProgress -> {
                                MainBaseActivity.this.tvProgress = tvProgress;
                            });
                        }
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);
                        // Reset after a normal completion so later triggers are not blocked.
                        isCompleted = false;
                    }

                }, new ThrowableAction(false));
    }

    /**
     * Uptime of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long mExitTime = 0l;

    /**
     * 两次返回键退出
     */
    private void goBack() {
        // Example: a press at 10000 ms gives 10000 - 0 > 2000, so it shows the toast and records
        // 10000. A press at 11500 gives 1500, which is not above 2000, so the activity finishes.
        if (SystemClock.uptimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, R.string.app_exit, Toast.LENGTH_SHORT).show();
            mExitTime = SystemClock.uptimeMillis();
        } else {
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back is always consumed here, and goBack decides between the toast and finishing.
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
