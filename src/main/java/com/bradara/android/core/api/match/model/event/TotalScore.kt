/*
 * Holds the away and home scores, both required integers.
 */
package com.bradara.android.core.api.match.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalScore(
    val away: Int,
    val home: Int,
)
