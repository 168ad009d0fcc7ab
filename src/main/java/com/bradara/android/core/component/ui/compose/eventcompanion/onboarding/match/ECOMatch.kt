package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * Fake and real ticket counts are held separately; date is optional and tags are untyped lists.
 */
data class ECOMatch(
    val matchId: String,
    val fakeTicketsCount: Int,
    val realTicketsCount: Int,
    val homeTeamName: String,
    val homeTeamLogo: ClubLogoData,
    val awayTeamName: String,
    val awayTeamLogo: ClubLogoData,
    val date: String?,
    val tagDefinitions: List<Any>,
    val tags: List<Any>,
)
