/*
 * Footer variant holding the match minute as a string rather than a number, so any formatting
 * happens before construction.
 */
package com.bradara.android.core.component.ui.compose.match.footer

data class MatchMinuteFooterData(
    val minute: String
) : BaseMatchUnitFooterData()
