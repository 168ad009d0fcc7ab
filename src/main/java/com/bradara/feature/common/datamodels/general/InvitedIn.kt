/*
 * A team ID and competition code pair, converted to and from JSON by a Moshi adapter.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitedIn(
    val teamId: String,
    val competitionCode: String,
)
