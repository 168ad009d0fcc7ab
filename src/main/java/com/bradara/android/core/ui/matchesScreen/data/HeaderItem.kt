/*
 * Holds one header row of the match list: competition details and display flags, on top of Item's
 * date and page index.
 */
package com.bradara.android.core.ui.matchesScreen.data

import java.util.Date

data class HeaderItem(
    override val date: Date,
    override val pageIndex: Int,
    val subtitle: String,
    val competitionId: String,
    val competitionLabel: String,
    val displayCompetitionHeaders: Boolean,
    val isPromotedHeader: Boolean,
) : Item(date, pageIndex)
