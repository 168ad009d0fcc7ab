package com.bradara.feature.core.tracking.global

/**
 * What a tracking event is: an app event, the current screen or a user property. GlobalTracker
 * forwards APP_EVENT and USER_PROPERTY only for a DataTrackingEvent, CURRENT_SCREEN only for a
 * ScreenTrackingEvent.
 */
enum class EventType {
    APP_EVENT,
    CURRENT_SCREEN,
    USER_PROPERTY,
}
