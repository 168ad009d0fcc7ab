package com.melvarel.sdk;

/**
 * A link of an in-app content; pressing it runs its action like a message button
 * (SMManager.executeLinkAction).
 */
public class SMLink extends SMNotificationButton {
}
