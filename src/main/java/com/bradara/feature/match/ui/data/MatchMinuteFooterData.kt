package com.bradara.feature.match.ui.data

/**
 * Footer showing the running minute of a live match.
 */
data class MatchMinuteFooterData(
    val text: String,
) : BaseMatchUnitFooterData()
