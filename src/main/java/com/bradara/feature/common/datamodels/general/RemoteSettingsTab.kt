/*
 * Tab setting with an enabled flag, an RsTab type and an optional season year.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSettingsTab(
    val enabled: Boolean,
    val type: RsTab,
    val seasonYear: String? = null,
)
