/*
 * Holds a coach's role translations as a string-keyed map read from JSON.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CoachTranslations(
    public val role: Map<String, String>
)
