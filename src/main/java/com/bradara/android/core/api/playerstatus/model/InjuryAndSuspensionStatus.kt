/*
 * Moshi model of a player's availability: a nullable health status, either injured or doubtful,
 * plus a suspension flag.
 */
package com.bradara.android.core.api.playerstatus.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InjuryAndSuspensionStatus(
    val healthStatus: Type?,
    val isSuspended: Boolean
) {

    enum class Type {

        INJURED,
        DOUBTFUL
    }
}
