// Stand-in for the Pushwoosh SDK (push service; the SDK version the code uses is not served here).
package com.pushwoosh.notification;

public enum VibrateType {
    DEFAULT_MODE,
    NO_VIBRATE,
    ALWAYS
}
