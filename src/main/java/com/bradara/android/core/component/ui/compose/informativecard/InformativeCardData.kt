/*
 * Carries the text, image resource and click callback that InformativeCardComponent renders as one
 * card.
 */
package com.bradara.android.core.component.ui.compose.informativecard

import com.bradara.android.core.component.ui.ComposeStringBuilder

data class InformativeCardData(
    val title: ComposeStringBuilder,
    val ctaText: ComposeStringBuilder,
    val rightImageResId: Int,
    val onCtaClick: () -> Unit
)
