package com.melvarel.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.plotprojects.retail.android.Plot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * A singleton class used as an interface between the developer and the SDK. It
 * can be used to start the SDK or enable/disable In-App Messaging or Geolocation.
 * You can access the instance using the {@link #getInstance()} getInstance
 * method. It must be initialized through a {@link #start(SMSettings, Application)} start
 * method before using functionnalities.
 */
public class SMManager {
    public static final String TAG = "SM_SDK";

    /**
     * Created eagerly. The static fields below are shared by the whole process and are changed by
     * start and reload.
     */
    private static final SMManager INSTANCE = new SMManager();

    public static final String END_POINT_DEVICE_REGISTER = "/Devices/Register";
    public static final String END_POINT_DEVICES = "/Devices";
    public static final String END_POINT_EVENT = "/Events";
    public static final String END_POINT_MESSAGE = "/IAM";
    public static final String END_POINT_CONTENT = "/IAC";
    public static final String END_POINT_MEDIA = "/Medias";
    public static final String END_POINT_REGION = "/regions";
    public static final String END_POINT_TRIGGERS = "/triggers";

    public static final String VERSION_LIB = "3.3.0";
    public static final String PLATFORM_API_VERSION = "1.7";

    @Deprecated
    public static final String BROADCAST_EVENT_BUTTON_CLICKED = "SMEventButtonClicked";
    @Deprecated
    public static final String BROADCAST_EVENT_WILL_DISPLAY_NOTIFICATION = "SMEventWillDisplayNotification";
    @Deprecated
    public static final String BROADCAST_EVENT_WILL_DISMISS_NOTIFICATION = "SMEventWillDismissNotification";
    @Deprecated
    public static final String BROADCAST_EVENT_RECEIVED_GCM_TOKEN = "SMReceivedGCMToken";
    @Deprecated
    public static final String BROADCAST_EVENT_RECEIVED_REMOTE_NOTIFICATION = "SMReceivedRemoteNotification";
    @Deprecated
    public static final String BROADCAST_EVENT_RECEIVED_IN_APP_MESSAGE = "SMReceivedInAppMessage";
    @Deprecated
    public static final String BROADCAST_EVENT_RECEIVED_IN_APP_CONTENTS = "SMReceivedInAppContent";
    @Deprecated
    public static final String BROADCAST_DATA_GCM_TOKEN = "SMDataGCMToken";
    @Deprecated
    public static final String BROADCAST_DATA_BUTTON = "SMDataButton";
    @Deprecated
    public static final String BROADCAST_DATA_IN_APP_MESSAGES = "SMDataInAppMessages";
    @Deprecated
    public static final String BROADCAST_DATA_IN_APP_CONTENTS = "SMDataInAppContents";

    public final String SDK_VERSION = "SMSDKVersion";
    public final String SYSTEM_VERSION = "SMSystemVersion";
    public final String FIRST_LAUNCH = "FirstLaunch";
    public final String TIME_ZONE = "SMTimeZone";
    public final String COUNTRY = "SMCountry";
    public final String STATUS_SENT = "sent";
    public final String FIRST_SET_INFO_STATUS = "SMFirstSetInfoStatus";

    public static final String PROPERTY_UNIQUE_ID = "SMUniqueID";
    public static final String PROPERTY_REG_ID = "RegistrationID";
    public static final String PROPERTY_EXTERNAL_ID = "SMExternalId";
    public static final String PROPERTY_IN_APP_MESSAGE_ENABLED = "InAppMessageEnabled";
    public static final String PROPERTY_IN_APP_MESSAGE_REFRESH_TYPE = "InAppMessageRefreshType";
    public static final String PROPERTY_NOTIFICATION_ENABLED = "NotificationEnabled";
    public static final String PROPERTY_LOCATION_ENABLED = "SMLocationEnabled";
    public static final String PROPERTY_LOCATION_PERMISSION = "SMLocationPermission";
    public static final String PROPERTY_REMOTE_MESSAGE_DISPLAY_TYPE = "SMAutomaticDisplay";
    public static final String PROPERTY_TOKEN_SENT = "SMTokenSent";

    public static String GOOGLE_APPLICATION_ID = "";
    public static String SECURITY_PRIVATE_KEY = "";
    public static String SECURITY_PUBLIC_KEY = "";
    public static String SECURITY_DECRYPTION_KEY = "";
    public static String WEB_SERVICE_URL = "";
    public static String userAgent;
    public static SMClearCache CACHE_ITEM_LIFE_SPAN = SMClearCache.Auto;
    public static SMInAppRefreshType IN_APP_MESSAGES_REFRESH_TYPE = SMInAppRefreshType.None;
    public static SMInAppRefreshType IN_APP_CONTENT_REFRESH_TYPE = SMInAppRefreshType.None;
    public static SMRemoteMessageDisplayType REMOTE_MESSAGE_DISPLAY_TYPE = SMRemoteMessageDisplayType.Automatic;

    /**
     * Filled from storage in start, and set again in afterFirstSetInfo.
     */
    public static boolean firstSetInfoSent = false;
    public static boolean inAppContentActivated = false;
    public static boolean inAppMessagesActivated = false;
    public static boolean geolocationActivated = false;
    public static boolean plotApiStarted = false;
    public static boolean loadCacheAsynchronously = false;
    public static boolean doNotFetchTheToken = false;
    public static boolean doNotListenToThePush = false;

    public static int securityProviderUpdateErrorCode = 0;

    public static String googleToken = "";
    public static boolean newTokenAlreadyReceived = false;

    @Deprecated
    public static long MIN_TIME_BW_UPDATES = 1000 * 15; // in milliseconds

    @Deprecated
    public static float MIN_DISTANCE_CHANGE_FOR_UPDATES = 5; // in meters

    @Deprecated
    public static boolean IS_LOCATIONTRACKER_ACTIF = false;

    @Deprecated
    public static boolean DISPLAY_ERROR_MESSAGE = false;

    public static boolean DEBUG = false;

    public static Class NOTIFICATION_ACTIVITY = SMNotificationActivity.class;
    public static Class MAIN_ACTIVITY = null;

    private StorageManager storageManager;
    private CacheManager cacheManager;
    private InAppContentManager inAppContentManager;
    private WebServiceManager webServiceManager;
    private NotificationManager notificationManager;

    public SMNotificationCallback notificationCallback;
    public boolean correctlyStarted;
    public Application application;
    public boolean justStarted = true;
    public boolean noConnectivity = false;
    public boolean geofencingStarted = false;
    public int notificationColorIconResource;
    public int notificationLargeIconResource;
    public int notificationSmallIconResource = R.drawable.ic_stat_name;
    public int soundResource;
    public SMObserverManager observerManager = new SMObserverManager();

    public static SMManager getInstance() {
        return INSTANCE;
    }

    /**
     * This runs only when the first SetInfo succeeds. If the response has no readable "Id",
     * nothing is stored and the first SetInfo is sent again on the next start.
     */
    public void afterFirstSetInfo(String deviceInfosJson) {
        StorageManager storage = getStorageManager();
        String uniqueId = getDeviceIdFromJson(deviceInfosJson);

        if (!uniqueId.equals("")) {
            firstSetInfoSent = true;
            // The unique id and the sent status are written before the retry and the fetches that
            // follow.
            storage.write(PROPERTY_UNIQUE_ID, uniqueId);
            storage.write(FIRST_SET_INFO_STATUS, STATUS_SENT);
            getWebServiceManager().retry();
            getInAppContentManager().fetchNewContent(application);
            getInAppMessageManager().fetchNewMessages(application);

            if (geolocationActivated && plotApiStarted) {
                // The device id is passed to the geolocation library only when geolocation was
                // configured and its API was started.
                try {
                    // perform the call to Plot if the SDK detects its presence in the class path
                    Class.forName("com.plotprojects.retail.android.Plot");
                    Plot.setStringSegmentationProperty("MelvarelId", uniqueId);
                } catch (ClassNotFoundException exception) {
                    SMLog.d(TAG, "WARNING: The SDK tried use geolocation but it cannot find the necessary API. Are you missing a dependency to plot-android from PlotProjects? (cf. document 'Using the SDK')");
                } catch (Exception e) {
                    SMLog.e(TAG, "WARNING: an error occured when using the PlotProjects API.", e);
                }
            }
        }
    }

    /**
     * Indicates whether or not the in-app messages are enabled.
     *
     * @return A boolean. True if In-App Messaging is enabled, otherwise false.
     */
    public boolean areInAppMessagesEnabled() {
        boolean result = false;

        try {
            // Only the exact stored value "true" counts as enabled. Any other value, or an error,
            // gives false.
            result = getStorageManager().read(PROPERTY_IN_APP_MESSAGE_ENABLED).equals("true") ? true : false;
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_getting_iam_status), e);
        }

        return result;
    }

    /**
     * Indicates whether or not the notifications are enabled.
     *
     * @return A boolean. True if notifications are enabled, otherwise false.
     */
    public boolean areNotificationEnabled() {
        boolean result = false;
        try {
            result = getStorageManager().read(PROPERTY_NOTIFICATION_ENABLED).equals("true") ? true : false;
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_getting_notification_status), e);
        }

        return result;
    }

    public void checkAndDisplayMessage(Intent intent, Context context) {
        // Only intents that carry a non-empty NotificationId are handled. Other intents are left
        // untouched, extras included.
        String messageId = intent.getStringExtra("NotificationId");

        // check if there is a message id, if there is none, the push was not sent by Melvarel so skip it
        if (messageId != null && !messageId.equals("")) {
            // skip if the activity was launched from the recent apps history
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
                    == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                // An activity relaunched from the recent apps list gets its original intent again.
                // Returning here avoids replaying the display or the events.
                return;
            }

            // cancel notification from tray
            NotificationManager notificationManager = getNotificationManager();
            // This cancels only a notification posted with this tag and id 0.
            notificationManager.cancel(messageId, 0);

            // After handling, the extras are removed from the intent. The same intent delivered
            // again then carries no NotificationId and is skipped.
            Bundle bundle = intent.getExtras();
            try {
                if (bundle != null) {
                    NotificationMessage message = new NotificationMessage(bundle);

                    // check if there is a custom buttonId => meaning a rich button has been pressed
                    String buttonId = bundle.getString("buttonId", "");

                    // if the message must be displayed and no button was pressed, display it
                    if (bundle.getBoolean("DisplayMessage") && buttonId.equals("")) {
                        // The context must be an Activity when a message is displayed. Otherwise
                        // the cast throws and the catch below logs it.
                        NotificationMessageDisplayer displayer = getNotificationMessageDisplayer((Activity) context);
                        displayer.displayMessage(message);
                    }
                    // otherwise just report that the push was opened
                    else {
                        // The push-opened event is sent only when the message is not displayed
                        // here, so a displayed message does not report it through this method.
                        getWebServiceManager().sendEvent(
                                new SMEventPushOpened(message.id, message.logicalType, message.data));
                    }

                    // check for actions or for button presses
                    if (!buttonId.equals("")
                            && message.notificationButtons != null) {
                        // extract the right button
                        SMNotificationButton[] actions = message.notificationButtons;
                        // If no button matches buttonId, nothing else runs. The main action is not
                        // used as a fallback.
                        for (SMNotificationButton button : actions) {
                            if (button.id.equals(buttonId)) {
                                // it's a keyboard action
                                if (button.action == 13) {
                                    // Action 13 only reports the click. No button action is
                                    // executed for it.
                                    SMEventButtonClick buttonClickedEvent = new SMEventButtonClick(
                                            buttonId, button.label, message.id,
                                            BaseMessage.LogicalType.push,
                                            message.data, button.data);

                                    getWebServiceManager().sendEvent(buttonClickedEvent);
                                    break;
                                }

                                // execute the right action
                                getButtonFactory(context).onButtonClick(button, message);
                                break;
                            }
                        }
                    } else if (message.mainAction != null && message.mainAction.action != 13) {
                        // The main action runs only when no button id was given, or when the
                        // message has no buttons.
                        getButtonFactory(context).onButtonClick(message.mainAction, message);
                    }
                    // it's a main keyboard action: only send the click event
                    else if (message.mainAction != null) {
                        // A main action of type 13 reports a click with an empty button id and
                        // label, and no button data.
                        SMEventButtonClick buttonClickedEvent = new SMEventButtonClick(
                                "", "", message.id,
                                BaseMessage.LogicalType.push,
                                message.data, null);

                        getWebServiceManager().sendEvent(buttonClickedEvent);
                    }
                }

                // the event and message has been treated, clear the intent
                intent.replaceExtras((Bundle) null);
            } catch (Exception e) {
                SMLog.e(SMManager.TAG, "An error occurred while trying to display a message", e);
            }
        }
    }

    /**
     * Check if the infos of the parameter differs from the one stored in the preferences
     *
     * @param receivedInfos Map of the values of parameters
     * @return A Map of the values of parameters which differ from the one stored
     */
    public HashMap<String, String> checkStoredInfos(HashMap<String, String> receivedInfos) {
        // The result contains only the entries whose received value differs from the stored one. A
        // null received value throws.
        HashMap<String, String> modifiedInfos = new HashMap<>();
        StorageManager preferences = getStorageManager();

        for (Map.Entry<String, String> newInfo : receivedInfos.entrySet()) {
            String informationToCheck = preferences.read(newInfo.getKey());

            // The comparison is done on the received value, so a stored value that is null simply
            // counts as changed.
            if (!newInfo.getValue().equals(informationToCheck)) {
                modifiedInfos.put(newInfo.getKey(), newInfo.getValue());
            }
        }

        return modifiedInfos;
    }

    /**
     * Stop the localization geolocation and broadcast an event to the SDK to notify the tracking.
     */
    public void disableGeolocation() {
        if (geolocationActivated && plotApiStarted) {
            // The Class.forName check turns a missing geolocation library into a
            // ClassNotFoundException, which is caught. A direct call to the absent class would
            // raise an Error, which the catch clauses here do not handle.
            try {
                // perform the call to Plot if the SDK detects its presence in the class path
                Class.forName("com.plotprojects.retail.android.Plot");

                // The state is stored as "0" or "1", and a SetInfo is sent only when the state
                // actually changes.
                if (Plot.isEnabled()) {
                    Plot.disable();

                    SMLog.i(TAG, "Geolocation disabled");

                    getStorageManager().write(PROPERTY_LOCATION_ENABLED, "0");

                    SMEventSetInfo setInfoEvent = new SMEventSetInfo();
                    getWebServiceManager().sendEvent(setInfoEvent);
                }
            } catch (ClassNotFoundException exception) {
                SMLog.d(TAG, "WARNING: The SDK tried use geolocation but it cannot find the necessary API. Are you missing a dependency to plot-android from PlotProjects? (cf. document 'Using the SDK')");
            } catch (Exception e) {
                SMLog.e(TAG, "WARNING: an error occured when using the PlotProjects API.", e);
            }
        } else {
            SMLog.d(TAG, "WARNING: You cannot disable geolocation if it wasn't activated on SMSettings when starting the SDK");
        }
    }

    /**
     * Disable In-App messages and broadcast an event to the SDK to notify the tracking.
     */
    public void disableInAppMessages() {
        // Unlike enableInAppMessages, this does not require a correct start.
        try {
            // retrieve stored In-App messages status
            StorageManager storage = getStorageManager();
            WebServiceManager webService = getWebServiceManager();
            String isEnabled = storage.read(PROPERTY_IN_APP_MESSAGE_ENABLED);

            if (isEnabled.equals("true")) {
                // disable In-App messages
                SMLog.i(TAG, "Disabling In-App messages...");
                storage.write(PROPERTY_IN_APP_MESSAGE_ENABLED, "false");
                // The refresh type is reset to None both in storage and in memory, so a later
                // start does not bring it back.
                storage.write(PROPERTY_IN_APP_MESSAGE_REFRESH_TYPE, "None");
                inAppMessagesActivated = false;
                IN_APP_MESSAGES_REFRESH_TYPE = SMInAppRefreshType.None;

                // send the opt-out event to the SDK and update the user status on it
                SMEventInAppOptOut iamEvent = new SMEventInAppOptOut();
                webService.sendEvent(iamEvent);

                SMEventSetInfo setInfoEvent = new SMEventSetInfo();
                webService.sendEvent(setInfoEvent);
            } else {
                // already disabled
                SMLog.i(TAG, "In-App messages already disabled.");
            }
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_disabling_iam), e);
        }
    }

    /**
     * An event is sent only when the stored state changes from "true". This also works before a
     * correct start.
     */
    public void disableNotifications() {
        try {
            // retrieve stored notifications status
            String isEnabled = getStorageManager().read(PROPERTY_NOTIFICATION_ENABLED);

            if (isEnabled.equals("true")) {
                // disable notifications
                SMLog.i(TAG, "Disabling notifications...");
                getStorageManager().write(PROPERTY_NOTIFICATION_ENABLED, "false");

                // send message to the SDK and update the user status on it
                SMEventSetInfo setInfoEvent = new SMEventSetInfo();
                getWebServiceManager().sendEvent(setInfoEvent);
            } else {
                // already disabled
                SMLog.i(TAG, "Notifications already disabled.");
            }
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_disabling_notifications), e);
        }
    }

    /**
     * Display the last notification received to the current visible activity.
     *
     * @param activity An Activity object corresponding to the current visible activity.
     */
    public void displayLastReceivedRemotePushNotification(Activity activity) {
        try {
            // get and display last message from cache
            NotificationMessage message = getCacheManager().getLatestNotification();
            if (message != null) {
                getNotificationMessageDisplayer(activity).displayMessage(message);
            }
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_display_message), e);
        }
    }

    /**
     * Display a message using its mobile push id. To get the id, you must use
     * Melvarel Marketing Suite.
     *
     * @param messageId A string corresponding to a valid mobile push id.
     * @param activity  An Activity object corresponding to the current visible
     *                  activity.
     */
    public void displayMessage(String messageId, Activity activity) {
        try {
            getInAppMessageManager().displayMessageById(messageId, activity);
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_display_message), e);
        }
    }

    /**
     * Display a push notification and send an event to the SDK if a button
     * action is performed.
     *
     * @param context A Context object
     * @param intent  The Intent used to open the activity
     */
    public void displayNotification(Context context, Intent intent) {
        try {
            PushManager push = getPushManager();
            push.treatPush(intent, context);
        } catch (Exception e) {
            SMLog.e(TAG, "An error occured while treating the push.", e);
        }
    }

    /**
     * Launch the geolocation and broadcast an event to the SDK to notify the tracking.
     *
     * The localization is handled by the SDK Plot for Android.
     * You'll need to add their SDK in order to use geolocation.
     */
    public void enableGeolocation() {
        // Geolocation can be switched only when it was configured at start and its API was
        // started. In any other case only a log line is written.
        if (geolocationActivated && plotApiStarted) {
            try {
                // perform the call to Plot if the SDK detects its presence in the class path
                Class.forName("com.plotprojects.retail.android.Plot");

                // avoid any useless and dangerous calls
                if (!Plot.isEnabled()) {
                    Plot.enable();

                    SMLog.i(TAG, "Geolocation enabled");

                    getStorageManager().write(PROPERTY_LOCATION_ENABLED, "1");

                    SMEventSetInfo setInfoEvent = new SMEventSetInfo();
                    getWebServiceManager().sendEvent(setInfoEvent);
                }
            } catch (ClassNotFoundException exception) {
                SMLog.d(TAG, "WARNING: The SDK tried use geolocation but it cannot find the necessary API. Are you missing a dependency to plot-android from PlotProjects? (cf. document 'Using the SDK')");
            } catch (Exception e) {
                SMLog.e(TAG, "WARNING: an error occured when using the PlotProjects API.", e);
            }
        } else {
            SMLog.d(TAG, "WARNING: You cannot enable geolocation if it wasn't activated on SMSettings when starting the SDK");
        }
    }

    /**
     * Enable In-App messages and broadcast an event to the SDK to notify the tracking.
     */
    public void enableInAppMessages(SMInAppRefreshType refreshType) {
        try {
            // Nothing is stored or sent before a correct start.
            if (correctlyStarted) {
                // retrieve stored In-App messages status
                StorageManager preferences = getStorageManager();
                String isEnabled = preferences.read(PROPERTY_IN_APP_MESSAGE_ENABLED);

                if (!isEnabled.equals("true")) {
                    // enable In-App messages
                    SMLog.i(TAG, "Enabling In-App messages..");
                    WebServiceManager webService = getWebServiceManager();
                    preferences.write(PROPERTY_IN_APP_MESSAGE_ENABLED, "true");

                    // send the In-App event to the SDK and update the user status on it
                    SMEventInAppOptOut in_app_optin = new SMEventInAppOptOut();
                    webService.sendEvent(in_app_optin);

                    SMEventSetInfo setInfoEvent = new SMEventSetInfo();
                    webService.sendEvent(setInfoEvent);
                } else {
                    // already enabled
                    SMLog.i(TAG, "In-App messages already enabled.");
                }

                // update In-App messages refresh type
                preferences.write(PROPERTY_IN_APP_MESSAGE_REFRESH_TYPE, refreshType.toString());
                // The refresh type is stored and the messages are fetched even when In-App
                // messages were already enabled. A null refreshType throws on toString, and the
                // exception is only logged.
                inAppMessagesActivated = true;
                IN_APP_MESSAGES_REFRESH_TYPE = refreshType;
                InAppMessageManager inAppMgr = getInAppMessageManager();
                inAppMgr.fetchNewMessages(application);
            } else {
                // SDK is not correctly configured
                SMLog.d(TAG, application.getString(R.string.sm_error_sdk_not_ok));
            }
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_enabling_iam), e);
        }
    }

    /**
     * Requires a correct start. A SetInfo is sent only when the stored state changes.
     */
    public void enableNotifications() {
        try {
            if (correctlyStarted) {
                // retrieve stored notifications status
                String isEnabled = getStorageManager().read(PROPERTY_NOTIFICATION_ENABLED);
                if (!isEnabled.equals("true")) {
                    // enable notifications
                    SMLog.i(TAG, "Enabling notifications...");
                    getStorageManager().write(PROPERTY_NOTIFICATION_ENABLED, "true");

                    // send message to the SDK and update the user status on it
                    SMEventSetInfo setInfoEvent = new SMEventSetInfo();
                    getWebServiceManager().sendEvent(setInfoEvent);
                } else {
                    // already enabled
                    SMLog.i(TAG, "Notifications already enabled.");
                }
            } else {
                // SDK is not correctly configured
                SMLog.d(TAG, application.getString(R.string.sm_error_sdk_not_ok));
            }
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_enabling_notifications), e);
        }
    }

    /**
     * Send the first SetInfo after the app launch.
     */
    public void executeFirstSetInfo(final SMCallback callback) {
        SMLog.d(TAG, "Sending first SetInfo...");

        // The result is handled asynchronously. The callback receives "" on success, not the
        // response data.
        getWebServiceManager().sendEvent(new SMEventSetInfo(new SMCallback() {
            @Override
            public void onSuccess(String data) {
                afterFirstSetInfo(data);

                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError(int responseCode, Exception exception) {
                if (callback != null) {
                    callback.onError(responseCode, exception);
                }
            }
        }, true));
    }

    /**
     * Executes the action associated to an In-App Link and broadcast an event to
     * the SDK to notify the tracking.
     *
     * @param context A Context object
     * @param link    A SMLink object that will define the link action.
     * @param content A SMInAppContent object that will provide custom data
     *                relative to this action. (optional - it can be null - , some redirection actions
     *                could need that)
     */
    public void executeLinkAction(Context context, SMLink link, SMInAppContent content) {
        try {
            getButtonFactory(context).onButtonClick(link, content);
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_iac_execute_link), e);
        }
    }

    /**
     * The callback must not be null, because it is called on both success and error.
     */
    public void fetchDecryptionKey(final SMCallback callback) {
        getWebServiceManager().getSecurityKey(new SMCallback() {
            @Override
            public void onSuccess(String data) {
                String deviceInfosJson = data;
                // If the key cannot be parsed, the stored key becomes "" and onSuccess is still
                // called, with "".
                String decryptionKey = getDecryptionKeyFromJson(deviceInfosJson);
                SECURITY_DECRYPTION_KEY = decryptionKey;
                callback.onSuccess(decryptionKey);
            }

            @Override
            public void onError(int responseCode, Exception error) {
                SMLog.e(TAG, "Could not retrieve the security key", error);
                callback.onError(responseCode, error);
            }
        });
    }

    /**
     * Method to fetch the token using FCM
     *
     * @param context A Context object
     */
    public void fetchFCMToken(final Context context) {
        // When token fetching is disabled in the settings, the app is expected to pass the token
        // through setFirebaseToken.
        if (!doNotFetchTheToken) {
            try {
                // try to check if the right class exist, if not, skip the logic and don't
                // get the token from the Firebase library
                Class cls = Class.forName("com.google.firebase.iid.FirebaseInstanceId");
                // This checks by reflection that the class and its getInstanceId method exist
                // before calling them directly. A missing class or an older library then ends in
                // the catch below instead of failing at the call.
                cls.getMethod("getInstanceId");

                SMLog.i(TAG, "Fetching Firebase token...");

                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                // A failed fetch is only logged. Nothing is retried here.
                                if (!task.isSuccessful()) {
                                    SMLog.e(TAG, "Token not retrieved", task.getException());
                                    return;
                                }

                                // Get new Instance ID token
                                InstanceIdResult result = task.getResult();
                                if (result != null) {
                                    String token = result.getToken();
                                    RegistrationManager reg = getRegistrationManager(context);
                                    reg.storeRegistrationId(token);
                                } else {
                                    SMLog.d(TAG, "Result of token fetch is null");
                                }
                            }
                        });
            } catch (Exception err) {
                SMLog.d(TAG, "Cannot retrieve token using FirebaseInstanceId.getInstanceId(), Firebase dependency probably too old or the app is minified and a ProGuard rule is missing");
            }
        }
    }

    public ApplicationStateHandler getApplicationStateHandler() {
        return new ApplicationStateHandler();
    }

    /**
     * @param context A Context object
     * @return ButtonFactory Object
     */
    public ButtonFactory getButtonFactory(Context context) {
        return new ButtonFactory(context);
    }

    /**
     * The cached managers keep the application that was set at their first call. Setting another
     * application later does not replace them.
     */
    public CacheManager getCacheManager() {
        if (cacheManager == null) {
            cacheManager = new CacheManager(application);
        }

        return cacheManager;
    }

    /**
     * Returns "" when the data is not valid JSON or has no "EncryptionKey".
     */
    public String getDecryptionKeyFromJson(String data) {
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(data);

            return jsonObject.getString("EncryptionKey");
        } catch (Exception e) {
            SMLog.e(TAG, "Error while parsing the json containing the security key", e);
        }

        return "";
    }

    /**
     * Returns "" when the data is not valid JSON or has no "Id". A numeric id is converted to
     * text, for example 42 becomes "42".
     */
    public String getDeviceIdFromJson(String data) {
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(data);
            return jsonObject.getString("Id");
        } catch (Exception e) {
            SMLog.e(TAG, "Error while parsing the json returned by the SetInfo", e);
        }

        return "";
    }

    /**
     * Returns a manager object that contains all necessary informations about
     * the device (model, platform, OS version, etc.)
     *
     * @return A DeviceManager object
     */
    public DeviceManager getDeviceManager() {
        return new DeviceManager(application);
    }

    /**
     * Initializes a SMEventPushOpened object containing the information relative to a push notification.
     *
     * @param pushId      The identifier of the push.
     * @param data        The dynamic data related to the push.
     * @param displayMode The display mode of the push.
     * @return A SMEventPushOpened object.
     */
    public SMEventPushOpened getEventPushOpened(String pushId, Hashtable<String, String> data, SMInAppContent.DisplayMode displayMode) {
        return new SMEventPushOpened(pushId, data, displayMode);
    }

    /**
     * Get GoogleCloudMessaging token.
     *
     * @return A String which is the GCM Registration Token
     */
    public String getGCMToken() {
        String result = "";
        try {
            result = getStorageManager().read(PROPERTY_REG_ID);
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_getting_token), e);
        }

        return result;
    }

    public InAppContentManager getInAppContentManager() {
        if (inAppContentManager == null) {
            inAppContentManager = new InAppContentManager();
        }

        return inAppContentManager;
    }

    /**
     * Get all SMInAppContent corresponding to the content type and inserted in
     * the page identifier.
     *
     * @param pageIdentifier Identifier of the page
     * @param contentType    Type of the content
     * @param number         Number of content to get (can be = 0 if all the
     *                       contents are wanted)
     * @return An ArrayList of SMInAppContent containing all the list of the
     * matching In-App Contents.
     */
    public ArrayList<SMInAppContent> getInAppContents(String pageIdentifier, SMContentType contentType,
                                                      int number) {
        ArrayList<SMInAppContent> list;

        try {
            // On error this returns an empty list, never null.
            list = getInAppContentManager().getUsableContent(pageIdentifier, contentType, number);
        } catch (Exception e) {
            list = new ArrayList<>();
            SMLog.e(TAG, application.getString(R.string.sm_error_iac_get_contents), e);
        }
        return list;
    }

    /**
     * @return InAppMessageManager instance
     */
    public InAppMessageManager getInAppMessageManager() {
        // A new instance is returned on every call, so no state is kept between calls.
        return new InAppMessageManager();
    }

    /**
     * Get the data contained in the last push notification received by the
     * Mobile SDK. Returns null if no push notification was received.
     *
     * @return A HashMap of String, String containing the key "id" associated to
     * the push notification id and the key "title" associated to the title
     * of the notification.
     */
    public HashMap<String, String> getLastRemotePushNotification() {
        // Returns null when no notification is cached or when reading it fails.
        HashMap<String, String> result = null;

        try {
            // get last notification message from cache
            NotificationMessage message = getCacheManager().getLatestNotification();
            if (message != null) {
                result = new HashMap<>();
                result.put("id", message.id);
                result.put("title", message.notificationTitle);
            }
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_getting_last_notification), e);
        }

        return result;
    }

    public SMNotificationCallback getNotificationCallback() {
        return notificationCallback;
    }

    /**
     * Get the color of the notification icon
     */
    public int getNotificationIconColor() {
        return notificationColorIconResource;
    }

    /**
     * Get the large notification icon.
     */
    public Bitmap getNotificationLargeIcon() {
        Bitmap decodeResource = null;

        try {
            Resources res = application.getResources();
            // If no large icon was set, the resource id is 0, and decodeResource returns null.
            decodeResource = BitmapFactory.decodeResource(res, notificationLargeIconResource);
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_decoding_notification_icon), e);
        }

        return decodeResource;
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) application
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return notificationManager;
    }

    public NotificationMessageDisplayer getNotificationMessageDisplayer(Activity activity) {
        return new NotificationMessageDisplayer(activity);
    }

    /**
     * Get the icon resource identifier set by the developer.
     */
    public int getNotificationSmallIcon() {
        return notificationSmallIconResource;
    }

    public SMObserverManager getObserverManager() {
        if (observerManager == null) {
            observerManager = new SMObserverManager();
        }

        return observerManager;
    }

    public PermissionManager getPermissionManager(Context context) {
        return new PermissionManager(context);
    }

    public PushManager getPushManager() {
        return new PushManager();
    }

    /**
     * @param context A context object
     * @return RegistrationManager instance
     */
    public RegistrationManager getRegistrationManager(Context context) {
        return new RegistrationManager(context);
    }

    /**
     * @return SMRemoteMessageDisplayType type value set by the developer
     */
    public SMRemoteMessageDisplayType getRemoteMessagesDisplayType() {
        return REMOTE_MESSAGE_DISPLAY_TYPE;
    }

    public SMNotificationManager getSMNotificationManager() {
        return new SMNotificationManager(application);
    }

    /**
     * Get the sound resource reference.
     */
    public int getSound() {
        return soundResource;
    }

    public String getSDKVersion() {
        return VERSION_LIB;
    }

    public StorageManager getStorageManager() {
        if (storageManager == null) {
            storageManager = new StorageManager(application);
        }

        return this.storageManager;
    }

    /**
     * @return An String representing the system version
     */
    public String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * get Time Zone
     */
    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    /**
     * Return webservice manager object
     *
     * @return WebServiceManager instance
     */
    public WebServiceManager getWebServiceManager() {
        if (webServiceManager == null) {
            webServiceManager = new WebServiceManager(application);
        }

        return webServiceManager;
    }

    /**
     * Returns true only when the URL, the client id and the private key are all neither null nor
     * empty.
     */
    public boolean isCorrectlyStarted() {
        boolean ok = true;

        if ((WEB_SERVICE_URL == null) || WEB_SERVICE_URL.equals("")) {
            ok = false;
        }
        if ((SECURITY_PUBLIC_KEY == null) || SECURITY_PUBLIC_KEY.equals("")) {
            ok = false;
        }
        if ((SECURITY_PRIVATE_KEY == null) || SECURITY_PRIVATE_KEY.equals("")) {
            ok = false;
        }

        return ok;
    }

    /**
     * Returns false when geolocation was not configured, when its API was not started, or when the
     * library is missing.
     */
    public boolean isGeolocationEnabled() {
        if (geolocationActivated && plotApiStarted) {
            try {
                // perform the call to Plot if the SDK detects its presence in the class path
                Class.forName("com.plotprojects.retail.android.Plot");

                return Plot.isEnabled();
            } catch (ClassNotFoundException exception) {
                SMLog.d(TAG, "WARNING: The SDK tried use geolocation but it cannot find the necessary API. Are you missing a dependency to plot-android from PlotProjects? (cf. document 'Using the SDK')");
            } catch (Exception e) {
                SMLog.e(TAG, "WARNING: an error occured when using the PlotProjects API.", e);
            }
        }

        return false;
    }

    /**
     * Indicates if it is the first time the app has been started up since it was created.
     *
     * @return A boolean. It return true if this is the first time the app has been started up since it was created, otherwise false.
     */
    public boolean isItFirstTimeAfterAppStart() {
        return justStarted;
    }

    @Deprecated
    public void registerDevice(Context context) {
        // An application id equal to "0" counts as unset, the same as null or empty.
        if (!doNotFetchTheToken && !(GOOGLE_APPLICATION_ID == null)
                && !GOOGLE_APPLICATION_ID.equals("")
                && !GOOGLE_APPLICATION_ID.equals("0")) {

            try {
                // Registration runs at most once after the app starts, because the flag is cleared
                // before registering.
                if (isItFirstTimeAfterAppStart()) {
                    SMLog.i(TAG, "Starting device registration to Cloud Messaging");
                    setNotFirstTimeAfterAppStart();
                    RegistrationManager gcm = getRegistrationManager(context);
                    gcm.register();
                }
            } catch (Exception e) {
                SMLog.e(SMManager.TAG, application.getString(R.string.sm_error_registration_not_ok), e);
            }
        }
    }

    @Deprecated
    public void reload(SMSettings settings, Activity activity) {
        SMLog.d(TAG, "This method has been deprecated, use the overload instead");
    }

    /**
     * Send device informations to the SDK Web Service.
     *
     * @param infos A SMDeviceInfos object.
     */
    public void sendDeviceInfos(SMDeviceInfos infos) {
        // Only ExternalId is compared. A SetInfo is sent only when it differs from the stored
        // value, and the new value is stored before sending.
        if (infos == null) return;

        try {
            HashMap<String, String> deviceInfos = new HashMap<String, String>();
            // A null ExternalId makes checkStoredInfos throw. The catch below then logs it and
            // nothing is sent.
            deviceInfos.put(PROPERTY_EXTERNAL_ID, infos.ExternalId);

            // check if one info has been modified since the last update
            HashMap<String, String> modifiedInfos = checkStoredInfos(deviceInfos);

            // at least one info must have been modified since the last update
            if (modifiedInfos.size() > 0) {
                // store new value of the infos
                storeNewInfos(modifiedInfos);

                // send new SetInfo to the Web Service
                SMEventSetInfo deviceInfosEvent = new SMEventSetInfo();

                getWebServiceManager().sendEvent(deviceInfosEvent);
            }
        } catch (Exception e) {
            SMLog.e(SMManager.TAG, application.getString(R.string.sm_error_sending_event), e);
        }
    }

    @Deprecated
    public void sendDeviceInfos() {
    }

    /**
     * Sends an event to the SDK.
     *
     * @param event An object derived from the class SMEvent.
     */
    @Deprecated
    public void sendEvent(SMEvent event) {
        getWebServiceManager().sendEvent(event);
    }

    /**
     * Sends an event to the SDK.
     *
     * @param event An object derived from the class SMEvent.
     */
    public void sendSMEvent(final SMEvent event) {
        try {
            // Only user custom events with data are deduplicated. All other events are always
            // sent.
            if (event.Action == SMEventActionEnum.UserCustomEvent && event.Data != null) {
                // For example, if "SMEventParams" holds {a: "1"}, an event with {a: "1", b: ""} is
                // not sent, because a missing key reads as "" and matches the empty value. An
                // event with an empty data map is never sent either.
                boolean noValueChanged = true;
                Context ctx = application;
                SharedPreferences prefs = ctx.getSharedPreferences("SMEventParams", 0);
                SharedPreferences.Editor prefsEditor = prefs.edit();

                for (Map.Entry<String, String> eventData : event.Data.entrySet()) {
                    String value = eventData.getValue();
                    String savedValue = prefs.getString(eventData.getKey(), "");
                    // A null value throws here. The event is then dropped, and the error is logged
                    // by the catch below.
                    if (!value.equals(savedValue)) {
                        noValueChanged = false;
                        prefsEditor.putString(eventData.getKey(), value);
                    }
                }

                // early return from 'public' method, no custom event if data has not changed
                if (noValueChanged) {
                    SMLog.i(TAG, "No value changed since the last time they were sent so this custom event will not be sent");
                    return;
                }

                // The new values are saved only when at least one changed. They are applied before
                // the event is handed to the web service.
                prefsEditor.apply();
            }

            getWebServiceManager().sendEvent(event);
        } catch (Exception e) {
            SMLog.e(SMManager.TAG, application.getString(R.string.sm_error_sending_event), e);
        }
    }

    public void setApplication(Application app) {
        application = app;
    }

    public void setFirebaseToken(final String token) {
        try {
            RegistrationManager registrationMgr = getRegistrationManager(application);
            registrationMgr.storeRegistrationId(token);
        } catch (Exception e) {
            SMLog.e(TAG, "An error occured while seeting the token", e);
        }
    }

    /**
     * Sets an In-App Content as seen and send an event to the SDK.
     *
     * @param content An SMInAppContent  object to set as seen.
     */
    public void setInAppContentAsSeen(SMInAppContent content) {
        try {
            // A content already marked as seen sends no event again.
            if (!content.seen) {
                getInAppContentManager().markAsSeen(content);

                // send an event for this content seen, which is linked to pushId
                SMEventPushOpened seenEvent = getEventPushOpened(content.id, content.data, content.displayMode);

                getWebServiceManager().sendEvent(seenEvent);
            }
        } catch (Exception e) {
            SMLog.e(TAG, application.getString(R.string.sm_error_iac_mark_seen), e);
        }
    }

    /**
     * Set that this is not the first time the app has been started up since it was created.
     */
    public void setNotFirstTimeAfterAppStart() {
        justStarted = false;
    }

    @Deprecated
    public void setNotificationCallback(SMNotificationCallback callback) {
        notificationCallback = callback;
    }

    /**
     * Set a new color icon.
     *
     * @param colorIcon The color resource of the icon
     */
    public void setNotificationIconColor(int colorIcon) {
        notificationColorIconResource = colorIcon;
    }

    /**
     * Set a new large icon.
     *
     * @param icon The drawable resource of the icon
     */
    public void setNotificationLargeIcon(int icon) {
        notificationLargeIconResource = icon;
    }

    /**
     * Set a new small icon.
     *
     * @param icon The drawable resource of the icon
     */
    public void setNotificationSmallIcon(int icon) {
        notificationSmallIconResource = icon;
    }

    /**
     * Set the sound to be used.
     */
    public void setSound(int sound) {
        soundResource = sound;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setUserAgent() {
        // The User-Agent is read from a WebView only below API 18. On newer versions userAgent is
        // left as it is. Creating a WebView needs a thread that can host one, normally the main
        // thread.
        if (DeviceManager.getAndroidVersion() < 18) {
            WebView webView = new WebView(application);
            userAgent = webView.getSettings().getUserAgentString();
        }
    }

    public void start(SMSettings settings) {
        start(settings, null);
    }

    /**
     * Store new infos to the SharedPreferences
     *
     * @param newInfos HashMap of the infos to store and their values
     */
    public void storeNewInfos(HashMap<String, String> newInfos) {
        StorageManager preferences = getStorageManager();

        for (Map.Entry<String, String> newInfo : newInfos.entrySet()) {
            preferences.write(newInfo.getKey(), newInfo.getValue());
        }
    }

    /**
     * Reload Melvarel Mobile SDK settings.
     *
     * @param settings A SMSettings object containing SDK configuration
     *                 (webService URL, client ID, client security key and GCM
     *                 sender ID).
     * @param callback the callback
     */
    public void reload(SMSettings settings, final SMCallback callback) {

        // Unlike start, reload always overwrites the URL, keys and options with the given
        // settings.
        SMLog.i(TAG, "Reloading...");

        try {
            // check if we need to delete the cache and resend new setInfo
            boolean clientIdUpdated = !SMManager.SECURITY_PUBLIC_KEY.equals(settings.ClientId);

            // save storage manager
            StorageManager preferences = getStorageManager();

            // if the id has changed, clear saved event params, the unique id and unsent events
            if (clientIdUpdated) {
                // The client id counts as changed when it differs from the current one. This
                // includes the first reload after an empty key, or a null ClientId. The saved
                // custom-event values, the unique id and the unsent events are then cleared. This
                // happens before the new settings are validated, so it also happens when the new
                // settings turn out to be invalid.
                SharedPreferences custom_prefs = application.getSharedPreferences("SMEventParams", Context.MODE_PRIVATE);
                SharedPreferences.Editor custom_prefs_editor = custom_prefs.edit();
                custom_prefs_editor.clear();
                custom_prefs_editor.apply();

                // reset the uniqueID
                preferences.write(SMManager.PROPERTY_UNIQUE_ID, "");

                // delete unsent events
                CacheManager cacheManager = getCacheManager();
                // The unsent events were built for the previous client, so they are dropped
                // instead of retried.
                cacheManager.clearEventsCache();
            }

            // store the new settings
            if (settings.WebServiceUrl.lastIndexOf("/") == settings.WebServiceUrl.length() - 1) {
                // Same single trailing slash stripping as in start. An empty URL makes substring
                // throw, and the catch below marks the SDK as not started.
                WEB_SERVICE_URL = settings.WebServiceUrl.substring(0, settings.WebServiceUrl.length() - 1);
            } else {
                WEB_SERVICE_URL = settings.WebServiceUrl;
            }

            SMManager.SECURITY_PUBLIC_KEY = settings.ClientId;
            SMManager.SECURITY_PRIVATE_KEY = settings.PrivateKey;
            SMManager.GOOGLE_APPLICATION_ID = settings.GoogleApplicationId;
            SMManager.CACHE_ITEM_LIFE_SPAN = settings.ClearCacheIntervalValue;
            SMManager.REMOTE_MESSAGE_DISPLAY_TYPE = settings.RemoteMessageDisplayType;
            SMManager.IN_APP_MESSAGES_REFRESH_TYPE = settings.InAppMessageRefreshType;
            SMManager.IN_APP_CONTENT_REFRESH_TYPE = settings.InAppContentRefreshType;
            SMManager.loadCacheAsynchronously = settings.LoadCacheAsynchronously;
            SMManager.doNotFetchTheToken = settings.DoNotFetchTheToken;
            SMManager.doNotListenToThePush = settings.DoNotListenToThePush;

            // An invalid configuration returns here without sending anything. correctlyStarted is
            // not reset on this path.
            if (!isCorrectlyStarted()) {
                // SDK is not correctly configured
                SMLog.d(TAG, application.getString(R.string.sm_error_sdk_not_ok));
                return;
            }

            // SDK is correctly configured
            correctlyStarted = true;
            SMLog.i(TAG, application.getString(R.string.sm_sdk_ok));

            // setup In-App message subscription and send the first setInfo again
            if (clientIdUpdated) {
                // first, enable In-App messages
                if (SMManager.IN_APP_MESSAGES_REFRESH_TYPE != null) {
                    // With a new client, the In-App subscription is stored again from the settings
                    // and the first SetInfo is sent again. The callback gets its result only on
                    // this path. When the client id is unchanged, the callback is never called.
                    preferences.write(PROPERTY_IN_APP_MESSAGE_ENABLED, "true");
                    preferences.write(PROPERTY_IN_APP_MESSAGE_REFRESH_TYPE, settings.InAppMessageRefreshType.toString());
                } else {
                    // A null refresh type in the settings stores an explicit "false". A later
                    // start then keeps In-App messages off, even if its settings enable them.
                    preferences.write(PROPERTY_IN_APP_MESSAGE_ENABLED, "false");
                }

                // send setInfo
                executeFirstSetInfo(callback);
            }
        } catch (Exception e) {
            // SDK is not correctly configured
            correctlyStarted = false;
            SMLog.e(TAG, application.getString(R.string.sm_error_sdk_not_ok), e);
        }
    }

    public void getInAppContents(String pageIdentifier, SMContentType contentType,
                                 int number, final SMInAppContentReturn callbackEvent) {
        try {
            getInAppContentManager().getUsableContent(pageIdentifier, contentType, number, new GlobalCallback() {
                @Override
                public void onAfterProcess(Object data) {
                    if (callbackEvent != null) {
                        callbackEvent.onRetrieve((ArrayList<SMInAppContent>) data);
                    }
                }
            });
        } catch (Exception e) {
            // On error the asynchronous variant passes null, not an empty list. The callback must
            // handle both cases.
            if (callbackEvent != null) {
                callbackEvent.onRetrieve(null);
            }

            SMLog.e(TAG, application.getString(R.string.sm_error_iac_get_contents), e);
        }
    }

    /**
     * Start the SDK.
     *
     * @param settings A SMSettings object containing SDK configuration
     *                 (webService URL, client ID, client security key and GCM
     *                 sender ID).
     * @param app      the Application used by the SDK
     */

    public void start(SMSettings settings, Application app) {

        try {
            SMLog.i(TAG, "Starting Melvarel SDK...");

            // Values already set by an earlier start are kept, so only the first start in the
            // process supplies the URL and keys. Use reload to replace them.
            if (WEB_SERVICE_URL.equals("")) {
                // This strips one trailing slash: "service/" becomes "service", and "service//"
                // becomes "service/". An empty URL gives -1 on both sides, so substring(0, -1)
                // throws and the catch below reports the start as failed.
                if (settings.WebServiceUrl.lastIndexOf("/") == settings.WebServiceUrl.length() - 1) {
                    WEB_SERVICE_URL = settings.WebServiceUrl.substring(0, settings.WebServiceUrl.length() - 1);
                } else {
                    WEB_SERVICE_URL = settings.WebServiceUrl;
                }
            }

            if (GOOGLE_APPLICATION_ID.equals("")) {
                GOOGLE_APPLICATION_ID = settings.GoogleApplicationId;
            }
            if (SECURITY_PUBLIC_KEY.equals("")) {
                SECURITY_PUBLIC_KEY = settings.ClientId;
            }
            if (SECURITY_PRIVATE_KEY.equals("")) {
                SECURITY_PRIVATE_KEY = settings.PrivateKey;
            }
            // Auto is both the default and the "not yet set" marker. Once a start sets another
            // value, later starts keep it.
            if (CACHE_ITEM_LIFE_SPAN.equals(SMClearCache.Auto)) {
                CACHE_ITEM_LIFE_SPAN = settings.ClearCacheIntervalValue;
            }
            // A null refresh type in the settings leaves the current value. It does not switch the
            // feature off.
            if (settings.InAppMessageRefreshType != null) {
                IN_APP_MESSAGES_REFRESH_TYPE = settings.InAppMessageRefreshType;
            }
            if (settings.InAppContentRefreshType != null) {
                IN_APP_CONTENT_REFRESH_TYPE = settings.InAppContentRefreshType;
            }

            // These are overwritten on every start, unlike the URL and keys above.
            geolocationActivated = settings.ConfigureGeolocation;
            loadCacheAsynchronously = settings.LoadCacheAsynchronously;
            REMOTE_MESSAGE_DISPLAY_TYPE = settings.RemoteMessageDisplayType;
            doNotFetchTheToken = settings.DoNotFetchTheToken;
            doNotListenToThePush = settings.DoNotListenToThePush;

            // The application must be set before the next block, because both branches call
            // application.getString. A null app keeps any application given earlier through
            // setApplication.
            if (app != null) {
                application = app;
                application.registerActivityLifecycleCallbacks(getApplicationStateHandler());
            }

            // Only the URL, client id and private key are checked here. An empty Google
            // application id still counts as correctly started.
            if (isCorrectlyStarted()) {
                // SDK is correctly configured
                correctlyStarted = true;
                SMLog.i(TAG, application.getString(R.string.sm_sdk_ok));
            } else {
                // SDK is not correctly configured
                SMLog.d(TAG, application.getString(R.string.sm_error_sdk_not_ok));
            }

            // Once correctlyStarted is true it is not reset to false here when the settings are
            // invalid. It only goes back to false through the catch below.
            if (correctlyStarted) {
                // set User-Agent
                setUserAgent();

                // ensure strong security
                boolean isOkAPILevel = DeviceManager.getAndroidVersion() < 21 ? true : false;

                // The security provider is updated only below API 21, before any request is
                // retried, so network calls on those versions use the updated provider. A
                // repairable failure stores its status code instead of logging it.
                if (isOkAPILevel) {
                    try {
                        // perform the call to ProviderInstaller if the SDK detects its presence in the class path
                        Class.forName("com.google.android.gms.security.ProviderInstaller");

                        // update security provider (after this install...() call,
                        // classes such as SSLEngine, etc. can be safely used)
                        ProviderInstaller.installIfNeeded(application);
                    } catch (GooglePlayServicesRepairableException e) {
                        // indicates that Google Play services is out of date, disabled, etc.
                        securityProviderUpdateErrorCode = e.getConnectionStatusCode();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        // indicates a non-recoverable error; the ProviderInstaller is not able to install an up-to-date Provider
                        SMLog.e(SMManager.TAG, "SecurityException --- Google Play Services not available.", e);
                    } catch (Exception e) {
                        SMLog.e(SMManager.TAG, "Erro while trying to update the security provider.", e);
                    }
                }

                // check for already saved tokens
                WebServiceManager webServiceManager = getWebServiceManager();
                StorageManager preferences = getStorageManager();

                googleToken = preferences.read(SMManager.PROPERTY_REG_ID);
                // Only the exact stored value "sent" counts as sent. Anything else, including an
                // unset value, makes this start send the first SetInfo again.
                firstSetInfoSent = preferences.read(FIRST_SET_INFO_STATUS).equals(STATUS_SENT) ? true : false;

                // load asynchronously cache
                if (loadCacheAsynchronously) {
                    // In asynchronous mode, unsent events are retried only after the event cache
                    // has loaded, so the retry sees the cached events. The notification cache
                    // loads with no callback, so nothing waits for it.
                    CacheManager cacheManager = getCacheManager();

                    // load event cache
                    cacheManager.asyncLoadEventCache(new GlobalCallback() {
                        @Override
                        public void onAfterProcess(Object data) {
                            // try to send non saved events
                            SMLog.i(TAG, "...starting SDK => will check and retry sending events");
                            webServiceManager.retry();
                        }
                    });

                    // load notification cache
                    cacheManager.asyncLoadNotificationCache(null);
                } else {
                    // In synchronous mode the cache is loaded on this thread before the retry, for
                    // the same reason.
                    CacheManager cacheManager = getCacheManager();

                    // load event cache
                    cacheManager.loadCache();

                    // try to send non saved events
                    SMLog.i(TAG, "...starting SDK => will check and retry sending events");
                    webServiceManager.retry();
                }

                /*********************
                 * check if infos have changed and if so send SetInfo
                 ********************/

                // get device infos
                HashMap<String, String> deviceInfos = new HashMap<String, String>();
                // FIRST_LAUNCH is always reported as "false". It shows up in the modified infos
                // only until that value has been stored once.
                deviceInfos.put(FIRST_LAUNCH, "false");
                deviceInfos.put(SDK_VERSION, getSDKVersion());
                deviceInfos.put(SYSTEM_VERSION, getSystemVersion());
                deviceInfos.put(COUNTRY, getDeviceManager().getLocal());
                deviceInfos.put(TIME_ZONE, getTimeZone().getDisplayName(Locale.ENGLISH));

                // retrieve the location allowance from the permission manager
                PermissionManager permissionManager = getPermissionManager(application);
                // Only ACCESS_FINE_LOCATION is checked. The result is stored as the string "true"
                // or "false", so it compares equal to the stored value across starts.
                boolean hasLocationAllowance = permissionManager.hasPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
                deviceInfos.put(PROPERTY_LOCATION_PERMISSION, hasLocationAllowance ? "true" : "false");

                // check if one info has been modified since the last update
                HashMap<String, String> modifiedInfos = checkStoredInfos(deviceInfos);

                // send if at least one info has been modified or if the first setInfo was never sent
                if (modifiedInfos.size() > 0 || !firstSetInfoSent) {
                    // If the first SetInfo was never sent, executeFirstSetInfo is used even when
                    // nothing changed, so the returned device id gets stored. Otherwise a plain
                    // SetInfo is sent.
                    SMLog.i(TAG, "Sending setInfo...");

                    // send new SetInfo to the Web Service
                    if (firstSetInfoSent) {
                        // The new values are stored right after the send is issued, not when it
                        // succeeds. A later retry of the first SetInfo depends on
                        // FIRST_SET_INFO_STATUS, not on these values.
                        webServiceManager.sendEvent(new SMEventSetInfo());
                    } else {
                        executeFirstSetInfo(null);
                    }

                    // store new value of the infos
                    storeNewInfos(modifiedInfos);
                } else {
                    SMLog.i(TAG, "Infos did not change, setInfo not sent.");
                    SMLog.i(TAG, "Currently stored token is: " + preferences.read(SMManager.PROPERTY_REG_ID));
                }

                // The token fetch runs after the SetInfo decision. A token received later goes
                // through the registration manager, not through this method.
                fetchFCMToken(application);

                // activate In-App messages if it has been enabled
                String isEnabled = preferences.read(PROPERTY_IN_APP_MESSAGE_ENABLED);

                // The stored value "false" (set by disableInAppMessages) takes priority over the
                // settings, so a user opt-out lasts across starts. Only an unset value "" falls
                // back to the settings.
                if (isEnabled.equals("true")) {
                    // in-app messages enabled
                    inAppMessagesActivated = true;
                    // The stored refresh type must be an exact enum name. Otherwise valueOf throws
                    // and the catch below marks the SDK as not correctly started, even though most
                    // of the start has already run.
                    IN_APP_MESSAGES_REFRESH_TYPE = SMInAppRefreshType.valueOf(
                            preferences.read(PROPERTY_IN_APP_MESSAGE_REFRESH_TYPE));

                } else if (isEnabled.equals("")) {
                    // property has not been set => In App enabled if set from settings
                    SMInAppRefreshType refreshFromSettings = settings.InAppMessageRefreshType;
                    if (refreshFromSettings != null) {
                        inAppMessagesActivated = true;
                        IN_APP_MESSAGES_REFRESH_TYPE = refreshFromSettings;
                    }
                }

                // activate In-App contents from setting
                SMInAppRefreshType refreshContentFromSettings = settings.InAppContentRefreshType;
                // In-App contents have no stored opt-out. They are activated whenever the settings
                // give a refresh type.
                if (refreshContentFromSettings != null) {
                    inAppContentActivated = true;
                }

                // create notification channels
                getSMNotificationManager().createDefaultNotificationChannel();
                // The channels are created only when the SDK started correctly.
                getSMNotificationManager().createSilentNotificationChannel();
            }
        } catch (Exception e) {
            // Any exception in the steps above leaves the SDK marked as not started. Steps that
            // ran before the failure are not undone.
            correctlyStarted = false;
            SMLog.e(TAG, application.getString(R.string.sm_error_sdk_not_ok), e);
        }
    }
}
