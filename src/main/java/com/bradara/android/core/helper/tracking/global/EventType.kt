/*
 * Kinds of tracking event; GlobalTracker chooses the BaseTracker call from these.
 */
package com.bradara.android.core.helper.tracking.global

enum class EventType {
    APP_EVENT,
    CURRENT_SCREEN,
    USER_PROPERTY
}
