/*
 * Holds process-wide static helpers shared by every screen: a debug logger under one tag, a
 * 100-entry table of row serial numbers, a single tracked progress dialog, and a one-button alert.
 */
package com.solromex.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * App-wide static helpers: debug logging and the single modal progress dialog.
 */
public class Utils {

    private static final String TAG = "Solromex";
    /**
     * At most one progress dialog is tracked; showProgress closes the old one first so it is not
     * left on screen unreachable.
     */
    private static ProgressDialog progressDialog;

    /** Serial numbers "1", "2", ... that result rows show in their first column. */
    public static String[] num = new String[100];

    static {
        // num[0] is "1" and num[99] is "100"; an index of 100 or more throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < num.length; i++) {
            num[i] = String.valueOf(i + 1);
        }
    }

    public static void Log(String message) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.d.
        android.util.Log.d(TAG, String.valueOf(message));
    }

    public static void showProgress(Activity activity, String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared whether or not it was showing, so a second dismiss call returns at once.
        progressDialog = null;
    }

    public static void showAlertDialog(Activity activity, String message, String buttonText) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
