package com.melvarel.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends the SDK's notices (button clicked, notification shown or dismissed, token received...) to
 * the receivers the app registered inside its own process.
 */
public class SMLocalBroadcastManager {

    public static boolean sendBroadcast(Context context, Intent intent) {
        return LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
