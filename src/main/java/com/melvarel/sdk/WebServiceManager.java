/*
 * Builds and sends the SDK's REST calls. Every request passes through genericCall, which sends it
 * only when the device is online and the first SetInfo has been sent, except for that first
 * SetInfo itself. It then runs the call either on the calling thread or on an AsyncTask. sendEvent
 * turns an SMEvent into an ordered JSON map, adds it to the shared events cache and posts it. The
 * callbacks remove the event from the cache on success or mark it Failed so that retry can resend
 * it later. sendMedia uploads media first and then sends the matching event with the server's
 * reply attached.
 */
package com.melvarel.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonParser;

public class WebServiceManager {

    /**
     * Held exactly as given; genericCall passes its application context to the callers.
     */
    private final Context context;

    private ConnectivityManager connectivityManager;
    private StorageManager storageManager;
    /**
     * The three managers below are created lazily on first use, so code should read them through
     * their getters, never the fields.
     */
    private DeviceManager deviceManager;

    public WebServiceManager(Context context) {
        this.context = context;
    }

    public StorageManager getStorageManager() {
        if (storageManager == null) {
            storageManager = new StorageManager(context);
        }
        return storageManager;
    }

    public DeviceManager getDeviceManager() {
        if (deviceManager == null) {
            deviceManager = new DeviceManager(context);
        }
        return deviceManager;
    }

    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    public ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    public long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    public SMManager getSMManager() {
        return SMManager.getInstance();
    }

    public void getContent(SMCallback callback) {
        String method = "GET";
        String intent = "Get content";
        String endPointSuffix = "/IAC";
        String bodyContent = "";
        genericCall(endPointSuffix, method, bodyContent, intent, callback);
    }

    public void getSecurityKey(SMCallback callback) {
        String method = "GET";
        String intent = "Get security key";
        String endPointSuffix = "/Devices";
        String bodyContent = "";
        genericCall(endPointSuffix, method, bodyContent, intent, callback);
    }

    public void getMessagesAfterDate(SMCallback callback) {
        getMessagesAfterDate(0L, callback);
    }

    public void getMessagesAfterDate(long timestamp, SMCallback callback) {
        String method = "GET";
        String intent = "Get messages after date";
        String endPointSuffix = "/IAM";
        String bodyContent = "";
        // A timestamp of 0 adds no suffix, so the request goes to /IAM alone; for example 1500
        // gives the suffix "/date/1500".
        String get = timestamp == 0l ? "" : "/date/" + timestamp;
        genericCall(endPointSuffix, method, bodyContent, intent, callback, get);
    }

    public void getMessageById(String id, SMCallback callback) {
        String method = "GET";
        String intent = "Get message by id";
        String endPointSuffix = "/IAM";
        String bodyContent = "";
        String get = "/id/" + id;
        genericCall(endPointSuffix, method, bodyContent, intent, callback, get);
    }

    public  boolean genericCall(String endPoint, String method, Object body, String intent, SMCallback callback) {
        // The shorter overloads fill in defaults: an empty query suffix, runFirst false and
        // synchronous false.
        return genericCall(endPoint, method, body, intent, callback, "");
    }

    public  boolean genericCall(String endPoint, String method, Object body, String intent, SMCallback callback, String get) {
        return genericCall(endPoint, method, body, intent, callback, get, false, false);
    }

    public  boolean genericCall(String endPoint, String method, Object body, String intent, SMCallback callback, boolean runFirst, boolean synchronous) {
        return genericCall(endPoint, method, body, intent, callback, "", runFirst, synchronous);
    }

    /**
     * Returns true only when a request was dispatched; that says nothing about whether the server
     * accepted it. Returns false when offline or when the first SetInfo has not been sent yet.
     */
    public  boolean genericCall(String endPoint, String method, Object body, String intent, SMCallback callback, String get, boolean runFirst, boolean synchronous) {
        SMManager smManager = getSMManager();
        if (getDeviceManager().isConnected()) {
            // Call the web service (Register is the first call that always needs to be call)
            if (SMManager.firstSetInfoSent || (intent.equals("SetInfo") && runFirst)) {
                SMLog.d("SM_SDK", "Execute call: " + intent);
                if (synchronous) {
                    final WebServiceSyncCaller webServiceSyncCaller = getWebServiceSyncCaller(endPoint, callback);
                    // Registration, regions and triggers go out without a device-id suffix. Every
                    // other endpoint gets "/" plus the stored SMUniqueID, which is just "/" when
                    // no ID has been stored.
                    if (endPoint.equals("/Devices/Register") || endPoint.equals("/regions") || endPoint.equals("/triggers")) {
                        // On the synchronous path the request and its callback both run on the
                        // calling thread, so the callback has fired before genericCall returns.
                        webServiceSyncCaller.afterExecute(webServiceSyncCaller.executeCall(method, body, intent, get, "", context.getApplicationContext()));
                    } else {
                        webServiceSyncCaller.afterExecute(webServiceSyncCaller.executeCall(method, body, intent, get, "/" + getStorageManager().read("SMUniqueID"), context.getApplicationContext()));
                    }
                } else {
                    // A fresh caller for each request, because an AsyncTask can only be executed
                    // once.
                    final WebServiceCaller webServiceCaller = getWebServiceCaller(endPoint, callback);
                    if (endPoint.equals("/Devices/Register") || endPoint.equals("/regions") || endPoint.equals("/triggers")) {
                        webServiceCaller.execute(method, body, intent, get, "", context.getApplicationContext());
                    } else {
                        webServiceCaller.execute(method, body, intent, get, "/" + getStorageManager().read("SMUniqueID"), context.getApplicationContext());
                    }
                }
                return true;
            } else {
                SMLog.d("SM_SDK", "1st SetInfo not done yet. Call not executed: " + intent);
            }
        } else {
            // Only the offline case sets this flag; a call held back for SetInfo leaves it
            // unchanged.
            smManager.noConnectivity = true;
        }
        return false;
    }

    public void retry() {
        // Runs only once the device is online and the first SetInfo has been sent, the same gate
        // genericCall applies.
        boolean connected = getDeviceManager().isConnected();
        if (connected && SMManager.firstSetInfoSent) {
            final CacheManager cacheManager = getSMManager().getCacheManager();
            // Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks can remove entries
            // during the loop without breaking it.
            CopyOnWriteArrayList<SMEvent> list = cacheManager.getEventsCache();

            SMLog.d("SM_SDK", "Retry sending stored events");

            for (SMEvent event : list) {
                if (event.getStatus() != SMEvent.Status.Failed)
                    continue;

                // The count is raised before resending, so it goes out in the TryCount field of
                // this attempt.
                event.tryCount++;

                if (event.getAction() == SMEventActionEnum.MediaEvent) {
                    SMEventMedia media = (SMEventMedia) event;
                    // A media event whose upload never succeeded goes back through sendMedia; once
                    // the upload has succeeded, only the event itself is resent.
                    if (!media.mediaSent) {
                        sendMedia(media, true);
                        continue;
                    }
                }
                sendEvent(event, true, false);
            }
            // Saves the cache once after the loop, capturing the new try counts and any status
            // changes made so far.
            cacheManager.saveEventsCache();
        }
    }

    public void sendEvent(SMEvent event) {
        sendEvent(event, false, false);
    }

    public void sendEvent(final SMEvent event, final boolean isRetry, boolean synchronous) {

        // Events are dropped, with only a log line, until SMManager reports a correct start.
        if (!getSMManager().correctlyStarted) {
            SMLog.d("SM_SDK", context.getString(R.string.sm_error_bad_configuration));
            return;
        }

        final SMEventActionEnum action = event.getAction();
        final LinkedHashMap<String, Object> data = new LinkedHashMap<String, Object>();
        StorageManager storageManager = getStorageManager();
        DeviceManager deviceManager = getDeviceManager();
        // True only for the first SetInfo. It keeps that event out of the cache and is passed as
        // runFirst so the call can get past genericCall's gate.
        boolean isSetInfo = false;
        String endpoint = "/Events";

        // Puts all the sub-classes properties in a dictionary
        Hashtable<String, String> sdata = event.Data;
        // The event's free-form Data table goes under "Data" only when present.
        if (sdata != null) {
            data.put("Data", sdata);
        }

        switch (action) {
            case SetInfo:
                isSetInfo = ((SMEventSetInfo) event).first;
                endpoint = "/Devices/Register";
                data.put("PlatformName", "Android");
                data.put("DeviceToken", SMManager.googleToken == null ? "" : SMManager.googleToken);
                data.put("Identity", Build.MODEL);
                data.put("SystemVersion", Build.VERSION.RELEASE);
                data.put("DeviceType", Build.MANUFACTURER + " " + Build.MODEL);
                data.put("Country", deviceManager.getLocal());
                data.put("SDKVersion", "3.3.0");
                data.put("TimeZone", getTimeZone().getDisplayName(Locale.ENGLISH));
                // The opt-out flags invert the stored setting: "true" sends "0", and anything
                // else, including a missing key, sends "1".
                data.put("OptOut", storageManager.read("NotificationEnabled").equals("true") ? "0" : "1");
                data.put("IAMOptOut", storageManager.read("InAppMessageEnabled").equals("true") ? "0" : "1");
                data.put("IACOptOut", SMManager.inAppContentActivated ? "0" : "1");
                data.put("GeofencingOptOut", getSMManager().isGeolocationEnabled() ? "0" : "1");
                // This field is not inverted: a stored "true" sends "1".
                data.put("LocationPermission", storageManager.read("SMLocationPermission").equals("true") ? "1" : "0");
                data.put("ExternalId", storageManager.read("SMExternalId"));
                data.put("Guid", deviceManager.getGuid());
                break;
            case UserRegistration:
            case UserUnregistration:
            case UserLogin:
            case UserLogout:
                data.put("Email", ((SMEventUser) event).Email);
                break;
            case ClickButton:
            case MediaEvent:
            case ClickButtonCancel:
                // Both button and media events continue past this block into the cast at 440, so a
                // media event must also be an SMEventButtonClick.
                if (action == SMEventActionEnum.ClickButton) {
                    data.put("BtnLabel", ((SMEventButtonClick) event).BtnLabel);
                } else if (action == SMEventActionEnum.MediaEvent) {
                    final SMEventMedia medialEvent = (SMEventMedia) event;
                    if (!TextUtils.isEmpty(medialEvent.medias)) {
                        try {
                            // The stored JSON text is parsed into an array so Gson writes it as a
                            // JSON array instead of a quoted string. If parsing fails, "Medias" is
                            // left out but "MediaText" is still sent.
                            data.put("Medias", new JsonParser().parse(medialEvent.medias).getAsJsonArray());
                        } catch (Exception e) {
                            SMLog.e("SM_SDK", context.getString(R.string.sm_error_reading_JSON), e);
                        }
                    }
                    data.put("MediaText", medialEvent.text);
                }
                final SMEventButtonClick buttonClickEvent = (SMEventButtonClick) event;
                Hashtable<String, String> buttonData = buttonClickEvent.BtnData;
                if (buttonData != null) {
                    data.put("BtnData", buttonData);
                }
                data.put("BtnID", buttonClickEvent.BtnID);
                // Button and media events also carry the push information
            case PushOpened:
            case PushReceived:
                // Reached directly for push events and by fall-through from button and media
                // events, so all of these must be SMEventAction instances.
                final SMEventAction actionEvent = (SMEventAction) event;
                data.put("PushID", actionEvent.PushID);
                switch (actionEvent.MessageType) {
                    case inAppMessage:
                        data.put("IsIAM", true);
                        break;
                    case inAppContent:
                        data.put("IsIAC", true);
                        if (action.equals(SMEventActionEnum.PushOpened)) {
                            SMInAppContent.DisplayMode displayMode = ((SMEventPushOpened) actionEvent).displayMode;
                            if (displayMode != null) {
                                // Sent as the enum's ordinal, so reordering DisplayMode changes
                                // the value the server receives.
                                data.put("DisplayMode", displayMode.ordinal());
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case RegionOnEnter:
            case RegionOnLeave:
            case RegionIntersectionEnter:
            case RegionIntersectionExit:
                // An intersection exit sends TimeSpent and Intersection, an intersection entry
                // sends only Intersection, and plain region entries or exits send RegionId.
                if (action.equals(SMEventActionEnum.RegionIntersectionExit)) {
                    data.put("TimeSpent", ((SMEventRegionIntersectionExit) event).timeSpent);
                    data.put("Intersection", ((SMEventRegionTransition) event).regionId);
                    break;
                } else if (!action.equals(SMEventActionEnum.RegionIntersectionEnter)) {
                    data.put("RegionId", ((SMEventRegionTransition) event).regionId);
                    break;
                } else {
                    data.put("Intersection", ((SMEventRegionTransition) event).regionId);
                    break;
                }
            case TriggerExecutionRequest:
                SMEventTriggerExecution triggerExecutionEvent = (SMEventTriggerExecution) event;
                data.put("InitiatorType", triggerExecutionEvent.event);
                data.put("SourceRegionId", triggerExecutionEvent.regionId);
                data.put("TriggerId", triggerExecutionEvent.triggerId);
                break;
            case InAppOptOut:
                data.put("InAppOptOut", storageManager.read("InAppMessageEnabled").equals("true") ? "0" : "1");
                break;
            default:
                break;
        }

        // The fields from here on are added for every action and come after the action-specific
        // ones, since the LinkedHashMap keeps insertion order.
        data.put("Action", action.toString());
        data.put("DeviceID", storageManager.read("SMUniqueID"));

        // Time is when the event was created; LastTry is the moment of this attempt.
        data.put("Time", event.Time);
        data.put("LastTry", getCurrentTimeInMillis());
        data.put("TryCount", event.tryCount);

        // Add to the events cache
        if (!isRetry && !isSetInfo)
            getSMManager().getCacheManager().addToEventsCache(event);

        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        // The JSON text is passed on as the request body; genericCall does not serialize it again.
        String json = builder.create().toJson(data);
        SMLog.d("SM_SDK", "Sending event " + action.toString() + " with data : " + json);

        // Performs the web service call
        if (!genericCall(endpoint, "POST", json, action.toString(), new SMCallback() {
            // Marking the event Failed is what makes retry pick it up later. Exceptions from the
            // user's callback are caught so they cannot escape the SDK.
            public void onError(int code, Exception e) {
                event.setStatus(SMEvent.Status.Failed);

                // Tells the user that the send has failed
                if (event.Callback != null) {
                    try {
                        event.Callback.onError(code, e);
                    } catch (Exception ee) {
                        SMLog.e("SM_SDK", "Error while executing calback", ee);
                    }
                }
            }

            // Success removes the event from the cache before notifying the user's callback, so it
            // will not be resent.
            public void onSuccess(String data) {
                // Clean the event
                getSMManager().getCacheManager().removeFromEventsCache(event);

                // Tells the user that the call has succeeded
                if (event.Callback != null) {
                    try {
                        event.Callback.onSuccess(data);
                    } catch (Exception ee) {
                        SMLog.e("SM_SDK", "Error while executing calback", ee);
                    }
                }
            }
        }, isSetInfo, synchronous))
            event.setStatus(SMEvent.Status.Failed);
    }

    public void sendMedia(SMEventMedia event) {
        sendMedia(event, false);
    }

    /**
     * Adds the media event to the cache unless this is a retry, and marks it Failed if the upload
     * cannot be dispatched.
     */
    public void sendMedia(final SMEventMedia event, final boolean isRetry) {
        // Add to the events cache
        final CacheManager cacheManager = getSMManager().getCacheManager();
        if (!isRetry)
            cacheManager.addToEventsCache(event);

        // Performs the web service call
        if (!genericCall("/Medias", "POST", event.media, "medias", new SMCallback() {
            // Upload errors are only logged, and the user's callback is not called.
            public void onError(int code, Exception e) {
                event.setStatus(SMEvent.Status.Failed);
                SMLog.e("SM_SDK", e.getMessage(), e);
            }

            // The server's reply becomes the event's medias text, which sendEvent later parses
            // into the "Medias" array. Because sendEvent runs with isRetry false, it adds the
            // event to the cache again for the event post.
            public void onSuccess(String medias) {
                cacheManager.removeFromEventsCache(event);

                event.medias = medias;
                event.mediaSent = true;

                sendEvent(event);
            }
        }))
            event.setStatus(SMEvent.Status.Failed);
    }

    public  WebServiceCaller getWebServiceCaller(final String endPoint, final SMCallback callback) {
        // A new caller for each request, since each one can run only once.
        return new WebServiceCaller(endPoint, callback);
    }

    public  WebServiceSyncCaller getWebServiceSyncCaller(final String endPoint, final SMCallback callback) {
        return new WebServiceSyncCaller(endPoint, callback);
    }
}
