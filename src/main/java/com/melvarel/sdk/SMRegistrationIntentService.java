package com.melvarel.sdk;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

/**
 * This class is used to start an Intent service to register to Google Cloud Messaging.
 */
public class SMRegistrationIntentService extends IntentService {

    /**
     * Creates the service.
     */
    public SMRegistrationIntentService() {
        // IntentService uses this name for its worker thread.
        super("SMRegistrationIntentService");
    }

    /**
     * GoogleCloudMessaging instantiation.
     *
     * @return GoogleCloudMessaging instance.
     */
    public GoogleCloudMessaging getGoogleCloudMessaging() {
        return GoogleCloudMessaging.getInstance(this);
    }

    /**
     * InstanceID instantiation.
     *
     * @return InstanceID instance.
     */
    public InstanceID getInstanceID() {
        return InstanceID.getInstance(this);
    }

    /**
     * RegistrationManager instantiation.
     *
     * @return RegistrationManager instance.
     */
    public RegistrationManager getRegistrationManager() {
        return new RegistrationManager(this);
    }

    /**
     * Handle the push registration.
     * If the Google Play services version is at least 7.5 the InstanceID api will be used
     * to register the application to the Google Cloud Messaging.
     * The received token will be stored using the {@link RegistrationManager}.
     *
     * @param intent Intent used to start the service.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        // An empty id means no token; it stays empty if either registration path throws.
        String id = "";
        // onHandleIntent runs on the IntentService worker thread, so the blocking token calls
        // below do not hold up the main thread.
        if (this.getResources().getInteger(R.integer.google_play_services_version) >= 7500000) { // Google Play services 7.5
            try {
                SMLog.i("SM_SDK", getString(R.string.sm_gcm_registering));
                id = getInstanceID().getToken(SMManager.GOOGLE_APPLICATION_ID, "GCM", null);
                SMLog.d("SM_SDK", getString(R.string.sm_gcm_token, id));
            } catch (Exception e) {
                SMLog.e("SM_SDK", getString(R.string.sm_error_registration), e);
            }
        } else {
            try {
                SMLog.i("SM_SDK", getString(R.string.sm_gcm_registering));
                id = getGoogleCloudMessaging().register(SMManager.GOOGLE_APPLICATION_ID);
                SMLog.d("SM_SDK", getString(R.string.sm_gcm_token, id));
            } catch (Exception e) {
                SMLog.e("SM_SDK", getString(R.string.sm_error_registration), e);
            }
        }
        // Only a non-empty token is stored, so a failed registration leaves any stored id as it
        // was.
        if (!id.equals("")) {
            getRegistrationManager().storeRegistrationId(id);
        }
    }
}
