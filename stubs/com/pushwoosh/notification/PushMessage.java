// Stand-in for the Pushwoosh SDK (push service; the SDK version the code uses is not served here):
// a received push, read from its payload bundle ("title" is the text, "u" the custom data JSON).
package com.pushwoosh.notification;

import android.os.Bundle;

public class PushMessage {

    private final String message;
    private final String customData;

    public PushMessage(Bundle payload) {
        this.message = payload.getString("title");
        this.customData = payload.getString("u");
    }

    public String getMessage() {
        return message;
    }

    public String getCustomData() {
        return customData;
    }
}
