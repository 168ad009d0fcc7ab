/*
 * Lists spectator event subtypes, each holding the string used in JSON.
 */
package com.bradara.android.core.api.eidos.model.spectator

enum class SpectatorEventSubType(var jsonName: String) {
    MATCH_PREDICTOR("match-predictor"),
}
