/*
 * Singleton dispatcher that logs each event and forwards it to every registered BaseTracker.
 * Screen events also update screenName, which later data events use only in their log line. The
 * event type picks the tracker call: CURRENT_SCREEN goes to trackScreen, APP_EVENT to
 * trackAppEvent and USER_PROPERTY to setUserProperty, while other types reach no tracker.
 */
package com.bradara.feature.core.tracking.global

import com.bradara.feature.core.utils.toStringMap
import timber.log.Timber

class GlobalTracker private constructor() {

    /**
     * Filled from outside; being a set, the same tracker instance is called only once per event.
     */
    val trackers: MutableSet<BaseTracker> = mutableSetOf()
    var screenName: String = DEFAULT_VALUE

    fun dispatchEvent(event: BaseTrackingEvent) {
        if (event is ScreenTrackingEvent) {
            screenName = event.screenName ?: NULL_SCREEN_NAME
            Timber.d("Tracking -> Type: %s - ScreenName: %s", event.type, event.screenName)

        } else if (event is DataTrackingEvent) {
            // For logging only, a bundle is turned into a map by toStringMap and entries whose
            // value is the text "null" are dropped; trackers still receive the original bundle.
            val value = event.value ?: event.bundle?.toStringMap()?.filter { it.value != "null" }
            Timber.d("Tracking -> Type: ${event.type} - Key: ${event.key} - Value: $value  ; assumng default screenName = $screenName")
        }
        trackers.forEach { tracker ->
            when (event.type) {
                EventType.CURRENT_SCREEN -> if (event is ScreenTrackingEvent) {
                    val application = event.applicationRef.get()
                    val screenName = event.screenName

                    // A screen whose name is null or empty, or whose Application has already been
                    // collected, is skipped for every tracker.
                    if (!screenName.isNullOrEmpty() && application != null) {
                        tracker.trackScreen(application, screenName)
                    }
                }
                EventType.APP_EVENT -> if (event is DataTrackingEvent) {
                    tracker.trackAppEvent(event.bundle, event.key)
                }
                EventType.USER_PROPERTY -> if (event is DataTrackingEvent) {
                    tracker.setUserProperty(event.key, event.value)
                }
                else -> {}
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: String = "default_value"
        const val NULL_SCREEN_NAME: String = "null_screen_name"

        val instance: GlobalTracker = GlobalTracker()
    }
}
