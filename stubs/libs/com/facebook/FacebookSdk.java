// Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: it only keeps the
// application's context, set up by its own provider (FacebookInitProvider) as that SDK sets itself up.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    private static Context applicationContext;

    static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
