/*
 * Checks the splash screen's powered-by text and that it starts the login screen after a delay of
 * more than 2900 ms and at most 3000 ms.
 */
package com.solromex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.solromex.activity.AppLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void splashShowsPoweredByThenLogin() throws Exception {
        Activity splash = AppRun.launch();
        assertEquals("Powered by examplesoft", ((TextView) splash.findViewById(R.id.txt_by_ediniv)).getText().toString());
        // At 2900 ms nothing has started, and the further 100 ms below, reaching 3000 ms in all,
        // is enough for the login start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AppLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
