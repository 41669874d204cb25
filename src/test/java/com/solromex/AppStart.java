/*
 * Starts the local school server, launches the manifest's launcher activity and prints its texts.
 * It then advances the main looper three seconds so the splash's delayed start can fire, builds
 * the activity it started with that intent, and prints that too. It makes no assertions.
 */
package com.solromex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app's start here: the school server's stand-in, then the app under Robolectric from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        System.out.println("School server stand-in on 127.0.0.1:" + run.server.port());
        Activity splash = AppRun.launch();
        System.out.println(AppRun.describe(splash));
        // Runs every post scheduled within the next 3000 ms of looper time, without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println(AppRun.describe(login));
        run.server.stop();
    }
}
