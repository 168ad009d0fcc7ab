package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

/** A domestic league, named in each language (keyed by language code). */
@JsonClass(generateAdapter = true)
data class League(
    val id: String,
    val translations: Map<String, String>? = null,
)
