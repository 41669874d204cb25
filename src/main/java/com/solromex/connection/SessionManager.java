/*
 * Stores and reads string values by key in the private preferences file "myloginapp"; a key that
 * was never set reads back as the empty string. commit writes synchronously before setPreferences
 * returns.
 */
package com.solromex.connection;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static String TAG = SessionManager.class.getSimpleName();

    public void  setPreferences(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public  String getPreferences(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        return sp.getString(key,"");
    }


}
