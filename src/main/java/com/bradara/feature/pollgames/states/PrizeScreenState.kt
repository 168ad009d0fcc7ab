/*
 * Holds the prize screen's texts, link and image URL, where only headline and call-to-action text
 * are required.
 */
package com.bradara.feature.pollgames.states

import com.bradara.android.core.component.ui.ComposeStringBuilder

data class PrizeScreenState(
    val summary: String?,
    val headline: String,
    val body: String?,
    val ctaLink: String?,
    val ctaText: ComposeStringBuilder,
    val mainMediaImageUrl: String?
)
