package com.melvarel.sdk;

import android.util.Log;

/**
 * The SDK's log: every message goes to the Android log under the tag given.
 */
public class SMLog {

    public static final String SM_TAG = "SM_SDK";

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
