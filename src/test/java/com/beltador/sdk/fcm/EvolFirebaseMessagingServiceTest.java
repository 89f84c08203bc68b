/*
 * Checks the Firebase messaging service. Only messages with a title and body post a notification,
 * on the channel named by the default-id string resource, and tapping it opens PluginActivity. A
 * new token is passed on to AppsFlyer.
 */
package com.beltador.sdk.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.beltador.androidplugin.PluginActivity;
import com.google.firebase.messaging.RemoteMessage;

import hk.com.joybomb.evol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EvolFirebaseMessagingServiceTest {
    /**
     * Robolectric creates the service and runs its onCreate, so it can use system services here.
     */
    private final EvolFirebaseMessagingService service = Robolectric.setupService(EvolFirebaseMessagingService.class);

    @Test
    public void aMessageBecomesANotificationThatOpensTheGame() {
        Bundle data = new Bundle();
        data.putString("gift", "gold");
        // A data message without title or body posts nothing.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(manager).size());

        Bundle bundle = new Bundle();
        bundle.putString("title", "Event");
        bundle.putString("body", "Double gold today");
        service.onMessageReceived(new RemoteMessage(bundle));

        // The notification with title and body is posted under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        String channelId = service.getString(R.string.pape_fcm_notification_default_id);
        assertEquals(channelId, notification.getChannelId());
        // Posting also creates the notification channel, which the manager then returns.
        assertNotNull(manager.getNotificationChannel(channelId));
        assertEquals("Event", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Double gold today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent targets PluginActivity, so tapping the notification opens the game.
        assertEquals(PluginActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aNewTokenReachesAppsFlyer() {
        service.onNewToken("tok-1");
        // The first AppsFlyer log entry shows the token passed to updateServerUninstallToken.
        assertEquals("updateServerUninstallToken tok-1", ShadowLog.getLogsForTag("AppsFlyer").get(0).msg);
    }
}
