/*
 * Returns a path the app can read for a picked image. A path from FilePath is used when the file
 * is readable; otherwise the Uri's content is copied into a picked folder in the cache, named from
 * the provider's display name, and that copy's path is returned. A failed copy is only logged, so
 * the returned path may point to a partial or missing file.
 */
package com.solromex.views;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.solromex.common.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Readable path of a picked image; never null: unresolvable Uris are copied into the cache. */
public class ImageFilePath {

    public static String getPath(Context context, Uri uri) {
        String path = FilePath.getPath(context, uri);
        // A path from the _data column can exist yet not be readable by this app, so readability
        // decides whether the copy is needed.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        File dir = new File(context.getCacheDir(), "picked");
        // The mkdirs result is ignored since an existing folder also returns false; a real failure
        // shows up when the output stream is opened.
        dir.mkdirs();
        // Copies share the display name, so a second pick with the same name overwrites the
        // earlier copy.
        File copy = new File(dir, displayName(context, uri));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Utils.Log("ImageFilePath: " + e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
        // Returned even when the copy failed, so callers cannot use a non-null result as proof of
        // success.
        return copy.getAbsolutePath();
    }

    /**
     * Asks the provider for DISPLAY_NAME; a missing, empty or failed lookup falls back to image_
     * plus the current milliseconds and .jpg.
     */
    private static String displayName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            Utils.Log("ImageFilePath: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name == null || name.length() == 0) {
            name = "image_" + System.currentTimeMillis() + ".jpg";
        }
        // Slashes become underscores so the name cannot add a directory level under the cache
        // folder.
        return name.replace('/', '_');
    }
}
