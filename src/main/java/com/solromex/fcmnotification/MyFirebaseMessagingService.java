/*
 * Turns incoming push data messages into system notifications and per-screen counters.
 * onMessageReceived reads the "message" and "type" entries into the Title and type fields, raises
 * counters in the "Edinivnotifi" preferences file and calls sendNotification. It then signals the
 * application's observer so screens can refresh their badges. sendNotification builds an
 * inbox-style notification from the static arrMsg history, sets the launcher badge from
 * "bageCount" and posts the notification. The badge total must be written before sendNotification
 * runs, because that method reads it back from the same preferences file.
 */
package com.solromex.fcmnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.solromex.R;
import com.solromex.activity.AppSplashScreenActivity;
import com.solromex.common.ObserverID;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyFirebaseMessagingService  extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Nothing in the shown code changes this value, so every notification is posted under ID 0 and
     * replaces the previous one; the accumulated text is kept in arrMsg instead.
     */
    private static int NOTIFICATION_ID = 0;
    Intent intent;
    NotificationPreferences notiprefernce;
    SharedPreferences sharedPreferences;
    NotificationCompat.InboxStyle notificationStyle;
    /**
     * Shared by all instances and never cleared here; the newest message sits at index 0.
     */
    public static ArrayList<String> arrMsg = new ArrayList<>();
    String Title;
    Integer type;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        int size = remoteMessage.getData().size();
        String title = remoteMessage.getData().get("message");
        String message = remoteMessage.getData().get("type");
        // Both keys must be present, and a non-numeric "type" value makes Integer.valueOf throw
        // NumberFormatException.
        if (remoteMessage.getData().containsKey("message") && remoteMessage.getData().containsKey("type")) {
            this.Title = remoteMessage.getData().get("message").toString();
            this.Title = remoteMessage.getData().get("message").toString();
            String type = remoteMessage.getData().get("type").toString();
            this.type = Integer.valueOf(remoteMessage.getData().get("type").toString());
        }
        // Returns before any preference write or notification when either field is still null.
        if (this.Title == null || this.type == null) {
            return;
        }
        notiprefernce = new NotificationPreferences();
        sharedPreferences = getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // An empty title still posts a notification but does not raise the launcher badge total.
        if (!this.Title.equals("")) {
            editor.putInt("bageCount", this.sharedPreferences.getInt("bageCount", 0) + 1);
        }
        // Applied here so that sendNotification, which rereads "bageCount", sees the new total.
        editor.apply();

        sendNotification(this.Title, this.type);

        Utils.Log("result :,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,, " + type);
        Utils.Log("result :,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,, " + Title);
        // Count the notification per screen and let observers refresh their badges
        if (type == 1) {
            // For example, types 2 and 3 both raise "home", while a type such as 7 matches no
            // branch, so only "bageCount" changes.
            editor.putInt("cir", this.sharedPreferences.getInt("cir", 0) + 1);
            ((AppController)getApplication()).getObserver().setValue(ObserverID.nNotificationCir);
        } else if (type == 2 || type == 3) {
            editor.putInt("home", this.sharedPreferences.getInt("home", 0) + 1);
            ((AppController)getApplication()).getObserver().setValue(ObserverID.nNotificationHome);
        } else if (type == 4) {
            editor.putInt("stleave", this.sharedPreferences.getInt("stleave", 0) + 1);
            ((AppController)getApplication()).getObserver().setValue(ObserverID.nNotificationLeave);
        } else if (type == 5) {
            editor.putInt("teleave", this.sharedPreferences.getInt("teleave", 0) + 1);
            ((AppController)getApplication()).getObserver().setValue(ObserverID.nNotificationTeLeave);
        } else if (type == 8) {
            editor.putInt("reamrks", this.sharedPreferences.getInt("reamrks", 0) + 1);
            ((AppController)getApplication()).getObserver().setValue(ObserverID.nNotificationRemark);
        } else if (type == 9) {
            editor.putInt("attendence", this.sharedPreferences.getInt("attendence", 0) + 1);
            ((AppController)getApplication()).getObserver().setValue(ObserverID.nNotificationAttendence);
        } else if (type == 6) {
            editor.putInt("stresult", this.sharedPreferences.getInt("stresult", 0) + 1);
            ((AppController)getApplication()).getObserver().setValue(ObserverID.nNotificationResult);
        } else if (type == 18 || type == 22) {
            editor.putInt("stfees", this.sharedPreferences.getInt("stfees", 0) + 1);
            ((AppController)getApplication()).getObserver().setValue(ObserverID.nNotificationStFees);
        } else if (type == 23) {
            editor.putInt("calander", this.sharedPreferences.getInt("calander", 0) + 1);
            ((AppController)getApplication()).getObserver().setValue(ObserverID.nNotificationCalander);
        }
        // This second apply writes the per-screen counter that was staged on the same editor.
        editor.apply();
        Utils.Log("onMessageReceived After : " + this.sharedPreferences.getInt("bageCount", 0));
    }

    /**
     * Tapping the notification opens the splash activity with extras marking a notification
     * launch, plus the type and the text. The visible text comes from the Title field, while
     * messageBody feeds the inbox history.
     */
    private void sendNotification(String messageBody, Integer type) {
        intent = new Intent(this, AppSplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        extras.putBoolean("isFromNotification", true);
        extras.putString("Push", String.valueOf(NOTIFICATION_ID));
        extras.putInt("type", type);
        extras.putString("message", messageBody);
        intent.putExtras(extras);
        // Request code 0 with FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE
        // keeps its extras fixed after creation.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(getNotificationIcon())
                        .setColor(getResources().getColor(R.color.notifi_back_color))
                        .setContentTitle("Brightpath Learning Centre")
                        .setContentText(Title)
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(contentIntent);
        notificationStyle = new NotificationCompat.InboxStyle();
        arrMsg.add(0, messageBody);
        for (int inbox = 0; inbox < arrMsg.size(); inbox++) {
            if (inbox >= 10) {
                notificationStyle.addLine((arrMsg.size() - inbox) + " more notifications");
                break;
            }
            notificationStyle.addLine(arrMsg.get(inbox));
        }
        notificationBuilder.setStyle(notificationStyle);
        notiprefernce = new NotificationPreferences();
        sharedPreferences = getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        notificationBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O onward. Creating a channel whose ID already exists
        // keeps the user's settings, so repeating this call for each message does not reset them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Brightpath Learning Centre", NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(getColor(R.color.appbg));
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // The launcher badge shows the overall "bageCount" total, not the per-screen counters.
        ShortcutBadger.applyNotification(this, notificationBuilder.build(), sharedPreferences.getInt("bageCount", 0));
        ShortcutBadger.applyCount(this, sharedPreferences.getInt("bageCount", 0));
        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }
    /**
     * Both branches return the launcher mipmap, so the SDK check does not change the icon.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.ic_launcher : R.mipmap.ic_launcher;
    }
}
