package com.melvarel.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Registers the foreground receiver between onStart and onStop and records itself as the
 * notification activity.
 */
public class SMBaseActivity extends AppCompatActivity {
    private SMForegroundGcmBroadcastReceiver foregroundGcmBroadcastReceiver;                                               // The inner broadcast receiver
    public Class previousNotificationActivity;                                                                             // The previous Activity handling the notification
    private WebServiceManager webServiceManager;                                                                           // The SM webservice manager

    public SMBaseActivity() {
        super();
    }

    public void executeBaseOperationsOnCreate() {
        getSMManager().checkAndDisplayMessage(getIntent(), this);
        // The previous notification activity class is kept before this class replaces it.
        previousNotificationActivity = SMManager.NOTIFICATION_ACTIVITY;
        SMManager.NOTIFICATION_ACTIVITY = getClass();                                                          // The current activity of notification
    }

    public void executeBaseOperationsOnStart() {
        // Register the receiver used while the activity is in foreground
        SMForegroundGcmBroadcastReceiver foregroundGcmBroadcastReceiver = getSMForegroundGcmBroadcastReceiver();
        // The receiver is registered in onStart and unregistered in onStop. The lazy getter
        // ensures both calls use the same instance.
        registerReceiver(foregroundGcmBroadcastReceiver, foregroundGcmBroadcastReceiver.getIntentFilter());

        getSMManager().registerDevice(this);
        getSMManager().checkAndDisplayMessage(getIntent(), this);
        if (SMManager.NOTIFICATION_ACTIVITY != getClass()) {
            previousNotificationActivity = SMManager.NOTIFICATION_ACTIVITY;
        }
        SMManager.NOTIFICATION_ACTIVITY = getClass();                                                          // The current activity of notification
    }

    public void executeBaseOperationsOnStop() {
        unregisterReceiver(getSMForegroundGcmBroadcastReceiver());
    }

    /**
     * Getter on the foreground broadcast receiver.
     * @return The inner broadcast receiver
     */
    public SMForegroundGcmBroadcastReceiver getSMForegroundGcmBroadcastReceiver() {
        // Created once per activity, so the unregister call matches the registered object.
        if (foregroundGcmBroadcastReceiver == null) {
            foregroundGcmBroadcastReceiver = new SMForegroundGcmBroadcastReceiver(this);
        }

        return foregroundGcmBroadcastReceiver;
    }

    public SMManager getSMManager() {
        return SMManager.getInstance();
    }

    public WebServiceManager getWebServiceManager() {
        // Cached per activity after the first call.
        if (webServiceManager == null) {
            webServiceManager = new WebServiceManager(this);
        }
        return webServiceManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_base);

        // Delegates the SDK operations needed on creation
        executeBaseOperationsOnCreate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sell_base, menu);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an already running instance are checked for a message as well.
        getSMManager().checkAndDisplayMessage(intent, this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Delegates the SDK operations needed on start
        executeBaseOperationsOnStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Delegates the SDK operations needed on stop
        executeBaseOperationsOnStop();
    }
}
