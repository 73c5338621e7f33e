package com.norvalin.bettingtips.Notifications;

import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;

/**
 * The class has the same simple name as its superclass, so the superclass must be written fully
 * qualified.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {


    NotificationManager mNotificationManager;


    /**
     * Android creates services through a public no-argument constructor.
     */
    public FirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        }
    }
