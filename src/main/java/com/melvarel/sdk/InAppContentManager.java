/*
 * Keeps in-app contents cached and current. fetchNewContent loads the cache, asks the base class
 * whether the refresh interval has passed, downloads the full content list, replaces the cache
 * with it and starts background image downloads where needed. getUsableContent reads one category
 * from the cache and filters it by type, expiry, display mode and seen state, and markAsSeen
 * changes that state. Every change goes through the shared CacheManager reached via SMManager.
 */
package com.melvarel.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class InAppContentManager extends InAppManager {

	public InAppContentManager() {
		super("SMInAppContent");
	}

	public void downloadImage(final SMInAppContent content) {
		DownloadAsyncTask asynch = getDownloadAsyncTask(new AfterDownload() {
			@Override
			public void onAfterDownload(Bitmap image) {
				if (image != null) {
					// A null image, from any download failure, leaves the content unchanged and
					// the cache unsaved.
					content.image = image;
					getSMManager().getCacheManager().saveInAppContentCache();
				}
			}
		});
		// The content's body text serves as the image URL.
		asynch.execute(content.body.toString());
	}
	
	public void fetchNewContent(final Context context) {
		GlobalCallback callback = new GlobalCallback() {
			
			@Override
			public void onAfterProcess(Object data) {
				final long it = isItTimeToGetNewData(context, SMManager.IN_APP_CONTENT_REFRESH_TYPE);
				// The time is taken before the request, so the stored last-fetch time marks when
				// the fetch started, not when the reply arrived.
				final long now = getDate().getTime();
				if (it != FETCH_NOT_NEEDED) {
					SMCallback callback = new SMCallback() {
						
						@Override
						public void onSuccess(String body) {
							SMLog.i("SM_SDK", context.getString(R.string.sm_content_retrieved_from_server));
							storeNewContent(context, body, now);
						}
						
						@Override
						public void onError(int errorCode, Exception e) {
							final String msg = context.getString(R.string.sm_error_getting_content_from_server);
							SMLog.d("SM_SDK", msg);
						}
					};

					// Whether it is 0 or an older timestamp, the whole content list is requested.
					getWebServiceManager(context).getContent(callback);
				} else {
					SMLog.d("SM_SDK", "In-App contents: no fetch needed");
				}
			}
		};
		getSMManager().getCacheManager().asyncLoadInAppContentCache(callback);
	}
	
	public ArrayList<SMInAppContent> filterContents(ArrayList<SMInAppContent> list, SMContentType type, int maxContents) {
		ArrayList<SMInAppContent> outputList = new ArrayList<>();
		long now = getDate().getTime();
		
		int size = list.size();
		int count = 0;
		// A maxContents of -1 means no limit and 0 returns an empty list. Otherwise the scan stops
		// once that many items are kept, so a limit of 2 with five matches keeps the first two in
		// list order.
		for (int i = 0; (maxContents == -1 || count < maxContents) && i < size; i++) {
			SMInAppContent content = list.get(i);
			if (content.type.equals(type)) {
				if (content.expiration == 0 || content.expiration > now) {
					// Seen contents stay usable for the rest of the session in which they were
					// first seen, and contents shown until replaced stay usable regardless of seen
					// state.
					if (content.displayMode == SMInAppContent.DisplayMode.UntilReplaced
							|| !content.seen || content.firstSeenInCurrentSession) {
						count++;
						outputList.add(list.get(i));
					}
				}
			}
		}
		return outputList;
	}

	public DownloadAsyncTask getDownloadAsyncTask(AfterDownload afterDownload) {
		return new DownloadAsyncTask(afterDownload);
	}
	
	public void getUsableContent(final String category, final SMContentType type, final int maxContents, final GlobalCallback callback) {
		GlobalCallback internalCallback = new GlobalCallback() {
			
			@Override
			public void onAfterProcess(Object data) {
				CacheManager cache = getSMManager().getCacheManager();
				ArrayList<SMInAppContent> contentList = cache.getInAppContents(category);
				ArrayList<SMInAppContent> filteredList = filterContents(contentList, type, maxContents);
				if (callback != null) {
					callback.onAfterProcess(filteredList);
				}
			}
		};
		getSMManager().getCacheManager().asyncLoadInAppContentCache(internalCallback);
	}

	public void markAsSeen(SMInAppContent content) {
		if (!content.seen) {
			content.seen = true;
			content.firstSeenInCurrentSession = true;
			getSMManager().getCacheManager().saveInAppContentCache();
		}
	}
	
	public void storeNewContent(Context context, String body, long now) {
		// The fetch time is stored before the empty-body check, so an empty reply still counts as
		// a fetch and restarts the interval.
		setLastFetch(context, now);
		if (TextUtils.isEmpty(body))
			return;
		ArrayList<SMInAppContent> contents = new ArrayList<>();
		CacheManager cacheManager = getSMManager().getCacheManager();
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		HashMap<String, Bitmap> images = cacheManager.getDownloadedImages();
		// Old contents are cleared before parsing, so if parsing throws, the new contents are not
		// added and the old ones are not restored.
		cacheManager.clearInAppContentCache();
		
		try {
			JSONArray jsonArray = new JSONArray(body);
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				SMInAppContent content = new SMInAppContent(jsonArray.get(i).toString());
				contents.add(content);
				// Counts contents per category: three in "news" and one in "promo" give {news=3,
				// promo=1}. This map is what the broadcast and the live data carry.
				if (!map.containsKey(content.category))
					map.put(content.category, 1);
				else
					map.put(content.category, map.get(content.category)+1);
				if (content.type.equals(SMContentType.Image) && content.toBeDownloaded) {
					// An image already downloaded for the same content id is reused instead of
					// fetched again.
					if (images.containsKey(content.id)) {
						content.image = images.get(content.id);
					} else {
						downloadImage(content);
					}
				}
			}
			// After this clear, matched bitmaps remain only through content.image.
			images.clear();
			cacheManager.addToInAppContentCache(contents);
			cacheManager.saveInAppContentCache();
			sendBroadcast(context, "SMReceivedInAppContent", "SMDataInAppContents", map);
			getSMManager().getObserverManager().getInAppContentLiveData().postValue(map);
		} catch (Exception e) {
			String msg = context.getString(R.string.sm_error_parsing_content);
			SMLog.e("SM_SDK", msg, e);
		}
	}

	public ArrayList<SMInAppContent> getUsableContent(String category, SMContentType type, int maxContents) {
		CacheManager cache = getSMManager().getCacheManager();
		ArrayList<SMInAppContent> contentList = cache.getInAppContents(category);
		return filterContents(contentList, type, maxContents);
	}
}
