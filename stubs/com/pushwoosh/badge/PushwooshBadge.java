// Stand-in for the Pushwoosh SDK's badge module (push service; not served here): the launcher
// icon's badge number. The stand-in keeps the number; it has no launcher to show it on.
package com.pushwoosh.badge;

public final class PushwooshBadge {

    private static int badgeNumber;

    private PushwooshBadge() {
    }

    public static synchronized void setBadgeNumber(int number) {
        badgeNumber = Math.max(number, 0);
    }

    public static synchronized int getBadgeNumber() {
        return badgeNumber;
    }
}
