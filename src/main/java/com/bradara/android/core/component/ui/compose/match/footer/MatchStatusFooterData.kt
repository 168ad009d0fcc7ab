/*
 * Footer variant holding free status text; as a data class, two instances with equal text compare
 * equal.
 */
package com.bradara.android.core.component.ui.compose.match.footer

data class MatchStatusFooterData(
    val statusText: String
) : BaseMatchUnitFooterData()
