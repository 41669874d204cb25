/*
 * Application subclass that installs multidex, starts crash reporting, loads two shared typefaces
 * and lazily owns one Volley queue that other code reaches through the static instance set in
 * onCreate. Requests added with an int tag get no caching, a 20 second timeout and no retries. The
 * generic overload keeps Volley's default policy and gives every request one fixed string tag.
 */
package com.solromex.connection;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;
import com.solromex.common.AppObserver;
import com.solromex.views.FontsOverride;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import io.fabric.sdk.android.Fabric;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    private AppObserver observer;
    private static AppController mInstance;
    public static Typeface tazRegular,tazBold;

    private com.android.volley.RequestQueue mRequestQueue;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());

        // getInstance returns null until this assignment, so callers must not use it before the
        // application is created.
        mInstance = this;
        observer = new AppObserver(getApplicationContext());

        tazRegular = Typeface.createFromAsset(getAssets(), "fonts/HELR45W.ttf");
        tazBold = Typeface.createFromAsset(getAssets(), "fonts/HLM.ttf");

        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/HELR45W.ttf");

    }



    public AppObserver getObserver() {
        return observer;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public com.android.volley.RequestQueue getRequestQueue() {
        // Created on first use and reused afterwards; this check is not synchronized.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    public void addToRequestQueue(com.android.volley.Request request, int ReqTAG) {
        request.setShouldCache(false);

        int socketTimeout = 20000;

        // no retries
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(policy);
        // A tag of 0 becomes 111, so a request sent with RequestQueue.getLogin is cancelled
        // through tag 111, not 0.
        request.setTag(ReqTAG == 0 ? 111 : ReqTAG);
        getRequestQueue().add(request);
    }


    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public <T> void addToRequestQueue(com.android.volley.Request<T> req) {
        // Every request added through this overload shares this tag, so
        // cancelPendingRequests("gplaces") cancels all of them at once.
        req.setTag("gplaces");
        getRequestQueue().add(req);
    }

    private void initializeFonts() {
        tazRegular = Typeface.createFromAsset(getAssets(), "fonts/HELR45W.ttf");
        tazBold = Typeface.createFromAsset(getAssets(), "fonts/HELR65W.ttf");

    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags of 0 only test whether the package exists; a missing package throws
            // NameNotFoundException and yields false.
            pm.getApplicationInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }
}
