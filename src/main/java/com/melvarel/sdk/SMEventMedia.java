package com.melvarel.sdk;

import android.util.Base64;

import java.util.Hashtable;

/**
 * The user's answer to a button: a text, a picture or both. A picture is uploaded first
 * (WebServiceManager.sendMedia, body "media"); the service answers with the JSON list of stored
 * medias, which the event then carries as "Medias".
 */
public class SMEventMedia extends SMEventButtonClick {

    /** The picture as Base64 text, or null when the answer is text only. */
    public String media;
    /** JSON list of the uploaded medias, set once the upload succeeded. */
    public String medias;
    public boolean mediaSent;
    public String text;

    public SMEventMedia(String btnId, String pushId, BaseMessage.LogicalType messageType,
                        Hashtable<String, String> data, Hashtable<String, String> btnData, String text) {
        super(SMEventActionEnum.MediaEvent, btnId, "", pushId, messageType, data, btnData);
        this.text = text;
        // Nothing to upload
        this.mediaSent = true;
    }

    public SMEventMedia(String btnId, String pushId, BaseMessage.LogicalType messageType,
                        Hashtable<String, String> data, Hashtable<String, String> btnData, byte[] picture, String text) {
        super(SMEventActionEnum.MediaEvent, btnId, "", pushId, messageType, data, btnData);
        this.text = text;
        this.media = picture == null ? null : Base64.encodeToString(picture, Base64.NO_WRAP);
        this.mediaSent = picture == null;
    }

    public SMEventMedia(String btnId, String pushId, BaseMessage.LogicalType messageType,
                        Hashtable<String, String> data, Hashtable<String, String> btnData, byte[] picture) {
        this(btnId, pushId, messageType, data, btnData, picture, null);
    }
}
