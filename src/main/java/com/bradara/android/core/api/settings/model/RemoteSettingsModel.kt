/*
 * Top-level remote settings: competition and distribution entries, each keyed by a string.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSettingsModel(
    val competitions: Map<String, CompetitionSettings>,
    val distributions: Map<String, Distribution>
)
