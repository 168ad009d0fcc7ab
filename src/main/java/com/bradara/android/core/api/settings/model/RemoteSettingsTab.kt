/*
 * Moshi-serialized settings tab entry pairing an enabled flag with a CoreContent.Type.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSettingsTab(
    val enabled: Boolean,
    val type: CoreContent.Type
)
