// Stand-in for EaseUI 3.x's new-message notifier (library not served).
package com.hyphenate.easeui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;

/**
 * Tells the user of a new message: a system notification, or a short vibration and the
 * notification sound.
 */
public class EaseNotifier {

    private static final String CHANNEL = "chat";

    private final Context context;

    EaseNotifier(Context context) {
        this.context = context;
    }

    public void notify(EMMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(message.getFrom(), 0, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getFrom())
                .setContentText("发来一条新消息")
                .setAutoCancel(true)
                .build());
    }

    public void vibrateAndPlayTone(EMMessage message) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        Ringtone tone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (tone != null) {
            tone.play();
        }
    }
}
