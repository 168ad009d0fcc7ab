package com.bradara.android.core.helper.tracking.global

import android.app.Activity

import java.lang.ref.WeakReference

/**
 * Represents a tracking event for a screen view.
 * This class extends [BaseTrackingEvent] and is used to log the display of a specific screen
 * within the application.
 *
 * @param activity The [Activity] associated with this screen event, used to retrieve additional context.
 * @param _screenName The name of the screen being tracked (optional).
 */
class ScreenTrackingEvent(activity: Activity?, private val _screenName: String?) : BaseTrackingEvent(EventType.CURRENT_SCREEN) {

    /**
     * A weak reference lets a destroyed Activity be collected even while this event is still held.
     */
    private val activityWeekRef =  WeakReference(activity) // to let the Activity get garbage collected

    /**
     * This returns null once the Activity has been collected, so callers must handle null.
     */
    val activity: Activity? get() = activityWeekRef.get()

    val screenName: String? get() = _screenName

    override fun toString(): String {
        return java.lang.String.format("Screen Data event with type %s with screenName: %s", type, _screenName)
    }
}
