/*
 * Holds a player's short names keyed by language strings.
 */
package com.bradara.android.core.api.playerstatus.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Translations(
    val shortName: Map<String, String>
)
