package com.bradara.feature.core.remotesettings.data

import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.squareup.moshi.JsonClass

/**
 * The remote settings: the settings of each competition keyed by competition code, of each
 * app (distribution) keyed by package name, and the universal links.
 */
@JsonClass(generateAdapter = true)
data class RemoteSettingsModel(
    val competitions: Map<String, CompetitionSettings>,
    val distributions: Map<String, Distribution>,
    /** The links the app opens itself, by the URL patterns of each destination. */
    val universalLinks: List<UniversalLinkSettings> = emptyList(),
)
