/*
 * Wraps one required SpectatorContentData under the JSON key "data".
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpectatorModel(
    val data: SpectatorContentData,
)
