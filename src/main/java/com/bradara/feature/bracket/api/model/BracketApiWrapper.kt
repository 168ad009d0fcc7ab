/*
 * Moshi-parsed top-level object whose data field holds the bracket entries.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BracketApiWrapper(
    val data: List<BracketApiDataModel>
)
