/*
 * Draw text variant carrying just a prefix, chosen for some same-day upcoming draws.
 */
package com.bradara.feature.draw.ui

import com.bradara.android.core.component.ui.ComposeStringBuilder

data class CountdownText(
    val preText: ComposeStringBuilder,
) : DrawTextType()
