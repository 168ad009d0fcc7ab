package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match

import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * Fake and real ticket counts are held separately.
 */
data class ECOMatch(
    val matchId: String,
    val fakeTicketsCount: Int,
    val realTicketsCount: Int,
    val homeTeamName: String,
    val homeTeamLogo: ClubLogoData,
    val awayTeamName: String,
    val awayTeamLogo: ClubLogoData,
    val date: String,
    val tagDefinitions: List<TagDefinition>,
    val tags: List<String>,
)
