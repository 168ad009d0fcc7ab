package com.melvarel.sdk;

import java.util.Hashtable;

/**
 * An event about a message: the message id is sent as "PushID" and its kind tells a push from an
 * in-app message or content.
 */
public class SMEventAction extends SMEvent {

    public String PushID;
    public BaseMessage.LogicalType MessageType;

    public SMEventAction(SMEventActionEnum action, String pushId, BaseMessage.LogicalType messageType, Hashtable<String, String> data) {
        super(action, data, null);
        this.PushID = pushId;
        this.MessageType = messageType == null ? BaseMessage.LogicalType.push : messageType;
    }
}
