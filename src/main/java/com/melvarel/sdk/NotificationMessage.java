/*
 * Models a push-notification message built from six payload keys: aps, pushType, btn, pushMedia,
 * mainAction and sm. These may arrive as WorkManager Data, as a Bundle or as a JSON string. The
 * Data and Bundle constructors splice the raw values into JSON object text and mark the result as
 * a push. init then fills the system-notification fields from aps, btn, pushMedia, mainAction and
 * pushType, and fills the message fields from sm. When sm.encrypt.token is present, it finally
 * decrypts the text fields or replaces them with placeholders. writeExternal writes smVersion
 * first, and readExternal uses that number to choose between older field layouts.
 */
package com.melvarel.sdk;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.Data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Type;
import java.util.Hashtable;

import org.json.JSONObject;

public class NotificationMessage extends InternalInAppMessage implements Externalizable {
    public static final long serialVersionUID = 1L;
    /**
     * Written as the first serialized object, so readers branch on it. A new field layout needs a
     * new version here and a matching branch in readExternal.
     */
    public double smVersion = 1.5;
    public String notificationTitle = "";
    public String notificationBody = "";
    public int badge = 0;
    public String sound = "";
    public String mediaUrl = "";
    public String mediaType = "";
    public boolean needsDecryption = false;
    public DisplayType displayType;
    public SMNotificationButton mainAction;
    public SMNotificationButton[] notificationButtons;

    /**
     * fromInteger returns null for any unlisted code, so a pushType of 2 leaves displayType null.
     */
    public enum DisplayType {
        Hidden(-1),
        NotificationOnly(0),
        ShowDialog(1);

        private final int id;

        DisplayType(int id) {
            this.id = id;
        }

        public int getValue() {
            return id;
        }

        public static DisplayType fromInteger(int value) {
            switch (value) {
                case -1:
                    return Hidden;
                case 0:
                    return NotificationOnly;
                case 1:
                    return ShowDialog;
                default:
                    return null;
            }
        }
    }

    /**
     * Externalizable deserialization needs this public no-argument constructor; readExternal then
     * fills the fields.
     */
    @SuppressWarnings("unused")
    public NotificationMessage() {
    }

    /**
     * Values are appended unquoted, so each must already be JSON text. A missing key appends the
     * text null; for example, an absent btn yields "btn" : null, which init then skips through
     * isNull.
     */
    public NotificationMessage(Data data) {
        StringBuilder builder = new StringBuilder();
        builder.append("{ \"aps\" : ");
        builder.append(data.getString("aps"));
        builder.append(", \"pushType\" : ");
        builder.append(data.getString("pushType"));
        builder.append(", \"btn\" : ");
        builder.append(data.getString("btn"));
        builder.append(", \"pushMedia\" : ");
        builder.append(data.getString("pushMedia"));
        builder.append(", \"mainAction\" : ");
        builder.append(data.getString("mainAction"));
        builder.append(", \"sm\" : ");
        builder.append(data.getString("sm"));
        builder.append(" }");

        init(builder.toString());
        // Set after init, because the JSON path itself does not set logicalType.
        this.logicalType = LogicalType.push;
    }

    public NotificationMessage(Bundle bundle) {
        StringBuilder builder = new StringBuilder();
        builder.append("{ \"aps\" : ");
        builder.append(bundle.getString("aps"));
        builder.append(", \"pushType\" : ");
        builder.append(bundle.getString("pushType"));
        builder.append(", \"btn\" : ");
        // bundle.get is used here, so a non-String value is appended through its toString.
        builder.append(bundle.get("btn"));
        builder.append(", \"pushMedia\" : ");
        builder.append(bundle.get("pushMedia"));
        builder.append(", \"mainAction\" : ");
        builder.append(bundle.get("mainAction"));
        builder.append(", \"sm\" : ");
        builder.append(bundle.getString("sm"));
        builder.append(" }");

        init(builder.toString());
        this.logicalType = LogicalType.push;
    }

    /**
     * Unlike the other constructors, this one leaves logicalType at its inherited value.
     */
    public NotificationMessage(String json) {
        init(json);
    }

    /**
     * Copies the six payload keys; an absent key becomes a null entry.
     */
    public static Bundle transformIntoBundle(Data data) {
        Bundle bundle = new Bundle();
        bundle.putString("aps", data.getString("aps"));
        bundle.putString("pushType", data.getString("pushType"));
        bundle.putString("pushMedia", data.getString("pushMedia"));
        bundle.putString("btn", data.getString("btn"));
        bundle.putString("mainAction", data.getString("mainAction"));
        bundle.putString("sm", data.getString("sm"));
        return bundle;
    }

    public static Data.Builder transformIntoDataBuilder(Bundle bundle) {
        Data.Builder builder = new Data.Builder();
        builder.putString("aps", bundle.getString("aps"));
        builder.putString("pushType", bundle.getString("pushType"));
        builder.putString("pushMedia", bundle.getString("pushMedia"));
        builder.putString("btn", bundle.getString("btn"));
        builder.putString("mainAction", bundle.getString("mainAction"));
        builder.putString("sm", bundle.getString("sm"));
        return builder;
    }

    /**
     * aps, aps.alert and sm are required. If any is missing, getJSONObject throws, the outer catch
     * logs the error, and the fields set so far are kept. The same Gson instance parses buttons,
     * map markers and data.
     */
    private void init(String json) {
        Gson gson = new Gson();
        try {
            JSONObject notification = new JSONObject(json);
            JSONObject aps = notification.getJSONObject("aps");
            JSONObject alert = aps.getJSONObject("alert");
            JSONObject sm = notification.getJSONObject("sm");

            if (!alert.isNull("title")) {
                notificationTitle = alert.getString("title");
            }

            if (!alert.isNull("body")) {
                notificationBody = alert.getString("body");
            }

            if (!aps.isNull("badge")) {
                badge = aps.getInt("badge");
            }

            if (!aps.isNull("sound")) {
                sound = aps.getString("sound");
            }

            if (!notification.isNull("btn")) {
                // btn may be a JSON array or a string holding one; toString yields the array text
                // in both cases before Gson parses it.
                String buttonsString = notification.get("btn").toString();
                if (!TextUtils.isEmpty(buttonsString)) {
                    notificationButtons = gson.fromJson(buttonsString, SMNotificationButton[].class);
                }
            }

            if (!notification.isNull("pushMedia")) {
                JSONObject pushMedia = notification.getJSONObject("pushMedia");

                // Both url and type are required once pushMedia is present. A missing one throws
                // and stops the rest of init.
                mediaUrl = pushMedia.getString("url");
                mediaType = pushMedia.getString("type");
            }

            if (!notification.isNull("mainAction")) {
                JSONObject action = notification.getJSONObject("mainAction");
                int type = action.getInt("action");

                // An action code of 0 means there is no main action, so mainAction stays null.
                if (type != 0) {
                    mainAction = new SMNotificationButton();
                    mainAction.id = this.id;
                    mainAction.action = type;
                    mainAction.value = action.getString("value");
                }
            }

            if (!notification.isNull("pushType")) {
                displayType = DisplayType.fromInteger((notification.getInt("pushType")));
            }

            if (!sm.isNull("id")) {
                this.id = sm.getString("id");
            }

            // The sm title wins. Otherwise a non-empty alert title is used. The next step copies
            // back the other way, so sm.title "Sale" with no alert title gives both fields "Sale".
            if (!sm.isNull("title")) {
                this.title = sm.getString("title");
            } else if (notificationTitle != null && !notificationTitle.equals("")) {
                this.title = notificationTitle;
            }

            // Fall back to the message title when the notification title is empty
            if (!this.title.equals("") && notificationTitle != null && notificationTitle.equals("")) {
                notificationTitle = this.title;
            }

            if (!sm.isNull("body")) {
                this.body = sm.getString("body");
                // Type 4 carries map markers in the body
                if (!sm.getString("body").isEmpty() && !sm.isNull("type") && sm.getInt("type") == 4) {
                    this.body = gson.fromJson(sm.getString("body"), SMMapMarker[].class);
                }
            } else if (notificationBody != null && !notificationBody.equals("")) {
                this.body = notificationBody;
            }

            if (!sm.isNull("type")) {
                this.type = SMMessageType.fromInteger(sm.getInt("type"));
            }

            // data is parsed as a flat Hashtable of strings; it is exchanged as JSON text from
            // either an object or a string.
            if (!sm.isNull("data")) {
                String dataString = sm.get("data").toString();
                if (!TextUtils.isEmpty(dataString)) {
                    Type type = new TypeToken<Hashtable<String, String>>() {
                    }.getType();
                    this.data = gson.fromJson(dataString, type);
                }
            }

            if (!sm.isNull("btn")) {
                String buttonsString = sm.get("btn").toString();
                if (!TextUtils.isEmpty(buttonsString)) {
                    this.buttons = gson.fromJson(buttonsString, SMNotificationButton[].class);
                }
            }

            // Decryption runs last, so it covers fields read from both aps and sm. The key comes
            // from SMManager and the per-message token comes from the payload.
            if (!sm.isNull("encrypt")) {
                JSONObject encrypt = sm.getJSONObject("encrypt");
                if (!encrypt.isNull("token")) {
                    if (SMManager.SECURITY_DECRYPTION_KEY != null && !SMManager.SECURITY_DECRYPTION_KEY.isEmpty()) {
                        try {
                            CryptographyHelper helper = new CryptographyHelper();
                            helper.aes256Init(SMManager.SECURITY_DECRYPTION_KEY, encrypt.getString("token"));

                            this.notificationTitle = helper.aes256Decrypt(this.notificationTitle);
                            this.notificationBody = helper.aes256Decrypt(this.notificationBody);

                            if (this.mainAction != null) {
                                this.mainAction.value = helper.aes256Decrypt(this.mainAction.value);
                            }
                            if (this.notificationButtons != null) {
                                for (SMNotificationButton button : this.notificationButtons) {
                                    button.label = helper.aes256Decrypt(button.label);
                                    button.value = helper.aes256Decrypt(button.value);
                                }
                            }

                            this.title = helper.aes256Decrypt(this.title);

                            // Only a String body is decrypted; a map-marker array from type 4 is
                            // left as parsed.
                            if (this.body instanceof String)
                                this.body = helper.aes256Decrypt(this.body.toString());

                            if (this.buttons != null) {
                                for (SMNotificationButton button : this.buttons) {
                                    button.label = helper.aes256Decrypt(button.label);
                                    button.value = helper.aes256Decrypt(button.value);
                                }
                            }

                        } catch (Exception e1) {
                            // Any failure during decryption falls back to placeholders. Fields
                            // already decrypted before the failure are overwritten too.
                            this.setFakeValue();
                        }
                    } else {
                        // A token without a configured key marks the message so callers can tell
                        // that the placeholders stand for unread content.
                        this.needsDecryption = true;
                        this.setFakeValue();
                    }
                }
            }
        } catch (Exception e2) {
            SMLog.e("SM_SDK", e2.getMessage(), e2);
        }
    }

    /**
     * Reads in the same order writeExternal writes. The version read here is local, while
     * smVersion keeps its default, so writing again always uses the current layout. For example,
     * version 1.4 reads a Boolean after data, then sound and badge, then a LogicalType that
     * replaces the Boolean-derived value. Any failure is logged, and later fields keep their
     * defaults.
     */
    @Override
    public void readExternal(ObjectInput input) {
        try {
            double version = (Double) input.readObject();
            this.notificationTitle = (String) input.readObject();
            this.notificationBody = (String) input.readObject();
            this.title = (String) input.readObject();
            this.body = input.readObject();
            this.id = (String) input.readObject();
            this.type = (SMMessageType) input.readObject();
            this.receptionDate = (Long) input.readObject();
            this.buttons = (SMNotificationButton[]) input.readObject();
            this.data = (Hashtable<String, String>) input.readObject();
            if (version < 1.5) {
                this.logicalType = ((Boolean) input.readObject()) ? LogicalType.inAppMessage : LogicalType.push;
            }
            this.sound = (String) input.readObject();
            this.badge = (Integer) input.readObject();
            if (version >= 1.4) {
                this.logicalType = (LogicalType) input.readObject();
            }
            if (version >= 1.5) {
                this.mediaUrl = (String) input.readObject();
                this.mediaType = (String) input.readObject();
                this.notificationButtons = (SMNotificationButton[]) input.readObject();
                this.mainAction = (SMNotificationButton) input.readObject();
                this.displayType = (DisplayType) input.readObject();
            }
        } catch (Exception e) {
            SMLog.e("SM_SDK", "NotificationMessage : error while deserializing", e);
        }
    }

    /**
     * Replaces titles, the notification body, and a String body with "(Encrypted)". It also
     * replaces button labels, and the values of sm buttons. A map-marker body and the main action
     * value are left unchanged.
     */
    public void setFakeValue() {
        this.notificationTitle = "(Encrypted)";
        this.notificationBody = "(Encrypted)";

        if (this.notificationButtons != null) {
            for (SMNotificationButton button :
                    this.notificationButtons) {
                button.label = "(Encrypted)";
            }
        }

        this.title = "(Encrypted)";

        if (this.body instanceof String)
            this.body = "(Encrypted)";

        if (this.buttons != null) {
            for (SMNotificationButton button : this.buttons) {
                button.label = "(Encrypted)";
                button.value = "(Encrypted)";
            }
        }
    }

    /**
     * This order must match the version 1.5 path of readExternal. Primitives are boxed by
     * writeObject, which is why readExternal casts to Double, Integer and the other wrapper types.
     */
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeObject(this.smVersion);
        output.writeObject(this.notificationTitle);
        output.writeObject(this.notificationBody);
        output.writeObject(this.title);
        output.writeObject(this.body);
        output.writeObject(this.id);
        output.writeObject(this.type);
        output.writeObject(this.receptionDate);
        output.writeObject(this.buttons);
        output.writeObject(this.data);
        output.writeObject(this.sound);
        output.writeObject(this.badge);
        output.writeObject(this.logicalType);
        output.writeObject(this.mediaUrl);
        output.writeObject(this.mediaType);
        output.writeObject(this.notificationButtons);
        output.writeObject(this.mainAction);
        output.writeObject(this.displayType);
    }
}
