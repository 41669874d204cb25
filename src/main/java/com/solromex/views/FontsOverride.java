/*
 * Replaces a named static Typeface field by reflection with a font loaded from the app's assets.
 * Any failure, such as a missing asset, an unknown field name or a refused write, is logged and
 * the earlier typeface stays in place. Only Typeface lookups made after the call see the new font.
 */
package com.solromex.views;

import android.content.Context;
import android.graphics.Typeface;

import com.solromex.common.Utils;

import java.lang.reflect.Field;

public class FontsOverride {

    /** Replaces the static Typeface field (e.g. "MONOSPACE") with the font from assets. */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            Utils.Log("FontsOverride: " + e);
        }
    }
}
