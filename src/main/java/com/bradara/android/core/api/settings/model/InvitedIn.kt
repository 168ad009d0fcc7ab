/*
 * Holds a team id and a competition code, both required and non-null.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitedIn(
    val teamId: String,
    val competitionCode: String
)
