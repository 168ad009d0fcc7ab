/*
 * Header variant that adds a second line, shown below the title with a small gap.
 */
package com.bradara.android.core.component.ui.compose.match.header

data class HistoricalMatchHeaderData(
    override val title: String,
    val secundaryTitle: String
) : BaseMatchUnitHeaderData(title)
