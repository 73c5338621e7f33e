/*
 * Feeds two notification messages straight to the app's FirebaseMessagingService and checks that
 * both are posted, in order, with their titles and bodies.
 */
package com.norvalin.bettingtips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.norvalin.bettingtips.Notifications.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void twoMessagesShowAsTwoNotifications() {
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering messages.
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        service.onMessageReceived(message("New tips", "Goal/Goal tips for Saturday are in"));
        service.onMessageReceived(message("Results", "Three of four tips won"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> shown = new ArrayList<>();
        // The manager lists every posted notification; two entries show that the second message
        // did not replace the first under a shared id.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            shown.add(notification.extras.getString(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getString(Notification.EXTRA_TEXT));
        }
        // Each entry is title then body, in the order the messages were received.
        assertEquals(List.of("New tips: Goal/Goal tips for Saturday are in", "Results: Three of four tips won"), shown);
    }

    // A notification message as Firebase's host delivers it to the service.
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1"); // marks a message with a notification part
        // Firebase reads the notification's title and body from these keys.
        bundle.putString("gcm.notification.title", title);
        bundle.putString("gcm.notification.body", body);
        return new RemoteMessage(bundle);
    }
}
