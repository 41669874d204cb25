package com.solromex.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class TeacherAttendencePreferences{
    private static String TAG = TeacherAttendencePreferences.class.getSimpleName();
    public void setPreferences(Context context, String key, String value) {
        // Mode 0 is MODE_PRIVATE. commit writes synchronously before returning.
        SharedPreferences sharedPreferences = context.getSharedPreferences("TeAttendence", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getPreferences(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("TeAttendence", 0);
        // A key that was never set returns an empty string.
        String value = sharedPreferences.getString(key, "");

        return value;
    }
}
