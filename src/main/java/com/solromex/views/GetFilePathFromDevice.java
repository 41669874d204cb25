package com.solromex.views;

import android.content.Context;
import android.net.Uri;

/** Path of a picked video for thumbnails; null when the Uri has no file path. */
public class GetFilePathFromDevice {

    public static String getPath(Context context, Uri uri) {
        return FilePath.getPath(context, uri);
    }
}
