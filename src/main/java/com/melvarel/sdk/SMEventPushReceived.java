package com.melvarel.sdk;

import java.util.Hashtable;

/**
 * A message (push or in-app) has reached the device.
 */
public class SMEventPushReceived extends SMEventAction {

    public SMEventPushReceived(String pushId, BaseMessage.LogicalType messageType, Hashtable<String, String> data) {
        super(SMEventActionEnum.PushReceived, pushId, messageType, data);
    }
}
