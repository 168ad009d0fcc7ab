/*
 * Event carrying a key with either a single string value or a parameter Bundle. The constructor is
 * private, so every event comes from ofValue or ofBundle, and one of value and bundle is always
 * null.
 */
package com.bradara.feature.core.tracking.global

import android.os.Bundle

class DataTrackingEvent private constructor(type: EventType, val key: String, val value: String?, val bundle: Bundle?) :
    BaseTrackingEvent(type) {

    companion object {
        fun ofValue(eventType: EventType, key: String, value: String?): DataTrackingEvent {
            return DataTrackingEvent(eventType, key, value, null)
        }

        fun ofBundle(eventType: EventType, key: String, value: Bundle?): DataTrackingEvent {
            return DataTrackingEvent(eventType, key, null, value)
        }
    }

    /**
     * Prints only value, so events built with ofBundle show null here.
     */
    override fun toString(): String {
        return String.format("'%s' event with type %s with value [%s]", key, type, value)
    }
}
