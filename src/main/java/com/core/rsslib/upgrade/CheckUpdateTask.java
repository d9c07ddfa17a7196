/*
 * Posts an upgrade notification that shows the version as its text; tapping it starts
 * DownloadService with the download address in the "url" extra.
 */
package com.core.rsslib.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

public class CheckUpdateTask {

    public static void showDialog(final Context context, String version, final String url){
    }

    public static void showNotification(Context context, String version, String url){

        Intent intent = new Intent(context, DownloadService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, replacing
        // its url extra with the latest one.
        PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        //获取当前应用程序的图标
        int smallIcon = context.getApplicationInfo().icon;
        Notification notification = new NotificationCompat.Builder(context)
                .setTicker("发现新版本,点击进行升级")
                .setContentTitle("发现新版本,点击进行升级")
                .setContentText(version)
                .setSmallIcon(smallIcon)
                .setContentIntent(pi)
                .build();
        // This assignment replaces any other flags, leaving only auto-cancel, so a tap dismisses
        // the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one.
        manager.notify(0, notification);
    }



}
