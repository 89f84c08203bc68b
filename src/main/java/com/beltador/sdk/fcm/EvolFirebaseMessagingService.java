/*
 * Receives Firebase Cloud Messaging events for the app. A message with a notification part is
 * turned into a local system notification that opens PluginActivity, a refreshed registration
 * token is forwarded to AppsFlyer, and deleted-message events are only logged. onMessageReceived
 * hands the title and body to sendNotifications, which builds the notification, creates its
 * channel on Android O and later, and posts it.
 */
package com.beltador.sdk.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.beltador.androidplugin.PluginActivity;

import hk.com.joybomb.evol.R;

/**
 * Receive Messages From Firebase Messaging service,
 * create class for Evol
 */
public class EvolFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "EvolFirebaseMsgService";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("FCM Service", "FirebaseMessagingService is initialized");
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part, so there is nothing to show.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Firebse FCM: called on onMessageReceived" + remoteMessage.getNotification().getTitle());
            sendNotifications(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onDeletedMessages() {
        Log.d(TAG, "Firebse FCM: called on delete message");
    }

    /**
     * Called when the FCM registration token is generated or updated;
     * the token is passed on to AppsFlyer.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        Log.d(TAG, "Appsflyer token: " + token);
        // Each new token replaces the one AppsFlyer holds, so its uninstall measurement keeps
        // using the token that currently reaches this device.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }

    /**
     * Send push notifications
     */
    private void sendNotifications(String title, String message) {
        try {
            Log.d(TAG, "sendNotifications title: " + title + "  messageBody:" + message);

            Intent intent = new Intent(this, PluginActivity.class);
            // CLEAR_TOP: if PluginActivity is already in the task, the activities above it are
            // closed rather than another copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_ONE_SHOT lets the pending intent be sent only once; request code 0 is reused,
            // so every notification maps to the same pending intent identity.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            // The builder and the channel created below use this same id; if they differed, the
            // notification would be posted to a channel that does not exist on Android O and
            // later.
            String channelId = getString(R.string.pape_fcm_notification_default_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_fcm_push)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), this.getApplicationInfo().icon))
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not reset its importance or the
                // user's settings, so running this on every message is harmless.
                NotificationChannel channel = new NotificationChannel(channelId,
                        getResources().getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // The fixed ID 1 makes each new notification replace the previous one instead of
            // adding another.
            notificationManager.notify(1 /* ID of notification */, notificationBuilder.build());

        } catch (Exception e) {
            // Any failure while building or posting is printed and dropped, so that message is
            // never shown.
            e.printStackTrace();
        }
    }
}
