/*
 * Carries a button press as an event. The public constructor fixes the action to ClickButton,
 * while the protected one lets SMEventCancel and SMEventMedia reuse the button fields under their
 * own action. The message id and kind go up to SMEventAction.
 */
package com.melvarel.sdk;

import java.util.Hashtable;

/**
 * A button of a message was pressed; the button's id, label and data are sent with the message's.
 */
public class SMEventButtonClick extends SMEventAction {

    public String BtnID;
    public String BtnLabel;
    public Hashtable<String, String> BtnData;

    public SMEventButtonClick(String btnId, String btnLabel, String pushId, BaseMessage.LogicalType messageType,
                              Hashtable<String, String> data, Hashtable<String, String> btnData) {
        this(SMEventActionEnum.ClickButton, btnId, btnLabel, pushId, messageType, data, btnData);
    }

    /**
     * SMEventCancel and SMEventMedia both pass an empty label through here.
     */
    protected SMEventButtonClick(SMEventActionEnum action, String btnId, String btnLabel, String pushId,
                                 BaseMessage.LogicalType messageType, Hashtable<String, String> data,
                                 Hashtable<String, String> btnData) {
        super(action, pushId, messageType, data);
        this.BtnID = btnId;
        this.BtnLabel = btnLabel;
        this.BtnData = btnData;
    }
}
