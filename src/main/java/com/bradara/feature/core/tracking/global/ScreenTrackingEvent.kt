/*
 * CURRENT_SCREEN event holding a screen name and a weak reference to the Application, so a pending
 * event does not keep the Application reachable. GlobalTracker skips the event once the reference
 * is cleared.
 */
package com.bradara.feature.core.tracking.global

import android.app.Application
import java.lang.ref.WeakReference

class ScreenTrackingEvent(application: Application, val screenName: String?) : BaseTrackingEvent(EventType.CURRENT_SCREEN) {
    val applicationRef: WeakReference<Application> = WeakReference(application)

    override fun toString(): String {
        return String.format("Screen Data event with type %s with screenName: %s", type, screenName)
    }
}
