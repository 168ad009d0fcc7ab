/*
 * Base of every event GlobalTracker dispatches; the type decides which tracker call it reaches.
 */
package com.bradara.feature.core.tracking.global

open class BaseTrackingEvent(val type: EventType)
