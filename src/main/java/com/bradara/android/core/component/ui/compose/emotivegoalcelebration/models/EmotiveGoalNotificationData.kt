package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.compose.ui.graphics.Color
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * Everything the goal celebration shows for one goal: the competition, the background and scorer
 * images, both club logos, the scores to animate, the scorer, the scoring team's colour and which
 * of the celebration sounds plays. Without isFullVersion only the short celebration is shown.
 */
data class EmotiveGoalNotificationData(
    val competitionCode: String,
    val backgroundAssetUrl: String?,
    val playerHeadshotUrl: String?,
    val homeClubLogo: ClubLogoData,
    val awayClubLogo: ClubLogoData,
    val goalCelebrationScoreData: GoalCelebrationScoreData,
    val scorerName: String,
    val teamColor: Color,
    val soundId: Int,
    val isFullVersion: Boolean,
)
