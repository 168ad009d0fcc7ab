// Stand-in for the Pushwoosh SDK (push service; the SDK version the code uses is not served here):
// how notifications of received pushes are shown.
package com.pushwoosh.notification;

public final class PushwooshNotificationSettings {

    private static volatile boolean multiNotificationMode;
    private static volatile VibrateType vibrateNotificationType = VibrateType.DEFAULT_MODE;

    private PushwooshNotificationSettings() {
    }

    public static void setMultiNotificationMode(boolean on) {
        multiNotificationMode = on;
    }

    public static void setVibrateNotificationType(VibrateType type) {
        vibrateNotificationType = type;
    }
}
