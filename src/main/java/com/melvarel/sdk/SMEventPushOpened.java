package com.melvarel.sdk;

import java.util.Hashtable;

/**
 * A message was opened; for an in-app content its display mode is sent too.
 */
public class SMEventPushOpened extends SMEventAction {

    public SMInAppContent.DisplayMode displayMode;

    public SMEventPushOpened(String pushId, BaseMessage.LogicalType messageType, Hashtable<String, String> data) {
        super(SMEventActionEnum.PushOpened, pushId, messageType, data);
    }

    /** An in-app content was shown. */
    public SMEventPushOpened(String pushId, Hashtable<String, String> data, SMInAppContent.DisplayMode displayMode) {
        super(SMEventActionEnum.PushOpened, pushId, BaseMessage.LogicalType.inAppContent, data);
        this.displayMode = displayMode;
    }
}
