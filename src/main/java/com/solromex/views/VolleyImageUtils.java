/*
 * Shrinks an image file to fit a bound and saves it as a JPEG. A bounds-only decode reads the
 * size, a second decode subsamples by a power of two, and an exact scale reaches the target size.
 * Every bitmap it decodes or scales is recycled before it returns.
 */
package com.solromex.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solromex.common.Utils;

import java.io.FileOutputStream;
import java.io.IOException;

public class VolleyImageUtils {

    /** Writes src scaled down to fit maxWidth x maxHeight as a JPEG to dest; true when written. */
    public static boolean compress(String src, String dest, int maxWidth, int maxHeight, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        // A missing or undecodable file reports no size, so it fails before any pixels are
        // allocated.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        // Capped at 1 so images are never enlarged. E.g. 4000x3000 into 1000x1000 gives min(0.25,
        // 0.333) = 0.25.
        float ratio = Math.min(1f, Math.min((float) maxWidth / srcWidth, (float) maxHeight / srcHeight));
        int sample = 1;
        // Largest power of two that does not decode below the target. With ratio 0.25 the sample
        // goes 1, 2, 4 and stops because 8 × 0.25 > 1, decoding 1000x750. With ratio 0.3 it stops
        // at 2.
        while (sample * 2 * ratio <= 1f) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            return false;
        }
        // Rounds to the target size. max(1, …) keeps a tiny ratio from producing a zero dimension,
        // which createScaledBitmap rejects.
        int width = Math.max(1, Math.round(srcWidth * ratio));
        int height = Math.max(1, Math.round(srcHeight * ratio));
        if (bitmap.getWidth() > width || bitmap.getHeight() > height) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // Recycles the subsampled bitmap only when a separate scaled copy was made.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            Utils.Log("VolleyImageUtils: " + e);
            return false;
        } finally {
            // Recycles the bitmap in every path, after compress has already produced the result.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
