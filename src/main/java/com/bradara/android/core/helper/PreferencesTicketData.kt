/*
 * Serializable value pairing a match id with its list of spectator tags.
 */
package com.bradara.android.core.helper

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesTicketData(
    val matchId: String,
    val spectatorTags: List<String>
)
