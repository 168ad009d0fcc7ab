/*
 * Fetches, caches and shows in-app messages. fetchNewMessages loads the message cache, checks the
 * refresh interval and asks the server either for all messages or for those after the last fetch.
 * storeNewMessages parses the reply, reports each message as received, caches the messages and
 * announces short id-and-title summaries by local broadcast and live data. displayMessageById
 * shows a message from the cache or, when it is absent, fetches it by id, caches it and then shows
 * it.
 */
package com.melvarel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;

public class InAppMessageManager extends InAppManager {

	public InAppMessageManager() {
		super("SMInAppMessage");
	}

	public void displayMessage(InternalInAppMessage message, Activity activity) {
		if (message != null) {
			NotificationMessageDisplayer displayer = getNotificationMessageDispalyer(activity);
			displayer.displayMessage(message);
		} else {
			SMLog.i("SM_SDK", "InternalInAppMessage is null, nothing will be done");
		}
	}

	public void displayMessageById(String id, final Activity activity) {
		if (id == null || id.equals("")) {
			SMLog.i("SM_SDK", "Message id is null, nothing will be done");
			return;
		}
		final CacheManager cacheManager = getSMManager().getCacheManager();
		InternalInAppMessage message = cacheManager.getFromInAppMessageCache(id);
		if (message == null) {
			// On a cache miss the message is fetched, and it is displayed only if the request
			// succeeds; errors are only logged.
			SMCallback callback = new SMCallback() {

				@Override
				public void onSuccess(String body) {
					SMLog.i("SM_SDK", activity.getString(R.string.sm_message_retrieved_from_server));
					InternalInAppMessage message = new InternalInAppMessage(body);
					cacheManager.addToInAppMessageCache(message);
					displayMessage(message, activity);
				}
				
				@Override
				public void onError(int errorCode, Exception e) {
					final String msg = activity.getString(R.string.sm_error_getting_message_from_server);
					SMLog.d("SM_SDK", msg);
				}
			};
			getWebServiceManager(activity).getMessageById(id, callback);
		} else {
			displayMessage(message, activity);
		}
	}
	
	public void fetchNewMessages(final Context context) {
		GlobalCallback callback = new GlobalCallback() {
			
			@Override
			public void onAfterProcess(Object data) {
				final long it = isItTimeToGetNewData(context, SMManager.IN_APP_MESSAGES_REFRESH_TYPE);
				// Taken before the request, so the stored last fetch marks when this fetch began.
				final long now = getDate().getTime();
				if (it != FETCH_NOT_NEEDED) {
					SMCallback callback = new SMCallback() {
						
						@Override
						public void onSuccess(String body) {
							SMLog.i("SM_SDK", context.getString(R.string.sm_messages_retrieved_from_server));
							storeNewMessages(context, body, now);
						}
						
						@Override
						public void onError(int errorCode, Exception e) {
							final String msg = context.getString(R.string.sm_error_getting_messages_from_server);
							SMLog.d("SM_SDK", msg);
						}
					};

					// With no recorded fetch the full list is requested; otherwise it holds the
					// last fetch time and only newer messages are asked for.
					if (it == NO_LAST_FETCH)
						getWebServiceManager(context).getMessagesAfterDate(callback);
					else
						getWebServiceManager(context).getMessagesAfterDate(it, callback);
				} else {
					SMLog.d("SM_SDK", "In-App messages: no fetch needed");
				}
			}
		};
		getSMManager().getCacheManager().asyncLoadInAppMessageCache(callback);
	}
	
	public SMEventPushReceived getEventPushReceived(String id, Hashtable<String, String> data) {
		return new SMEventPushReceived(id, BaseMessage.LogicalType.inAppMessage, data);
	}

	@Override
	public Intent getIntent(String action) {
		return new Intent(action);
	}

	@Override
	public LocalBroadcastManager getLocalBroadcastManager(Context context) {
		return LocalBroadcastManager.getInstance(context);
	}
	
	public NotificationMessageDisplayer getNotificationMessageDispalyer(Activity anchorActivity) {
		return new NotificationMessageDisplayer(anchorActivity);
	}
	
	public void storeNewMessages(Context context, String str, long timestamp) {
		// Stored before the empty check, so an empty reply still restarts the refresh interval.
		setLastFetch(context, timestamp);
		if (str == null || "".equals(str))
			return;
		ArrayList<InternalInAppMessage> messages = new ArrayList<InternalInAppMessage>();
		WebServiceManager webServiceManager = getWebServiceManager(context);
		
		try {
			JSONArray messagesJSON = new JSONArray(str);
			// Sized from the JSON array so that each index i pairs with the i-th parsed message.
			SMInAppMessage partialMessages[] = new SMInAppMessage[messagesJSON.length()];
			for (int i = 0; i < messagesJSON.length(); i++) {
				InternalInAppMessage message = new InternalInAppMessage(messagesJSON.get(i).toString());
				messages.add(message);
				SMInAppMessage partialMessage = new SMInAppMessage(message.id,
						TextUtils.isEmpty(message.title)
								? (message.body instanceof CharSequence ? message.body.toString() : "")
								: message.title);
				partialMessages[i] = partialMessage;
				SMEventPushReceived pushReceivedEvent = getEventPushReceived(message.id, message.data);
				// Events are sent one message at a time inside the loop, so if a later entry fails
				// to parse, events for earlier ones have already been sent while nothing is cached
				// or broadcast.
				webServiceManager.sendEvent(pushReceivedEvent);
			}
			CacheManager cacheManager = getSMManager().getCacheManager();
			cacheManager.addToInAppMessageCache(messages);
			sendBroadcast(context, "SMReceivedInAppMessage", "SMDataInAppMessages", partialMessages);
			getSMManager().getObserverManager().getInAppMessageLiveData().postValue(partialMessages);
		} catch (Exception e) {
			String msg = context.getString(R.string.sm_error_parsing_messages);
			SMLog.e("SM_SDK", msg, e);
		}
	}
}
