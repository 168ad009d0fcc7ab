/*
 * Identifies one match by an id and a name, both required strings.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FootballEntityMatch(
    val matchId: String,
    val matchName: String,
)
