// Stand-in for the Pushwoosh SDK (push service; the SDK version the code uses is not served here):
// the app's hook for received pushes.
package com.pushwoosh.notification;

import android.content.Context;

public abstract class NotificationServiceExtension {

    private Context applicationContext;

    /**
     * Hands a received push to the extension.
     *
     * @return true when the extension handled the push, so no notification is shown for it
     */
    public final boolean handleMessage(Context context, PushMessage message) {
        applicationContext = context.getApplicationContext();
        return onMessageReceived(message);
    }

    protected abstract boolean onMessageReceived(PushMessage message);

    public Context getApplicationContext() {
        return applicationContext;
    }
}
