package com.bradara.feature.topscorer

/**
 * The banner ad shown in the top-scorer list: its ad unit, targeting position, competition and
 * sponsor.
 */
data class UiAdViewModel(
    val adUnitId: String,
    val targetingPos: String,
    val competitionCode: String?,
    val sponsorTitle: String?,
)
