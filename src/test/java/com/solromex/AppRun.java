package com.solromex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solromex.activity.AppLoginActivity;
import com.solromex.server.SchoolServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Runs the app's screens under Robolectric against the school server's stand-in, as the app joins them. */
public class AppRun {

    public final SchoolServer server;

    public AppRun() throws Exception {
        // A test that stops while an answer is in flight leaves Utils' progress dialog showing, with
        // a draw pending on the looper that Robolectric has since reset; dismissing it would throw.
        java.lang.reflect.Field progress = com.solromex.common.Utils.class.getDeclaredField("progressDialog");
        progress.setAccessible(true);
        progress.set(null, null);
        // The app keeps one database helper for its process; each run is a new process, with its own database.
        com.solromex.helper.MyDbSource.dbHelper = null;
        server = new SchoolServer(0);
        server.useAsProxy();
        // Android starts the providers that the manifest declares when the app's process starts;
        // Robolectric makes them only when they are asked for, so the host starts them here.
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /** Idles the main looper until the condition holds, for at most about ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets the answers in flight reach the main looper. */
    public static void settle() {
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 20);
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The text of the screen's view with that id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen's name and the texts it shows. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName() + ":");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append(" [").append(((TextView) view).getHint()).append("...]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The login screen as the splash opens it. */
    public static AppLoginActivity loginScreen() {
        Intent intent = new Intent().putExtra("isComeFrommSplash", true).putExtra("isAddbtn", false);
        return Robolectric.buildActivity(AppLoginActivity.class, intent).setup().get();
    }

    /** Types the credentials, taps sign-in and waits for the server's answer to be handled. */
    public AppLoginActivity signIn(String email, String password) {
        return signIn(loginScreen(), email, password);
    }

    public AppLoginActivity signIn(AppLoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.edt_login_uemaid)).setText(email);
        ((EditText) login.findViewById(R.id.edt_login_upassword)).setText(password);
        login.findViewById(R.id.btn_login_signin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null
                || !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return login;
    }

    /** Taps the home screen's tile of that name, as the user does. */
    public static void tapTile(Activity home, String name) {
        GridView grid = home.findViewById(R.id.grid_menu_module);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (((TextView) tile.findViewById(R.id.txt_menu_modulename)).getText().toString().equals(name)) {
                grid.performItemClick(tile, i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Picks the home screen's drawer item, as the user does. */
    public static void drawer(Activity home, int itemId) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Starts the screen that the activity started last, and lets its first requests be answered. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        return next(from, type, 2);
    }

    /** The same, for a screen that sends that many requests when it starts. */
    public <T extends Activity> T next(Activity from, Class<T> type, int requests) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        int before = server.requests.get();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> server.requests.get() >= before + requests);
        settle();
        return activity;
    }
}
