/*
 * Moshi-serialisable pair of a required Version and a required Preroll.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Distribution(
        val version: Version,
        val preroll: Preroll
)
