package com.zalrorel.winkchat.module.chat.call;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalrorel.winkchat.R;

/**
 * 通话中、未接来电的状态栏通知；点击回到 VideoChatOptions 的入口界面
 */
public class VideoChatNotification {

    private static final String CHANNEL_ID = "video_chat";
    private static final int CALLING_NOTIFY_ID = 111;
    private static final int MISS_CALL_NOTIFY_ID = 112;

    private final Context context;
    private final NotificationManager notificationManager;

    public VideoChatNotification(Context context) {
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void activeCallingNotification(boolean active) {
        if (notificationManager == null) {
            return;
        }
        if (active) {
            notificationManager.notify(CALLING_NOTIFY_ID, build(R.string.avchat_calling_notify, true));
        } else {
            notificationManager.cancel(CALLING_NOTIFY_ID);
        }
    }

    public void activeMissCallNotification(boolean active) {
        if (notificationManager == null) {
            return;
        }
        if (active) {
            notificationManager.notify(MISS_CALL_NOTIFY_ID, build(R.string.avchat_miss_call_notify, false));
        } else {
            notificationManager.cancel(MISS_CALL_NOTIFY_ID);
        }
    }

    private Notification build(int textRes, boolean ongoing) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.avchat_notify_channel), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        VideoChatOptions options = VideoChatKit.getVideoChatOptions();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(textRes))
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        if (options != null) {
            if (options.notificationIconRes != 0) {
                builder.setSmallIcon(options.notificationIconRes);
            }
            if (options.entranceActivity != null) {
                Intent intent = new Intent(context, options.entranceActivity);
                intent.putExtra(VideoChatExtras.EXTRA_FROM_NOTIFICATION, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                builder.setContentIntent(PendingIntent.getActivity(context, textRes, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
        return builder.build();
    }
}
