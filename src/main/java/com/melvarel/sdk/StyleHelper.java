/*
 * Reads a single attribute from a style resource as a layout dimension or as a pixel size. If the
 * attribute is absent or the lookup throws, it falls back to the supplied default.
 */
package com.melvarel.sdk;

import android.content.Context;
import android.content.res.TypedArray;

public class StyleHelper {

    public int getLayoutDimension(Context context, int layoutDimension, int style, int defaultValue) {
        // A one-element attribute array, so the value is always read at index 0.
        TypedArray typedArray = context.obtainStyledAttributes(style, new int[]{layoutDimension});
        try {
            // Layout dimensions may also be the MATCH_PARENT or WRAP_CONTENT constants, not only
            // sizes.
            defaultValue = typedArray.getLayoutDimension(0, defaultValue);
        } catch (Exception e) {
            SMLog.e("SM_SDK", "Could not retrieve style attributes", e);
        }
        typedArray.recycle();
        return defaultValue;
    }

    public int getDimensionInPixelFromStyle(Context context, int dimension, int style, int defaultValue) {
        TypedArray typedArray = context.obtainStyledAttributes(style, new int[]{dimension});
        try {
            // Converts the dimension to whole pixels for the current display density.
            defaultValue = typedArray.getDimensionPixelSize(0, defaultValue);
        } catch (Exception e) {
            SMLog.e("SM_SDK", "Could not retrieve style attributes", e);
        }
        typedArray.recycle();
        return defaultValue;
    }
}
