/*
 * Holds an integer maxItems and a Language-keyed title map, and reading from JSON requires both.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language

@JsonClass(generateAdapter = true)
data class Overflow(
        val maxItems: Int,
        val title: Map<Language, String>
)
