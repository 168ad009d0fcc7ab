// Stand-in for the Pushwoosh SDK (push service; the SDK version the code uses is not served here).
// It keeps the tags and the user id it is sent, and names this device by a hardware id made once per run.
package com.pushwoosh;

import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;

import org.json.JSONObject;

import java.util.UUID;

public class Pushwoosh {

    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private final String hwid = UUID.randomUUID().toString();
    private final TagsBundle.Builder tags = new TagsBundle.Builder();
    private String userId;

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public String getHwid() {
        return hwid;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized String getUserId() {
        return userId == null ? hwid : userId;
    }

    /** Registers this device for pushes; the answer carries the device's token. */
    public void registerForPushNotificationsWithoutPermission(Callback<String, PushwooshException> callback) {
        if (callback != null) {
            callback.process(Result.fromData(hwid));
        }
    }

    public void sendTags(TagsBundle tagsBundle, Callback<Void, PushwooshException> callback) {
        synchronized (this) {
            tags.putAll(tagsBundle.toJson());
        }
        if (callback != null) {
            callback.process(Result.fromData(null));
        }
    }

    /** The tags sent so far, the later value of a tag replacing the earlier one. */
    public void getTags(Callback<TagsBundle, PushwooshException> callback) {
        JSONObject current;
        synchronized (this) {
            current = tags.build().toJson();
        }
        callback.process(Result.fromData(new TagsBundle.Builder().putAll(current).build()));
    }
}
