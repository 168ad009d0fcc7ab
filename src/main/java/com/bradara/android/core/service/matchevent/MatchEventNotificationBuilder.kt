package com.bradara.android.core.service.matchevent

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.toColorInt
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalCelebrationScoreData
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalSlot
import com.bradara.android.core.component.ui.compose.tools.ImagePreLoader
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.isFirstEventOwnGoal
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.feature.match.ui.data.legacy.PlayerEventDataModelImpl
import com.bradara.feature.match.ui.data.legacy.TeamScoreDataModelImpl
import com.bradara.uel.R
import javax.inject.Singleton
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * Turns a match and one of its goal events into the data for a goal celebration notification.
 */
@Singleton
class MatchEventNotificationBuilder(
    private val context: Context,
    private val settingsHelperV2: SettingsHelperV2,
    private val rsRepository: RSRepository,
) {

    suspend fun buildEmotiveGoalNotification(
        wrapper: MatchWrapper,
        goalData: PlayerEventDataModelImpl,
    ): EmotiveGoalNotification {
        val match = wrapper.match

        // For an own goal the celebrated team is the opponent of the scorer's team
        val goalXcomTeam: TeamDataModel = if (wrapper.isFirstEventOwnGoal()) {
            if (match.homeTeam.id == goalData.teamId) {
                match.awayTeam
            } else {
                match.homeTeam
            }
        } else {
            if (match.homeTeam.id == goalData.teamId) {
                match.homeTeam
            } else {
                match.awayTeam
            }
        }

        val competitionId = match.competitionId
        // The season year is passed as the {season} value in the player image URL.
        val matchEvent = match.seasonYear.toString()

        // Only colors are read here. The URL helpers fetch the same content again.
        val goalCelebrationContent = settingsHelperV2.getContent(CoreContent.Type.GOAL_CELEBRATION, competitionId)
        val colors = goalCelebrationContent?.colors

        // Own goals show no player image.
        val playerImagerUrl = if (wrapper.isFirstEventOwnGoal()) {
            null
        } else {
            getPlayerImageUrl(settingsHelperV2, competitionId, matchEvent, goalData.playerName)
        }
        val backgroundImageUrl = getBackgroundImageUrl(settingsHelperV2, competitionId, goalXcomTeam.countryCode.toString())

        // Mirrors the team choice above: for an own goal the slot is the side opposite the
        // scorer's team.
        val slot = if (wrapper.isFirstEventOwnGoal()) {
            if (match.homeTeam.id == goalData.teamId) {
                GoalSlot.AWAY
            } else {
                GoalSlot.HOME
            }
        } else {
            if (match.homeTeam.id == goalData.teamId) {
                GoalSlot.HOME
            } else {
                GoalSlot.AWAY
            }
        }
        // Despite the names, fromScore is the home total and toScore the away total. A missing
        // score counts as 0.
        val fromScore = (wrapper.homeTeamScore() as TeamScoreDataModelImpl?)?.total ?: 0
        val toScore = (wrapper.awayTeamScore() as TeamScoreDataModelImpl?)?.total ?: 0

        val minute = MatchWrapperHelper.formatMinute(goalData.minute, goalData.injuryTime, true)
        val subLabel = ComposeStringBuilder(minute.orEmpty()).apply {
            // Suffixes are added only when the builder already holds parts, so the label never
            // starts with a space.
            if (goalData.subType == EventSubTypeModel.PENALTY_GOAL && parts.isNotEmpty()) {
                addString(" ")
                addResId(R.string.core_lib_scorer_type_penalty)
            }

            if (wrapper.isFirstEventOwnGoal() && parts.isNotEmpty()) {
                addString(" ")
                addResId(R.string.core_lib_scorer_type_own_goal)
            }
        }
        val competition = UefaCoreConfiguration.findCompetitionInDistribution(competitionId)

        // Throws if either team has no big logo URL.
        val homeClubLogoData = ClubLogoData.of(match.homeTeam.bigLogoUrl!!)
        val awayClubLogoData = ClubLogoData.of(match.awayTeam.bigLogoUrl!!)

        val data = EmotiveGoalNotificationData(
            competitionLogoUrl = competition.competitionCode,
            personImageUrl = playerImagerUrl,
            homeLogoData = homeClubLogoData,
            awayLogoData = awayClubLogoData,
            // Scores already include this goal; the scoring side starts one lower
            matchScores = GoalCelebrationScoreData(
                headerUpdateScore = when (slot) {
                    // Example: a home goal making it 2-1 gives header 2, a starting score of 1-1
                    // and the HOME slot.
                    GoalSlot.HOME -> fromScore
                    GoalSlot.AWAY -> toScore
                },
                homeScore = when (slot) {
                    GoalSlot.HOME -> fromScore - 1
                    GoalSlot.AWAY -> fromScore
                },
                awayScore = when (slot) {
                    GoalSlot.HOME -> toScore
                    GoalSlot.AWAY -> toScore - 1
                },
                subTimeLabel = subLabel,
                scorerSlot = slot,
            ),
            goalScorerTitle = goalData.playerTeaser.text.ifEmpty { goalXcomTeam.displayName },
            backgroundImageUrl = backgroundImageUrl,
            rgbColor = colors
                ?.firstOrNull { it.teamId == goalXcomTeam.id }
                ?.color
                ?.let { Color(Color(it.toColorInt()).toArgb()) }
                ?: Color.Unspecified,
            rollSpeed = Random.nextInt(0..2),
            isFullVersion = rsRepository.getContentByType(CoreContent.Type.GOAL_CELEBRATION, match.competitionId)?.isFullVersion ?: false
        )
        // Requests all four images before returning. The player and background URLs may be null
        // here.
        ImagePreLoader.preload(context, arrayListOf(data.personImageUrl, data.homeLogoData.originalUrls.large, data.awayLogoData.originalUrls.large, data.backgroundImageUrl))
        // This repeats the lookup done for the competition logo. The code is lowercased only for
        // tracking.
        val trackingCompetition = UefaCoreConfiguration.findCompetitionInDistribution(match.competitionId)
        return EmotiveGoalNotification(
            uniqueId = goalData.compositeKey,
            data = data,
            tracking = ScreenTrackingDefinition(
                screenName = "goal celebration",
                appSection = "matches",
                teamId = goalXcomTeam.id,
                matchId = match.matchId,
                competition = trackingCompetition.competitionCode.lowercase(),
                competitionTracking = trackingCompetition,
                page = "match/${match.matchId}/goalcelebration/",
            ),
        )
    }

    companion object {
        /**
         * Fills {competitionId}, {season} and {playerId} in the configured format. Returns null
         * when the content or format is missing.
         */
        fun getPlayerImageUrl(
            settingsHelperV2: SettingsHelperV2,
            competitionId: String,
            seasonYear: String,
            playerId: String,
        ): String? =
            settingsHelperV2.getContent(CoreContent.Type.GOAL_CELEBRATION, competitionId)
                ?.playerImageUrlFormat?.replace("{competitionId}", competitionId)
                ?.replace("{season}", seasonYear)
                ?.replace("{playerId}", playerId)

        /**
         * Fills {teamCode} in the configured format. Returns null when the content or format is
         * missing.
         */
        fun getBackgroundImageUrl(
            settingsHelperV2: SettingsHelperV2,
            competitionId: String,
            teamCode: String,
        ): String? = settingsHelperV2.getContent(CoreContent.Type.GOAL_CELEBRATION, competitionId)?.backgroundImageUrlFormat?.replace("{teamCode}", teamCode)
    }
}
