/*
 * Stores and reads string values in the "Edinivnotifi" preferences file, the same file whose int
 * counters the messaging service updates.
 */
package com.solromex.fcmnotification;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationPreferences {
    private static String TAG = NotificationPreferences.class.getSimpleName();

    public void setPreferences(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously, so a following getPreferences call sees the value.
        editor.commit();
    }

    public String getPreferences(Context context, String key) {
        // A missing key returns an empty string rather than null.
        return context.getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE).getString(key, "");
    }
}
