/*
 * Shows a splash screen that zeroes the app icon's unread badge and its stored counter, writes a
 * two-colour credit line in the footer, and after three seconds opens the login screen with two
 * boolean extras.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AppSplashScreenActivity extends Activity {

    public static final String TAG = AppSplashScreenActivity.class.getSimpleName();
    Intent i;
    Activity act;
    TextView txtpowerByEdiniv;
    SharedPreferences notificationshare;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        act = this;

        notificationshare = act.getSharedPreferences("Edinivnotifi", MODE_PRIVATE);
        editor = notificationshare.edit();
        // The launcher badge and the counter kept under bageCount are zeroed together so the two
        // stay in step; apply writes the preference in the background without blocking onCreate.
        ShortcutBadger.removeCount(act);
        editor.putInt("bageCount", 0);
        editor.apply();

        txtpowerByEdiniv = (TextView) findViewById(R.id.txt_by_ediniv);
        txtpowerByEdiniv.setTypeface(AppController.tazRegular);

        Spannable word = new SpannableString("Powered by");
        // Each span runs from 0 to the string's length, so the first part and the appended part
        // each keep a single colour of their own.
        word.setSpan(new ForegroundColorSpan(act.getResources().getColor(R.color.app_font_color)), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtpowerByEdiniv.setText(word);

        Spannable wordTwo = new SpannableString(" examplesoft");
        wordTwo.setSpan(new ForegroundColorSpan(act.getResources().getColor(R.color.appedinivbg)), 0, wordTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtpowerByEdiniv.append(wordTwo);
        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so the runnable runs on the UI thread 3000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start the login activity

                i = new Intent(act, AppLoginActivity.class);
                i.putExtra("isComeFrommSplash", true);
                i.putExtra("isAddbtn", false);
                startActivity(i);


            }
        }, 3000);

    }

}
