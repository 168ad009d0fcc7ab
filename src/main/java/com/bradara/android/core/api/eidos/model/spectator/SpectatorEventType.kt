/*
 * Lists spectator event types, each paired with the exact string used in JSON.
 */
package com.bradara.android.core.api.eidos.model.spectator

enum class SpectatorEventType(var jsonName: String) {
    SIMPLE("simple"),
    BACKGROUND("background"),
    MATCH_UNIT("matchUnit"),
    GAMING("gaming"),
    SCHEDULE("schedule"),
    PHONE("phone"),
}
