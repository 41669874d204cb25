// Stand-in for the Crashlytics kit of the Fabric crash-reporting service: reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Fabric;

public class Crashlytics implements Fabric.Kit {
}
