package com.melvarel.sdk;

import java.util.Hashtable;

/**
 * The answer screen of a button was left without sending anything.
 */
public class SMEventCancel extends SMEventButtonClick {

    public SMEventCancel(String btnId, String pushId, BaseMessage.LogicalType messageType,
                         Hashtable<String, String> data, Hashtable<String, String> btnData) {
        super(SMEventActionEnum.ClickButtonCancel, btnId, "", pushId, messageType, data, btnData);
    }
}
