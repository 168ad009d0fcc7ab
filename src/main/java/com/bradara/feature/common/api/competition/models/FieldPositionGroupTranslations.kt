/*
 * Wraps a string-keyed map of field position labels for Moshi.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldPositionGroupTranslations(
    val fieldPosition: Map<String, String>,
)
