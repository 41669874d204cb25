/*
 * Stores and reads string values by key in the private shared-preferences file "TeAttendence",
 * which both methods open through the Context they are given.
 */
package com.solromex.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class TeacherAttendencePreferences{
    private static String TAG = TeacherAttendencePreferences.class.getSimpleName();
    public void setPreferences(Context context, String key, String value) {
        // commit writes synchronously before returning.
        SharedPreferences sharedPreferences = context.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getPreferences(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        // A missing key returns "", so callers can't tell an unset key from a stored empty string.
        return sharedPreferences.getString(key, "");
    }
}
