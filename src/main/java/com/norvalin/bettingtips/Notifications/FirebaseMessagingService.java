/*
 * Turns the notification part of incoming Firebase Cloud Messaging messages into system
 * notifications on the tips channel. Messages with no notification part are dropped.
 */
package com.norvalin.bettingtips.Notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.norvalin.bettingtips.R;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {


    private static final String CHANNEL_ID = "tips";

    // Each message gets its own notification id, so a new one does not replace the last.
    private static int notificationCount;

    NotificationManager mNotificationManager;


    public FirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            return;
        }
        // Android 8 and later require a channel. Creating it again with the same id does not add a
        // second channel, so this can run for every message.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Pre-incrementing makes the ids 1, 2, 3 and so on. The static counter is shared by all
        // instances and restarts with the process. Auto-cancel removes the notification when it is
        // tapped.
        mNotificationManager.notify(++notificationCount, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.baseline_sports_soccer_24)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .build());
    }
}
