/*
 * Click analytics event whose public constructor takes only the action and screen name, fixing the
 * app event name, category "Click" and label "spectator".
 */
package com.bradara.feature.map.android.analytics

data class Event private constructor(
    val eventNameApp: String,
    val event_category: String,
    val event_action: String,
    val event_label: String,
    val screen_name: String,
) {
    constructor(
        event_action: String,
        screen_name: String,
    ) : this(
        eventNameApp = "gaEvent",
        event_category = "Click",
        event_action = event_action,
        event_label = "spectator",
        screen_name = screen_name,
    )
}
