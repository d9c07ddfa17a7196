/*
 * Downloads from the intent's url extra on a new thread into update.apk, in the app's external
 * downloads directory, then stops that start request. Progress goes to the default EventBus as
 * CommEvent("update", percent, file). It sends whole percentages below 100 while bytes arrive,
 * then a single 100 after both streams are closed. A failure is logged, a toast is posted on the
 * main thread and no 100 is sent.
 */
package com.core.rsslib.upgrade;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载安装包（extra "url"），进度以 CommEvent("update", 百分比, apk 文件) 发出
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing url ends this start request at once, without a download.
        final String url = intent != null ? intent.getStringExtra("url") : null;
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, apk);
                // Stopping by startId ends the service only if no later start has arrived, so a
                // newer download keeps it alive.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void download(String url, File apk) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server gives no length. total is then not positive, and every
            // progress event reports 0 until the final 100.
            long total = connection.getContentLength();
            InputStream is = connection.getInputStream();
            OutputStream os = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                long read = 0;
                int last = -1;
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    read += len;
                    // Long math keeps read * 100 from overflowing; for example, 512000 of 2048000
                    // bytes gives 25.
                    int percent = total > 0 ? (int) (read * 100 / total) : 0;
                    // Posts only when the whole percent changes and holds back 100, so the
                    // completion event comes once, after the file is closed.
                    if (percent != last && percent < 100) {
                        last = percent;
                        EventBus.getDefault().post(new CommEvent("update", percent, apk));
                    }
                }
            } finally {
                os.close();
                is.close();
            }
            EventBus.getDefault().post(new CommEvent("update", 100, apk));
        } catch (Exception e) {
            Log.e("DownloadService", "download failed: " + url, e);
            // download runs on the worker thread, so the toast is handed to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("下载失败，请稍后重试");
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
