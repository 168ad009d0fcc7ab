/*
 * Watches connectivity broadcasts while the app is in the foreground. When the network comes back
 * after it was flagged as lost, it either retries pending web service calls or runs the first info
 * submission. The constructor's context backs managers that are created on first use and then
 * reused. The filter from getIntentFilter also matches the receive action, but onReceive acts only
 * on connectivity changes.
 */
package com.melvarel.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * GCM Entrypoint when we are foreground.
 *
 */

public class SMForegroundGcmBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Kept from construction; the lazy getters build their managers from it rather than from the
	 * context passed to onReceive.
	 */
	private final Context context;

	private final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	private ConnectivityManager connectivityManager;

	private DeviceManager deviceManager;

	private WebServiceManager webServiceManager;

	private NotificationMessageDisplayer notificationMessageDisplayer;

	public SMForegroundGcmBroadcastReceiver(Context context) {

		this.context = context;
	}


	public ConnectivityManager getConnectivityManager() {
		if (connectivityManager == null) {
			connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		return connectivityManager;
	}

	public DeviceManager getDeviceManager() {
		if (deviceManager == null) {
			deviceManager = new DeviceManager(context);
		}
		return deviceManager;

	}


	public IntentFilter getIntentFilter() {
		IntentFilter intentFilter = new IntentFilter(ACTION_RECEIVE);
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Android matches an intent when all of the intent's categories are in the filter, so this
		// adds the package name to the categories the filter accepts.
		intentFilter.addCategory(context.getPackageName());
		return intentFilter;
	}

	public PushManager getPushManager() {
		return new PushManager();
	}

	public SMManager getSMManager() {
		return SMManager.getInstance();
	}

	public WebServiceManager getWebServiceManager() {
		if (webServiceManager == null) {
			webServiceManager = new WebServiceManager(context);
		}
		return webServiceManager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			SMManager smManager = getSMManager();
			// Acts only on a transition: the flag must already be set and the device must now
			// report a connection. Clearing the flag first means a later connectivity broadcast
			// does nothing until the flag is set again.
			if (smManager.noConnectivity && getDeviceManager().isConnected()) {
				smManager.noConnectivity = false;
				// First set_info sent => let's retry
				if (SMManager.firstSetInfoSent) {
					SMLog.i("SM_SDK", "Connectivity is back => will check and retry sending events");
					getWebServiceManager().retry();
				} else {
					// will set the info
					smManager.executeFirstSetInfo(null);
				}
			}
		}
	}

}
