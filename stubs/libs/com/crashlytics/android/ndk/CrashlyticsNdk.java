// Stand-in for the native crash kit of the Fabric crash-reporting service: reports nothing.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsNdk implements Fabric.Kit {
}
