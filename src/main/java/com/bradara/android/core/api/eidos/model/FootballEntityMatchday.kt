/*
 * Holds a matchday's id and name; both are required, non-null strings.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FootballEntityMatchday (
    val matchdayId: String,
    val matchdayName: String,
)
