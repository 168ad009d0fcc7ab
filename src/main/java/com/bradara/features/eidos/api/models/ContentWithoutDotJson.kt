package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * The content of an Eidos web page sent without the "content.json" file wrapper: its data, whose
 * zones are [T].
 */
@JsonClass(generateAdapter = true)
data class ContentWithoutDotJson<T>(
    val data: DataInfo<T>,
)
