/*
 * Gets a push token registered and delivered to the platform. register picks a Play Services
 * availability check from the app's configured Play Services version, then either starts the
 * registration service or disables notifications. storeRegistrationId records each incoming token
 * in SMManager.googleToken. When the token changed or was never confirmed as sent, it persists the
 * token, sends a set-info event to the platform and broadcasts the token.
 * SMManager.newTokenAlreadyReceived lets only one send run at a time, and the send callbacks call
 * storeRegistrationId again if a newer token arrived meanwhile.
 */
package com.melvarel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class RegistrationManager {
    /**
     * Request code handed to the Play Services error dialog so its result can be told apart from
     * other activity results.
     */
    private final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;                                      // Play services resolution request code
    private final Context context;                                                                  // The application context

    public RegistrationManager(Context context) {
        this.context = context;
    }

    /**
     * Publishes the token, which may be null, both as a local broadcast and through the token
     * LiveData; postValue lets this run off the main thread.
     */
    public void broadcastToken(@Nullable String token) {
        Intent intent = getIntent();
        intent.setAction("SMReceivedGCMToken");
        intent.putExtra("SMDataGCMToken", token);
        SMLog.i("SM_SDK", "Sending broadcast SMReceivedGCMToken");
        SMLocalBroadcastManager.sendBroadcast(context, intent);
        getSMManager().getObserverManager().getTokenLiveData().postValue(token);
    }

    /**
     * Check if Google play services is available on this device.
     */
    public boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = getGoogleApiAvailability();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS ends in false, including the user-resolvable case, so
        // register disables notifications even while the resolution dialog is shown.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                SMLog.d("SM_SDK", "Google Play Services APK not available, user asked to download/activate it.");
                // The cast requires the stored context to be an Activity whenever the error is
                // user-resolvable.
                googleAPI.getErrorDialog((Activity)context, result, PLAY_SERVICES_RESOLUTION_REQUEST, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        SMLog.d("SM_SDK", "Google Play Services problem resolution dialog was cancelled");
                    }
                }).show();
            }
            else {
                SMLog.d("SM_SDK", "This device is not supported.");
            }
            return false;
        }

        return true;
    }

    public GoogleApiAvailability getGoogleApiAvailability() {
        return GoogleApiAvailability.getInstance();
    }

    public Intent getIntent(Context context, Class<?> mineClass) {
        return new Intent(context, mineClass);
    }

    public SMManager getSMManager() {
        return SMManager.getInstance();
    }

    public StorageManager getStorageManager() {
        return new StorageManager(context);
    }

    public WebServiceManager getWebServiceManager() {
        return new WebServiceManager(context);
    }

    public int isGooglePlayServicesAvailable() {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    }

    /**
     * Same outcome as checkPlayServices, but uses the older static GooglePlayServicesUtil calls.
     */
    public boolean oldCheckPlayServices() {
        int resultCode = isGooglePlayServicesAvailable();
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                SMLog.d("SM_SDK", "Google Play Services APK not available, user asked to download/activate it.");
                GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity)context, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                SMLog.d("SM_SDK", "This device is not supported.");
            }
            return false;
        }

        return true;
    }

    /**
     * Registers in background on Google play services.
     */
    public void register() {
        // Check device for Play Services APK
        int requestedGooglePlayServiceVersion = context.getResources().getInteger(R.integer.google_play_services_version);
        // The two conditions exclude each other, so exactly one check runs: a configured version
        // of 7500000 or more uses checkPlayServices, while 7000000 uses oldCheckPlayServices.
        if ((requestedGooglePlayServiceVersion >= 7500000 && checkPlayServices()) || (requestedGooglePlayServiceVersion < 7500000 && oldCheckPlayServices())) {
            registerInBackground();
        }
        else {
            SMLog.d("SM_SDK", "Cannot use Google Play Services, notifications are disabled");
            getSMManager().disableNotifications();                                  // Disable push notifications if Google Play Service is not available
        }
    }

    /**
     * Registers the application on Google play services.
     */
    public void registerInBackground() {
        Intent intent = getIntent(context, SMRegistrationIntentService.class);
        context.startService(intent);
    }

    /**
     * Stores the registered ID for later use.
     */
    public void storeRegistrationId(String token) {
        final StorageManager storageManager = getStorageManager();
        SMCallback platformCallback;

        // googleToken is updated before the guard below, so a token that arrives while a send is
        // pending is still seen by that send's callbacks.
        String prevToken = SMManager.googleToken;
        SMManager.googleToken = token;

        // An empty stored value is treated as unset and defaulted to enabled on first
        // registration.
        String notificationEnabled = storageManager.read("NotificationEnabled");
        if(notificationEnabled.equals("")) {
            storageManager.write("NotificationEnabled", "true");
        }

        // We have to test whether a new token is already in management here
        if (!SMManager.newTokenAlreadyReceived) {
            SMManager.newTokenAlreadyReceived = true; // We have to set it immediately. It will be reset to false later (depending on the other conditions)

            // Example: with a previous token "A", a new token "A" and SMTokenSent "true", nothing
            // is sent; if SMTokenSent is still "false" after a failed send, the same token is sent
            // again.
            if (prevToken == null || !prevToken.equals(token) || !storageManager.read("SMTokenSent").equals("true")) {   // If the token has changed or was not sent yet
                SMEvent event = new SMEventSetInfo();

                storageManager.write("RegistrationID", token);                                                                               // We save it for reuse in the future
                // The token is marked unsent until onSuccess confirms it, so an interrupted send
                // is retried on the next call.
                storageManager.write("SMTokenSent", "false");
                platformCallback = new SMCallback() {
                    @Override
                    public void onError(int code, Exception error) {
                        SMLog.e("SM_SDK", "Token could not be sent to the platform", error);
                        SMManager.newTokenAlreadyReceived = false;
                        // After a failure, a retry happens only if a different token arrived in
                        // the meantime; the failed token itself stays marked unsent.
                        if (SMManager.googleToken != null && !SMManager.googleToken.equals(token)) {
                            storeRegistrationId(SMManager.googleToken);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        SMLog.i("SM_SDK", "Token correctly sent to the platform");
                        // The sent token is marked as sent only if it is still the current one;
                        // otherwise the newer token is stored and sent instead.
                        boolean tokenChanged = SMManager.googleToken != null && !SMManager.googleToken.equals(token);
                        if (!tokenChanged) {
                            storageManager.write("SMTokenSent", "true");
                        }
                        SMManager.newTokenAlreadyReceived = false;
                        if (tokenChanged) {
                            storeRegistrationId(SMManager.googleToken);
                        }
                    }
                };
                event.Callback = platformCallback;

                WebServiceManager webServiceManager = getWebServiceManager();
                webServiceManager.sendEvent(event);    // Call the web service

                // The broadcast goes out as soon as the event is queued, before the platform has
                // confirmed it.
                broadcastToken(token);
            }
            else {
                SMLog.i("SM_SDK", "The token didn't change. Current value is " + token);
                // No send is pending on this path, so the guard is released at once.
                SMManager.newTokenAlreadyReceived = false;
            }
        }
        else {
            // googleToken was already updated above; this token is persisted and sent once the pending send completes.
            SMLog.i("SM_SDK", "The new token is already being managed");
        }
    }

    @NonNull
    public Intent getIntent() {
        return new Intent();
    }
}
