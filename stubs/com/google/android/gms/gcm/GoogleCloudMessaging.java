// Stand-in for Google Cloud Messaging of Play services (play-services-gcm; not served by any registry
// here): registration gives this app installation's token (see InstanceID).
package com.google.android.gms.gcm;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class GoogleCloudMessaging {

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds.length == 0) {
            throw new IOException("No sender id given");
        }
        return InstanceID.getInstance(context).getToken(String.join(",", senderIds), "GCM", null);
    }
}
