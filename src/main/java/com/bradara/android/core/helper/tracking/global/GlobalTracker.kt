/*
 * A process-wide singleton that passes each tracking event on to every registered BaseTracker.
 * trackEvent first writes the event to the Timber debug log. Then, for each tracker, it maps the
 * event type to setUserProperty, logEvent or setCurrentScreen. An event whose class does not fit
 * its type is skipped. Trackers must be registered before events are sent, because earlier events
 * are not replayed.
 */
package com.bradara.android.core.helper.tracking.global

import timber.log.Timber

class GlobalTracker private constructor(){

    companion object {
        private val INSTANCE: GlobalTracker = GlobalTracker()

        @JvmStatic
        fun get(): GlobalTracker {
            return INSTANCE
        }
    }

    /**
     * mutableSetOf keeps insertion order, so trackers are called in the order they were
     * registered, and an equal tracker is stored only once.
     */
    private val registeredTrackers = mutableSetOf<BaseTracker>()

    private fun logDataEventOnTerminal(event: DataTrackingEvent) {
        // Shows the string value when there is one, and otherwise the payload.
        val logValue = event.trackingEventValue ?: if(event.payload != null) event.payload else event.trackingEventValue
        Timber.d("Tracking -> Type: %s - Key: %s - Value: %s", event.type, event.trackingEventKey, logValue)
    }

    private fun logScreenEventOnTerminal(event: ScreenTrackingEvent) {
        Timber.d("Tracking -> Type: %s - ScreeName: %s", event.type, event.screenName)
    }

    fun registerTracker(tracker: BaseTracker) {
        this.registeredTrackers.add(tracker)
    }

    fun trackEvent(event: BaseTrackingEvent) {
        when (event) {
            is ScreenTrackingEvent -> logScreenEventOnTerminal(event)
            is DataTrackingEvent -> logDataEventOnTerminal(event)
        }

        // Type and class are checked together: for example, a ScreenTrackingEvent typed APP_EVENT
        // reaches no tracker call.
        registeredTrackers.forEach {
            when (event.type) {
                EventType.USER_PROPERTY -> {
                    if (event is DataTrackingEvent) {
                        it.setUserProperty(event.trackingEventKey, event.trackingEventValue)
                    }
                }

                EventType.APP_EVENT -> {
                    if (event is DataTrackingEvent) {
                        it.logEvent(event.trackingEventKey, event.payload)
                    }
                }

                EventType.CURRENT_SCREEN -> {
                    if (event is ScreenTrackingEvent) {
                        // A null activity, or a null or empty screen name, skips setCurrentScreen.
                        // The later null check lets the compiler smart-cast the two properties.
                        val parameterIsInvalid = event.activity == null || (event.screenName.isNullOrEmpty())
                        if (!parameterIsInvalid) {
                            val activity = event.activity
                            val screenName = event.screenName
                            if (activity != null && screenName != null) {
                                it.setCurrentScreen(activity, screenName)
                            }
                        }
                    }
                }
            }
        }
    }
}
