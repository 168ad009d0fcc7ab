/*
 * Pairs an enabled flag with per-language prompt content.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoPrompt(
    val enabled: Boolean,
    val content: InfoPromptContent,
)
