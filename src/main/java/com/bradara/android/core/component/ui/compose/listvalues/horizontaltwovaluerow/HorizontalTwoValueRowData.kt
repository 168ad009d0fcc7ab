/*
 * Holds the three texts and two optional bar items that HorizontalTwoValueRowComponent draws as
 * one stat row.
 */
package com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow

import com.bradara.android.core.component.ui.compose.bars.BarItem

data class HorizontalTwoValueRowData(
    val leftText: String,
    val middleText: String,
    val rightText: String,
    val barItemLeft: BarItem?,
    val barItemRight: BarItem?
)
