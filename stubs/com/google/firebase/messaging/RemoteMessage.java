package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase messaging's RemoteMessage (its AAR cannot be compiled against here): a
 * message made from a Bundle holding a notification's "title" and "body". A Bundle with neither
 * makes a data-only message, which has no notification.
 */
public class RemoteMessage {
    private final Notification mNotification;

    public RemoteMessage(Bundle bundle) {
        mNotification = bundle.containsKey("title") || bundle.containsKey("body")
                ? new Notification(bundle.getString("title"), bundle.getString("body")) : null;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
