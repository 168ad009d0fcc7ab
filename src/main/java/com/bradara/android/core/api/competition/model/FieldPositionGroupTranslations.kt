/*
 * Holds field position names as raw string-keyed translations, straight from JSON.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldPositionGroupTranslations(
    val fieldPosition: Map<String, String>
)
