// Stand-in for the push service's message (Google's push server can't be had here): a data map;
// the stand-in's messages are data messages, with no notification part.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return null;
    }

    /** The notification part of a message, which a data message has none of. */
    public static class Notification {
    }
}
