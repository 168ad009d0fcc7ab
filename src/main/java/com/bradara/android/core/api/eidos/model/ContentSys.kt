package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

/**
 * The type field is required and non-null when parsing JSON.
 */
@JsonClass(generateAdapter = true)
data class ContentSys(

    var type: ContentType
)
