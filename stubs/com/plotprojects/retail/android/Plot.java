// Stand-in for the Plot Projects location SDK (not served by any registry here). It has no geofences to
// watch: it keeps whether location features are enabled and the segmentation properties it is given.
package com.plotprojects.retail.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Plot {

    private static final Map<String, String> SEGMENTATION = new HashMap<>();
    private static Context context;
    private static boolean enabled;

    private Plot() {
    }

    public static synchronized void init(Context context) {
        Plot.context = context.getApplicationContext();
    }

    public static synchronized boolean isEnabled() {
        return context != null && enabled;
    }

    public static synchronized void enable() {
        enabled = true;
    }

    public static synchronized void disable() {
        enabled = false;
    }

    public static synchronized void setStringSegmentationProperty(String property, String value) {
        SEGMENTATION.put(property, value);
    }
}
