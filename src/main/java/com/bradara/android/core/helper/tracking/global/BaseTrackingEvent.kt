/*
 * Base for tracking events, holding only the EventType that GlobalTracker dispatches on.
 */
package com.bradara.android.core.helper.tracking.global

open class BaseTrackingEvent(val type: EventType)
