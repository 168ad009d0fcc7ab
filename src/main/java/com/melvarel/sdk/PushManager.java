package com.melvarel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

/**
 * This class encapsulates methods to handle received push messages.
 */
public class PushManager {
    public PushManager() {}

    /**
     * Display message or notification depending on context.
     * @param context The context in which the notification is handled
     * @param message The message of the notification
     * @param data The push payload
     */
    public void displayMessageOrNotificationDependingOnContext(Context context, NotificationMessage message, Bundle data) {
        // Retrieve the activity from two manners
        Activity activity = null;
        // An Activity context is used as is. Otherwise the tracked current activity is used, and
        // null means nothing is in the foreground.
        if (context instanceof Activity) {
            activity = (Activity)context;
        }
        else {
            activity = ApplicationStateHandler.getCurrentActivity();
        }

        // With an activity (foreground only), display the message
        if (activity != null) {
            // With an activity, the message is shown in-app instead of as a system notification.
            getNotificationMessageDisplayer(activity).displayMessage(message);
        }
        // Otherwise, display a notification
        else {
            getSMNotificationManager(context).displayNotification(message, data);
        }
    }

    /**
     * Create an intent for the given action
     * @param action The action of the intent
     * @return The intent
     */
    @NonNull
    public Intent getIntent(@NonNull String action) {
        return new Intent(action);
    }

    /**
     * Retrieve the notification message displayer component
     * @param context The activity displaying
     * @return A notification message displayer
     */
    @NonNull
    public NotificationMessageDisplayer getNotificationMessageDisplayer(@NonNull Context context) {
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        return new NotificationMessageDisplayer((Activity)context);
    }

    public WebServiceManager getWebServiceManager(@NonNull Context context) {
        return new WebServiceManager(context);
    }

    /**
     * Retrieve SM manager singleton
     * @return The sm manager
     */
    @NonNull
    public SMManager getSMManager() {
        return SMManager.getInstance();
    }

    /**
     * Create the push received event from the push data
     * @param mId SM Push message id
     * @param type The type of message
     * @param data The SM message data
     * @return The push received event
     */
    @NonNull
    public SMEventPushReceived getSMEventPushReceived(@NonNull String mId, @NonNull BaseMessage.LogicalType type, @Nullable Hashtable<String, String> data) {
        return new SMEventPushReceived(mId, type, data);
    }

    /**
     * Retrieve the SM notification manager
     * @param context The application context
     * @return The SM notification manager
     */
    @NonNull
    public SMNotificationManager getSMNotificationManager(@NonNull Context context) {
        return new SMNotificationManager(context);
    }

    /**
     * Stores the notification as the latest one and sends a broadcast below Android 8.0
     * @param context The context
     * @param message The notification message
     */
    public void storeNotificationAndSendBroadcast(@NonNull Context context, @NonNull NotificationMessage message) {
        // The latest notification is stored on every API level. Only the broadcast depends on API
        // level 26.
        getSMManager().getCacheManager().setLatestNotification(message);
        // The broadcast is sent only when Android is below the Android 8.0 version
        if (DeviceManager.getAndroidVersion() < 26) {
            Intent intent = getIntent("SMReceivedRemoteNotification");
            intent.putExtra("id", message.id);
            intent.putExtra("title", message.notificationTitle);
            // The app package name is added as a category so receivers can filter broadcasts by
            // app.
            intent.addCategory(context.getPackageName());
            SMLog.i("SM_SDK", "Sending broadcast SMReceivedRemoteNotification");
            context.sendBroadcast(intent);
        }
    }

    /**
     * This method checks the intent in order to display a message or to create a notification. If a media must be downloaded
     * or the message must be decrypted, it queues a work. Otherwise, it displays the message or the notification directly
     * @param intent The intent
     * @param context The context
     */
    public void treatPush(@NonNull Intent intent, @NonNull final Context context) {
        // Background state is read once, so every branch below uses the same snapshot even if the
        // app changes state during the call.
        boolean isAppInBackground = isInBackground();
        WebServiceManager webServiceManager = getWebServiceManager(context);

        SMLog.i("SM_SDK", "Push about to be treated");
        final Bundle extra = intent.getExtras();                                                                // We retrieve the Bundle from the Intent
        // Missing extras give a null message, which takes the "not a Melvarel push" branch below.
        final NotificationMessage message = extra != null ? new NotificationMessage(extra) : null;              // We retrieve the NotificationMessage from the Bundle
        // A non-empty id is required because it becomes the event id and the unique work name.
        if (message != null && message.id != null && !message.id.equals("")) {                                      // We check it is a Melvarel push
            // The received event is sent for every push with an id, including hidden ones and
            // those arriving while notifications are disabled.
            webServiceManager.sendEvent(getSMEventPushReceived(message.id, message.logicalType, message.data));  // We send the push received event

            if (message.displayType != NotificationMessage.DisplayType.Hidden && message.type != SMMessageType.Hidden && message.type != SMMessageType.Undefined &&         // We check that the message isn't hidden
                getSMManager().areNotificationEnabled()) {                                                               // and that notification have not been disabled

                // Encrypted messages are not stored here. On the direct path, the decrypted copy
                // is stored in the key callback below.
                if (!message.needsDecryption) {
                    storeNotificationAndSendBroadcast(context, message);
                }

                // Direct display needs all of these: foreground, automatic display mode, no
                // categorised main action, no buttons and no media. Anything else goes to the
                // branch below.
                if (!isAppInBackground && message.displayType != NotificationMessage.DisplayType.NotificationOnly &&   // The app is used in foreground
                    SMManager.REMOTE_MESSAGE_DISPLAY_TYPE == SMRemoteMessageDisplayType.Automatic &&                   // And configured to display messages automatically
                    (message.mainAction == null || message.mainAction.action == 0) &&                                  // And the main action needs no category
                    (message.notificationButtons == null || message.notificationButtons.length <= 0) &&                // And no buttons need to be displayed
                    (message.mediaUrl == null || message.mediaUrl.equals(""))) {                                       // And no media needs to be downloaded
                    if (message.needsDecryption) {
                        SMLog.i("SM_SDK", "The message needs decrypting");

                        // The key is fetched asynchronously. On error the message is neither
                        // stored nor displayed; the error is only logged.
                        getSMManager().fetchDecryptionKey(new SMCallback() {
                            @Override
                            public void onError(int code, Exception error) {
                                SMLog.e("SM_SDK", "Error while retrieving the security key", error);
                            }

                            @Override
                            public void onSuccess(String token) {
                                // The message is rebuilt from the original extras once the key
                                // fetch succeeds.
                                NotificationMessage decryptedMessage = new NotificationMessage(extra);

                                storeNotificationAndSendBroadcast(context, decryptedMessage);
                                // If no processing is required, display the message or the notification synchronously
                                displayMessageOrNotificationDependingOnContext(context, decryptedMessage, extra);
                            }
                        });
                    }
                    else {
                        // If no processing is required, display the message or the notification synchronously
                        displayMessageOrNotificationDependingOnContext(context, message, extra);
                    }
                }
                else if (isAppInBackground || SMManager.REMOTE_MESSAGE_DISPLAY_TYPE != SMRemoteMessageDisplayType.None) {
                    // A worker is needed when a media must be downloaded or the message must be decrypted
                    if ((message.mediaUrl != null && !message.mediaUrl.equals("")) || message.needsDecryption) {
                        // A worker is scheduled only for media or decryption. In the foreground
                        // with display type None, nothing is shown at all.
                        try {
                            SMLog.d("SM_SDK", "Schedule a worker to create the notification");

                            OneTimeWorkRequest.Builder workRequestBuilder = getOneTimeWorkRequestBuilder(SMNotificationListenableWorker.class);
                            Constraints.Builder constraintBuilder = getConstraintBuilder();
                            Data.Builder inputDataBuilder = NotificationMessage.transformIntoDataBuilder(extra);
                            // The decryption flag travels in the work input alongside the
                            // transformed extras.
                            inputDataBuilder.putBoolean("NeedsDecryption", message.needsDecryption);

                            // The work waits until a network connection is available.
                            constraintBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                            workRequestBuilder.setInputData(inputDataBuilder.build());
                            workRequestBuilder.setConstraints(constraintBuilder.build());
                            workRequestBuilder.setInitialDelay(0, TimeUnit.MILLISECONDS);
                            // Linear backoff with a 3000 ms base, so retry n waits about n times 3
                            // s (3 s, 6 s, 9 s).
                            workRequestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 3 * 1000, TimeUnit.MILLISECONDS);

                            // Unique work is keyed by message id. With APPEND, a repeated push
                            // with the same id queues behind the first instead of replacing it.
                            getWorkManager(context).enqueueUniqueWork(message.id, ExistingWorkPolicy.APPEND, workRequestBuilder.build());
                        }
                        catch (Exception e) {
                            // Scheduling failures are only logged, and no notification is shown
                            // instead.
                            SMLog.i("SM_SDK", e.getMessage());
                        }
                    }
                    else {
                        // With no media and no decryption, the notification is shown directly,
                        // even in the foreground when direct display did not apply.
                        getSMNotificationManager(context).displayNotification(message, extra);
                    }
                }
            }
        }
        else {
            SMLog.d("SM_SDK", "Not the payload of a Melvarel push, nothing is done.");
        }
    }

    @NonNull
    public WorkManager getWorkManager(@NonNull Context context) {
        // The application context keeps WorkManager independent of any activity's lifetime.
        return WorkManager.getInstance(context.getApplicationContext());
    }

    @NonNull
    public OneTimeWorkRequest.Builder getOneTimeWorkRequestBuilder(Class listenableWorkerClass) {
        return new OneTimeWorkRequest.Builder(listenableWorkerClass);
    }

    @NonNull
    public Constraints.Builder getConstraintBuilder() {
        return new Constraints.Builder();
    }

    public boolean isInBackground() {
        return ApplicationStateHandler.isBackground();
    }
}
