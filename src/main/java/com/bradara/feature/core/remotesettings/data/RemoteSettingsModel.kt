package com.bradara.feature.core.remotesettings.data

import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.squareup.moshi.JsonClass

/**
 * The remote settings: the settings of each competition keyed by competition code, and of each
 * app (distribution) keyed by package name.
 */
@JsonClass(generateAdapter = true)
data class RemoteSettingsModel(
    val competitions: Map<String, CompetitionSettings>,
    val distributions: Map<String, Distribution>,
)
