// Stand-in for Fabric, a crash-reporting service that can't be had here: it takes the kits and
// reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /** A kit that Fabric would start. */
    public interface Kit {
    }

    public static void with(Context context, Kit... kits) {
    }
}
