package com.melvarel.sdk;

/**
 * The app's handler of notifications, kept by SMManager.setNotificationCallback (deprecated): the
 * SDK only keeps it for the app to read back.
 */
public interface SMNotificationCallback {
}
