/*
 * Draw text variant holding finished text ready to display, unlike the prefix-only countdown
 * variant.
 */
package com.bradara.feature.draw.ui

import com.bradara.android.core.component.ui.ComposeStringBuilder

data class DrawText(
    val displayText: ComposeStringBuilder,
) : DrawTextType()
