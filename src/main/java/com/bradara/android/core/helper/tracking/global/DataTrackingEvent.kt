/*
 * An event with a key and either a string value or a Bundle payload, never both. It is built only
 * through the two create overloads.
 */
package com.bradara.android.core.helper.tracking.global

import android.os.Bundle

class DataTrackingEvent private constructor(
    type: EventType,
    val trackingEventKey: String,
    val trackingEventValue: String?,
    val payload: Bundle?
) : BaseTrackingEvent(type) {

    companion object {
        @JvmStatic
        fun create(eventType: EventType, key: String, value: String?): DataTrackingEvent {
            return DataTrackingEvent(eventType, key, value, null)
        }

        @JvmStatic
        fun create(eventType: EventType, key: String, parameters: Bundle?): DataTrackingEvent {
            return DataTrackingEvent(eventType, key, null, parameters)
        }
    }

    override fun toString(): String {
        // Prints only the payload, so a string-valued event shows "null" contents.
        return String.format("'%s' event with type %s with contents: %s", trackingEventKey, type, payload)
    }
}
