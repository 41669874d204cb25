package com.solromex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solromex.activity.AppLoginActivity;
import com.solromex.activity.AppSplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void splashShowsPoweredByThenLogin() {
        AppSplashScreenActivity splash = Robolectric.buildActivity(AppSplashScreenActivity.class).setup().get();
        assertEquals("Powered by examplesoft", ((TextView) splash.findViewById(R.id.txt_by_ediniv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppLoginActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(AppLoginActivity.class, next).setup();
    }
}
