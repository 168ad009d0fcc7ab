package com.melvarel.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps in-memory copies of the in-app messages, in-app content, events and latest notification.
 * Each one is stored in the private file named by the constants above, and each has a loaded flag
 * so that a disk read happens at most once.
 */
public class CacheManager {

	// Text files names
	public static final String IN_APP_MESSAGES_CACHE = "SMInAppMessagesCache"; // NON-NLS
	public static final String IN_APP_CONTENT_CACHE = "SMInAppContentCache"; // NON-NLS
	public static final String EVENTS_CACHE = "SMEventsCache"; // NON-NLS
	public static final String NOTIFICATIONS_CACHE = "SMNotificationsCache"; // NON-NLS
	public static final String LAST_CLEAR_TIME = "SMLastClearTime"; // NON-NLS

	// In-App messages cache
	public HashMap<String, InternalInAppMessage> inAppMessagesCache = new HashMap<>();
	// In-App content cache
	public HashMap<String, ArrayList<SMInAppContent>> inAppContentCache = new HashMap<>();
	// Events cache
	public CopyOnWriteArrayList<SMEvent> eventsCache = new CopyOnWriteArrayList<>();
	// Temporary list of callback to handle In-App content asynchronous loading
	public ArrayList<GlobalCallback> inAppContentCallbacks = new ArrayList<>();
	// Notification cache
	public NotificationMessage latestNotification;

	// Cache loading status
	public boolean inAppMessageCacheLoaded = false;
	public boolean inAppContentCacheLoaded = false;
	public boolean inAppContentCacheLoading = false;
	public boolean eventCacheLoaded = false;
	public boolean notificationCacheLoaded = false;

	// Android context
	public Context context;
	// Storage manager
	private StorageManager storageManager;

	// Item life spans
	private final long CLEAR_INTERVAL = 86400000; // 1 Day
	/**
	 * Resolved once in init. None turns off both caching and expiry of in-app messages.
	 */
	public SMClearCache itemLifeSpan;

	public CacheManager(Context context) {
		init(context);
	}

	/**
	 * Leaves context and itemLifeSpan null until init is called, and storage and save calls need
	 * that context.
	 */
	public CacheManager() {
	}

	public void init(Context context) {
		this.context = context;
		// Read only here, so a later change to SMManager.CACHE_ITEM_LIFE_SPAN takes effect only
		// when init runs again.
		this.itemLifeSpan = getItemLifeSpan();
	}

	/**
	 * Events are written as a plain ArrayList (see saveEventsCache), so what is read back must be
	 * wrapped again.
	 */
	private CopyOnWriteArrayList<SMEvent> convertArrayListToCopyOnWriteArrayList(ArrayList<SMEvent> cache) {
		return new CopyOnWriteArrayList<SMEvent>(cache);
	}

	// Add events to cache
	public void addToEventsCache(SMEvent event) {
		// Every add rewrites the whole events file.
		eventsCache.add(event);
		saveEventsCache();
	}

	// Add In-App content to cache
	public void addToInAppContentCache(ArrayList<SMInAppContent> inAppContents) {
		// A null list is ignored. Content is only kept in memory here, and saveInAppContentCache
		// persists it.
		if (inAppContents != null) {
			for (SMInAppContent inAppContent : inAppContents) {
				// Contents are grouped by category, and a category list is created when its first
				// content arrives. Identical contents are not deduplicated.
				if (!inAppContentCache.containsKey(inAppContent.category)) {
					inAppContentCache.put(inAppContent.category, new ArrayList<SMInAppContent>());
				}
				inAppContentCache.get(inAppContent.category).add(inAppContent);
			}
			// Every category is re-sorted, not only the ones just touched. Newest first: creations
			// 5, 9, 7 become 9, 7, 5.
			for (Map.Entry<String, ArrayList<SMInAppContent>> cacheEntry : inAppContentCache.entrySet()) {
				Collections.sort(cacheEntry.getValue(), new Comparator<SMInAppContent>() {
					@Override
					public int compare(SMInAppContent c1, SMInAppContent c2) {
						if(c1.creation > c2.creation) return -1;
						// Equal creation values keep their relative order, because
						// Collections.sort is stable.
						if(c1.creation == c2.creation) return 0;
						else return 1;
					}
				});
			}
		}
	}

	// Add In-App message to cache
	public void addToInAppMessageCache(InternalInAppMessage inAppMessage) {
		// With None, messages are neither cached nor saved.
		if (itemLifeSpan != SMClearCache.None) {
			// This stamp drives expiry in clearInAppMessageCache. Putting a message with an
			// existing id replaces it and restarts its lifespan.
			inAppMessage.receptionDate = getDate().getTime();

			inAppMessagesCache.put(inAppMessage.id, inAppMessage);
			saveInAppMessageCache();
		}
	}

	// Add In-App messages to cache
	public void addToInAppMessageCache(ArrayList<InternalInAppMessage> inAppMessages) {
		if (itemLifeSpan != SMClearCache.None) {
			// The whole batch shares one timestamp, and the file is written once after the loop.
			long date = getDate().getTime();
			for (InternalInAppMessage inAppMessage : inAppMessages) {
				inAppMessage.receptionDate = date;
				inAppMessagesCache.put(inAppMessage.id, inAppMessage);
			}
			saveInAppMessageCache();
		}
	}

	/**
	 * Load asynchronously the event cache
	 */
	public void asyncLoadEventCache(final GlobalCallback callback) {
		// Load the data if not already loaded
		if (!eventCacheLoaded) {
			SMLog.i("SM_SDK", "Loading event cache...");
			asyncLoadSingleCache(CopyOnWriteArrayList.class, EVENTS_CACHE, new GlobalCallback() {
				@Override
				public void onAfterProcess(Object object) {
					// Events added before the load finished are kept and placed after the stored
					// ones.
					if (eventsCache.isEmpty()) {
						eventsCache = (CopyOnWriteArrayList<SMEvent>) object;
					} else {
						// Concat object to the current cache
						CopyOnWriteArrayList<SMEvent> currentEventsCache = eventsCache;
						eventsCache = (CopyOnWriteArrayList<SMEvent>) object;
						eventsCache.addAll(currentEventsCache);
					}
					eventCacheLoaded = true;
					SMLog.i("SM_SDK", "Event cache loaded");
					if (callback != null) {
						callback.onAfterProcess(null);
					}
				}
			});
		} else if (callback != null) {
			// When already loaded, the callback runs at once on the caller's thread.
			callback.onAfterProcess(null);
		}
	}

	/**
	 * Asynchronously loads the In-App content cache.
	 */
	public void asyncLoadInAppContentCache(final GlobalCallback callback) {
		// Load the data if not already loaded or loading
		if (inAppContentCacheLoaded == false && inAppContentCacheLoading == false) {
			// Set before the read starts, so calls made meanwhile queue their callbacks instead of
			// starting a second read.
			inAppContentCacheLoading = true;

			if (callback != null)
				inAppContentCallbacks.add(callback);

			SMLog.i("SM_SDK", "Loading In-App content cache...");
			asyncLoadSingleCache(HashMap.class, IN_APP_CONTENT_CACHE, new GlobalCallback() {
				@Override
				public void onAfterProcess(Object object) {
					// If content arrived while loading, the in-memory content is kept and the
					// stored content is dropped.
					if (inAppContentCache.isEmpty())
						inAppContentCache = (HashMap<String, ArrayList<SMInAppContent>>) object;
					inAppContentCacheLoading = false;
					inAppContentCacheLoaded = true;
					SMLog.i("SM_SDK", "In-App content cache loaded");
					// Callbacks run in the order they were queued. An exception in one is logged
					// and the rest still run.
					for (GlobalCallback callbackInstance : inAppContentCallbacks) {
						try {
							callbackInstance.onAfterProcess(null);
						} catch (Exception e) {
							SMLog.e("SM_SDK", "Error while executing callback", e);
						}
					}
					inAppContentCallbacks = null;
				}
			});
		} else if (inAppContentCacheLoaded == false && callback != null) { // Add callback to queue
			// A load is in flight, so the callback waits for its completion.
			inAppContentCallbacks.add(callback);
		} // Execute callback if cache is already loaded
		else if (inAppContentCacheLoaded == true && callback != null)
			callback.onAfterProcess(null);
	}

	/**
	 * Load asynchronously the In-App message cache
	 */
	public void asyncLoadInAppMessageCache(final GlobalCallback callback) {
		// Load the data if not already loaded
		if (inAppMessageCacheLoaded == false) {
			SMLog.i("SM_SDK", "Loading In-App message cache...");
			asyncLoadSingleCache(HashMap.class, IN_APP_MESSAGES_CACHE, new GlobalCallback() {
				@Override
				public void onAfterProcess(Object object) {
					// Unlike the event and content loads, the stored map replaces whatever is in
					// memory.
					inAppMessagesCache = (HashMap<String, InternalInAppMessage>) object;
					inAppMessageCacheLoaded = true;
					SMLog.i("SM_SDK", "In-App message cache loaded");

					// Check if In App message cache needs clearing
					if (isLastClearTooOld()) {
						// Expired messages are pruned at most once per CLEAR_INTERVAL, as tracked
						// by LAST_CLEAR_TIME.
						clearInAppMessageCache();
					}

					if (callback != null)
						callback.onAfterProcess(null);
				}
			});
		} else if (callback != null)
			callback.onAfterProcess(null);
	}

	/**
	 * Load asynchronously the notification cache
	 */
	public void asyncLoadNotificationCache(final GlobalCallback callback) {
		// Load the data if not already loaded
		if (notificationCacheLoaded == false) {
			SMLog.i("SM_SDK", "Loading notification cache...");
			getStorageManager().asyncReadFromPrivateFile(NOTIFICATIONS_CACHE, new GlobalCallback() {
				@Override
				public void onAfterProcess(Object object) {
					// A notification set before the load finished takes precedence over the stored
					// one.
					if (latestNotification == null) {
						latestNotification = (NotificationMessage) object;
					}
					notificationCacheLoaded = true;
					SMLog.i("SM_SDK", "Notification cache loaded");
					if (callback != null)
						callback.onAfterProcess(null);
				}
			});
		} else if (callback != null)
			callback.onAfterProcess(null);
	}

	/**
	 * Asynchronously reads a single cache from the internal memory.
	 *
	 * @param cacheClass
	 *            The class of the cache being loaded. If no cache is found,
	 *            creates an instance of the class and returns it
	 * @param cacheType
	 *            The "name" of the cache to load
	 * @param callback
	 *            The callback which is triggered once the cache has been
	 *            retrieved
	 */
	public <T> void asyncLoadSingleCache(final Class<T> cacheClass, final String cacheType, final GlobalCallback callback) {
		try {
			getStorageManager().asyncReadFromPrivateFile(cacheType, new GlobalCallback() {
				@Override
				public void onAfterProcess(Object object) {
					// The events file holds an ArrayList. This runs before the null check, so a
					// missing file stays null.
					if (cacheType.equals(EVENTS_CACHE) && object instanceof ArrayList) {
						object = convertArrayListToCopyOnWriteArrayList((ArrayList<SMEvent>) object);
					}
					// A missing file yields a new empty instance of cacheClass, so callers get an
					// empty cache rather than null.
					if (object == null) {
						T entity = null;
						try {
							entity = cacheClass.newInstance();
							callback.onAfterProcess(entity);
						} catch (Exception exceptionInstance) {
							SMLog.e("SM_SDK", "An error occurred while instantiating a cache object", exceptionInstance);
						}
					} else
						callback.onAfterProcess(object);
				}
			});
		} catch (Exception e) {
			SMLog.e("SM_SDK", "An error occurred while reading the cache", e);
		}
	}

	// Clear events cache
	public void clearEventsCache() {
		// Replaces the list and persists the empty state immediately.
		eventsCache = new CopyOnWriteArrayList<>();
		saveEventsCache();
	}

	// Clear In-App content cache
	public void clearInAppContentCache() {
		// Memory only. The stored file keeps its contents until saveInAppContentCache is called.
		this.inAppContentCache = new HashMap<>();
	}

	// Clear In-App message cache
	public void clearInAppMessageCache() {
		// Captured once, so the threshold and the recorded clear time agree.
		long now = getDate().getTime();
		if (itemLifeSpan != SMClearCache.None) {
			// Create a date threshold
			long itemLifeSpanInMillis = 0;
			// Lifespans in milliseconds: 1, 7, 30 and 90 days.
			switch (itemLifeSpan) {
			case Day:
				itemLifeSpanInMillis = 86400000; // 1 Day
				break;
			case Week:
				itemLifeSpanInMillis = 604800000; // 7 Days
				break;
			case Month:
				itemLifeSpanInMillis = 2592000000L; // 30 Days
				break;
			case Quarter:
				itemLifeSpanInMillis = 7776000000L; // 90 Days
				break;
			}
			// Example: Week with now = 1,000,000,000,000 gives a threshold of 999,395,200,000.
			// Messages received before that are removed.
			long receptionDateThreshold = now - itemLifeSpanInMillis;

			// Clear each item whose reception date is older than the threshold
			boolean cacheEdited = false;
			// The iterator's remove is used because removing through the map while iterating would
			// throw ConcurrentModificationException.
			Iterator<Map.Entry<String, InternalInAppMessage>> inAppMessages = inAppMessagesCache.entrySet().iterator();
			while (inAppMessages.hasNext()) {
				Map.Entry<String, InternalInAppMessage> inAppMessage = inAppMessages.next();
				if (inAppMessage.getValue().receptionDate < receptionDateThreshold) {
					inAppMessages.remove();
					cacheEdited = true;
				}
			}

			StorageManager storageManager = getStorageManager();
			// The file is rewritten only if something was removed, but the clear time is always
			// recorded, which resets isLastClearTooOld.
			if (cacheEdited)
				this.saveInAppMessageCache();
			storageManager.write(LAST_CLEAR_TIME, String.valueOf(now));
		}
	}

	public Date getDate() {
		return new Date();
	}

	/**
	 * Retrieve the downloaded images of the In-App contents
	 * 
	 * @return The not-null images of the In-App contents, keyed by content id
	 */
	public HashMap<String, Bitmap> getDownloadedImages() {
		HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();
		// Keyed by content id. If an id appears in several categories, the last one met in HashMap
		// order wins.
		Iterator<Map.Entry<String, ArrayList<SMInAppContent>>> cacheIterator = inAppContentCache.entrySet().iterator();
		while (cacheIterator.hasNext()) {
			Map.Entry<String, ArrayList<SMInAppContent>> cacheEntry = cacheIterator.next();
			ArrayList<SMInAppContent> inAppContents = cacheEntry.getValue();
			for (SMInAppContent inAppContent : inAppContents) {
				if (inAppContent.image != null)
					images.put(inAppContent.id, inAppContent.image);
			}
		}
		return images;
	}

	// Get events cache
	public CopyOnWriteArrayList<SMEvent> getEventsCache() {
		return eventsCache;
	}

	// Get an In-App message from the cache
	public InternalInAppMessage getFromInAppMessageCache(String id) {
		return inAppMessagesCache.get(id);
	}

	/**
	 * Retrieve all the In-App contents of the given category.
	 * 
	 * @param category
	 *            The category of interest
	 * @return All the In-App contents of the given category
	 */
	public ArrayList<SMInAppContent> getInAppContents(String category) {
		// A known category returns the live cached list, so the caller's changes alter the cache.
		// An unknown category gets a new empty list that is not stored.
		if (inAppContentCache.containsKey(category))
			return inAppContentCache.get(category);
		else
			return new ArrayList<SMInAppContent>();
	}

	/**
	 * Retrieve item lifespan defined in the manager
	 * @return Item lifespan
	 */
	public SMClearCache getItemLifeSpan() {
		// Auto becomes Week when in-app messages are activated and Day otherwise.
		if (SMManager.CACHE_ITEM_LIFE_SPAN == SMClearCache.Auto) {
			return SMManager.inAppMessagesActivated ? SMClearCache.Week : SMClearCache.Day;
		} else
			return SMManager.CACHE_ITEM_LIFE_SPAN;
	}

	// Get latest registered notification
	public NotificationMessage getLatestNotification() {
		return latestNotification;
	}

	public StorageManager getStorageManager() {
		// Created on first use with whatever context is set at that moment.
		if (storageManager == null) {
			storageManager = new StorageManager(context);
		}
		return storageManager;
	}

	public boolean isLastClearTooOld() {
		// Check cache clear time
		String lastClearTimeString = getStorageManager().read(LAST_CLEAR_TIME);
		// A missing or empty timestamp counts as too old, so the first run always clears. Example:
		// a stored 1,000 with now at 86,401,001 differs by 86,400,001, which is more than a day. A
		// non-numeric value throws NumberFormatException to the caller.
		return TextUtils.isEmpty(lastClearTimeString) || (getDate().getTime() - Long.parseLong(lastClearTimeString)) > CLEAR_INTERVAL;
	}

	/**
	 * Loads all the caches synchronously.
	 */
	public void loadCache() {
		SMLog.i("SM_SDK", "All cache loading...");

		StorageManager storageManager = getStorageManager();

		// The loaded flags are set even after a read error, because loadSingleCache falls back to
		// an empty instance.
		inAppMessagesCache = loadSingleCache(HashMap.class, IN_APP_MESSAGES_CACHE);
		inAppMessageCacheLoaded = true;

		inAppContentCache = loadSingleCache(HashMap.class, IN_APP_CONTENT_CACHE);
		inAppContentCacheLoaded = true;

		eventsCache = loadSingleCache(CopyOnWriteArrayList.class, EVENTS_CACHE);
		eventCacheLoaded = true;

		try {
			// A read error leaves no notification rather than aborting the whole load.
			latestNotification = (NotificationMessage) storageManager.readFromPrivateFile(NOTIFICATIONS_CACHE);
		} catch (Exception e) {
			latestNotification = null;
			SMLog.e("SM_SDK", "An error occurred while reading the cache", e);
		}
		notificationCacheLoaded = true;

		SMLog.i("SM_SDK", "All cache loaded");

		// Check if In App message cache needs clearing
		if (isLastClearTooOld()) {
			clearInAppMessageCache();
		}
	}

	// Load a single cache synchronously
	public <T> T loadSingleCache(Class<T> cacheClass, String cacheType) {
		// A read error is logged and treated like a missing file. If instantiation also fails,
		// null is returned.
		Object object = null;
		try {
			object = getStorageManager().readFromPrivateFile(cacheType);
			if (cacheType.equals(EVENTS_CACHE) && object instanceof ArrayList) {
				object = convertArrayListToCopyOnWriteArrayList((ArrayList<SMEvent>) object);
			}
		} catch (Exception e) {
			SMLog.e("SM_SDK", "An error occurred while reading the cache", e);
		}
		if (object == null) {
			try {
				object = cacheClass.newInstance();
			} catch (Exception e) {
				SMLog.e("SM_SDK", "An error occurred while instantiating a cache object", e);
			}
		}
		return (T) object;
	}

	// Remove an event from the events cache
	public void removeFromEventsCache(SMEvent event) {
		eventsCache.remove(event);
		saveEventsCache();
	}

	// Save events cache
	public void saveEventsCache() {
		try {
			// A copy is written as an ArrayList, which is why reads convert it back.
			getStorageManager().writeInPrivateFile(EVENTS_CACHE, new ArrayList<>(eventsCache));
		} catch (Exception e) {
			// Write errors are logged only, and the in-memory state is kept.
			SMLog.e("SM_SDK", context.getString(R.string.sm_error_writing_cache), e);
		}
	}

	// Save In-App content cache
	public void saveInAppContentCache() {
		try {
			getStorageManager().writeInPrivateFile(IN_APP_CONTENT_CACHE, new HashMap<>(inAppContentCache));
		} catch (Exception e) {
			SMLog.e("SM_SDK", context.getString(R.string.sm_error_writing_cache), e);
		}
	}

	// Save In-App message cache
	public void saveInAppMessageCache() {
		try {
			getStorageManager().writeInPrivateFile(IN_APP_MESSAGES_CACHE, new HashMap<>(inAppMessagesCache));
		} catch (Exception e) {
			SMLog.e("SM_SDK", context.getString(R.string.sm_error_writing_cache), e);
		}
	}

	// Set notification cache
	public void setLatestNotification(NotificationMessage latestNotification) {
		// Memory is updated before the write, so a failed write still leaves the new notification
		// in memory.
		this.latestNotification = latestNotification;
		try {
			getStorageManager().writeInPrivateFile(NOTIFICATIONS_CACHE, this.latestNotification);
		} catch (Exception e) {
			SMLog.e("SM_SDK", context.getString(R.string.sm_error_writing_cache), e);
		}
	}
}
