/*
 * Shared base for the in-app managers. For the subtype name given to the constructor, it stores
 * the time of the last fetch and decides from a refresh type whether a new fetch is due. It also
 * offers factory methods for dates, intents, storage and the web service, so subclasses reach all
 * of these in one place.
 */
package com.melvarel.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;
import java.util.Date;

public abstract class InAppManager {
	public final long NO_LAST_FETCH = 0;
	public final long  FETCH_NOT_NEEDED = -1;
	private final String LAST_FETCH = "LastFetch";
	private String inAppType;
	private WebServiceManager webServiceManager;
	
	public InAppManager(String type) {
		inAppType = type;
	}
	
	public Date getDate() {
		return new Date();
	}
	
	public Intent getIntent(String action) {
		return new Intent(action);
	}
	
	public LocalBroadcastManager getLocalBroadcastManager(Context context) {
		return LocalBroadcastManager.getInstance(context);
	}
	
	public SMManager getSMManager() {
		return SMManager.getInstance();
	}
	
	public StorageManager getStorageManager(Context context) {
		return new StorageManager(context);
	}
	
	public WebServiceManager getWebServiceManager(Context context) {
		// Created on first use with that call's context, then reused for later calls whatever
		// context they pass.
		if (webServiceManager == null)
			webServiceManager = new WebServiceManager(context);
		return webServiceManager;
	}
	
	/**
	 * Returns FETCH_NOT_NEEDED (-1), returns 0 when no fetch was ever stored, or returns the last
	 * fetch time once the interval has passed. For Hourly, a last fetch at 1,000 and now at
	 * 3,601,500 differ by 3,600,500 ms, which is more than 3,600,000, so 1,000 is returned.
	 */
	public long isItTimeToGetNewData(Context context, SMInAppRefreshType refreshType) {
		if (refreshType == null || refreshType == SMInAppRefreshType.None)
			return FETCH_NOT_NEEDED;
		
		long interval = 0;
		switch(refreshType) {
		case Minutely:
			interval = 60000;
			break;
		case Hourly:
			interval = 60000*60;
			break;
		case Daily:
			interval = 60000*24*60;
			break;
		case None:
			break;
		}

		StorageManager storageManager = getStorageManager(context);
		String strLastFetch = storageManager.read(inAppType + LAST_FETCH);
		// An empty stored value counts as no previous fetch.
		long lastFetch = "".equals(strLastFetch) ? NO_LAST_FETCH : Long.parseLong(strLastFetch);
		if (lastFetch == 0)
			return 0;
		else {
			Date currentDate = getDate();
			long now = currentDate.getTime();
			boolean overP = (now - lastFetch) > interval;
			return overP ? lastFetch : FETCH_NOT_NEEDED;
		}
	}
	
	public void sendBroadcast(Context context, String intentAction, String dataExtra, Serializable data) {
		Intent broadcastIntent = getIntent(intentAction);
		broadcastIntent.putExtra(dataExtra, data);
		SMLog.i("SM_SDK", "Sending broadcast " + intentAction);
		SMLocalBroadcastManager.sendBroadcast(context, broadcastIntent);
	}
	
	public void setLastFetch(Context context, long timestamp) {
		StorageManager storageManager = getStorageManager(context);
		storageManager.write(inAppType + LAST_FETCH, String.valueOf(timestamp));
	}
}
