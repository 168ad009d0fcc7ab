/*
 * Holds whether a section is enabled, and its CoreContent.Type.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSettingsSection(
    val enabled: Boolean,
    val type: CoreContent.Type,
)
