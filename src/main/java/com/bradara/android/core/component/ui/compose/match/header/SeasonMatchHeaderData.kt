/*
 * Header variant with only a title, which renders as a single line.
 */
package com.bradara.android.core.component.ui.compose.match.header

data class SeasonMatchHeaderData(
    override val title: String
) : BaseMatchUnitHeaderData(title)
