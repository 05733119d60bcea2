package com.solvelix.wordvistas;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the alarms NativeUtil.ScheduleNotification sets and shows the notification. Tapping it
 * opens the game with the notification's id, action and data as extras. It must be declared as a
 * receiver in the manifest.
 */
public class NativeNotificationReceiver extends BroadcastReceiver {
    /**
     * These keys are shared with NativeUtil.ScheduleNotification, so a key renamed here must be
     * renamed there too.
     */
    static final String EXTRA_ID = "notificationId";
    static final String EXTRA_TITLE = "notificationTitle";
    static final String EXTRA_MESSAGE = "notificationMessage";
    static final String EXTRA_ACTION = "notificationAction";
    static final String EXTRA_SOUND = "notificationSound";
    static final String EXTRA_DATA = "notificationData";

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the id shows and opens as notification 0.
        int notificationId = intent.getIntExtra(EXTRA_ID, 0);

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent contentIntent = null;
        if (launchIntent != null) {
            launchIntent.putExtra(EXTRA_ID, notificationId);
            launchIntent.putExtra(EXTRA_ACTION, intent.getStringExtra(EXTRA_ACTION));
            launchIntent.putExtra(EXTRA_DATA, intent.getStringExtra(EXTRA_DATA));
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= 23) {
                // Android 12 and later require a mutability flag. Nothing fills in this intent
                // later, so immutable is enough.
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            // The request code is the notification id. Extras do not tell PendingIntents apart, so
            // with one shared code FLAG_UPDATE_CURRENT would give every visible notification the
            // last one's action and data.
            contentIntent = PendingIntent.getActivity(context, notificationId, launchIntent, flags);
        }

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(context, NativeUtil.NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
            // Before channels existed, sound was set per notification. From Android 8 on, the
            // channel's importance decides it.
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        builder.setSmallIcon(R.drawable.ic_stat_gcm)
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(intent.getStringExtra(EXTRA_MESSAGE))
                .setAutoCancel(true);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }

        // The same id as the alarm, so NativeUtil.CancelNotification can remove the notification
        // once it is shown.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
    }
}
