/*
 * Builds the full-screen goal celebration for a scored goal. buildEmotiveGoalNotification picks
 * the celebrated team and its home or away slot. It reads the competition's goal-celebration
 * settings and fills the headshot and background URLs through the companion formatters. It then
 * computes the score animation from the wrapper's current scores, preloads the images and wraps
 * the data with screen tracking. Remote content decides whether the full version is used.
 */
package com.bradara.android.core.service.matchevent

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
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
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.android.core.component.data.PlayerEventDataModelImpl
import com.bradara.uel.R
import javax.inject.Singleton
import kotlin.random.Random
import kotlin.random.nextInt

@Singleton
class MatchEventNotificationBuilder(
    private val context: Context,
    private val settingsHelperV2: SettingsHelperV2,
    private val rsRepository: RSRepository,
) {

    /**
     * Own-goal handling follows wrapper.isFirstEventOwnGoal(), not goalData's subtype, so the
     * team, slot, headshot and label all depend on that one flag.
     */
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
        // The season year, as text, fills the {season} placeholder of the player image URL.
        val matchEvent = match.seasonYear.toString()

        // When this content is null, colors is null and the team colour falls back to
        // Color.Unspecified.
        val goalCelebrationContent = settingsHelperV2.getContent(CoreContent.Type.GOAL_CELEBRATION, competitionId)
        val colors = goalCelebrationContent?.colors

        // An own goal gets no headshot, because the scorer plays for the other side.
        val playerImagerUrl = if (wrapper.isFirstEventOwnGoal()) {
            null
        } else {
            getPlayerImageUrl(settingsHelperV2, competitionId, matchEvent, goalData.playerTeaser.id)
        }
        // The background follows the celebrated team's country code, which for an own goal is the
        // opponent of the scorer's team.
        val backgroundImageUrl = getBackgroundImageUrl(settingsHelperV2, competitionId, goalXcomTeam.countryCode.toString())

        // The slot mirrors the team choice above. For example, an own goal by a home player, whose
        // teamId equals homeTeam.id, gives GoalSlot.AWAY.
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
        // fromScore is the home score and toScore is the away score; each is 0 when the wrapper
        // has no score.
        val fromScore = wrapper.homeTeamScore?.score ?: 0
        val toScore = wrapper.awayTeamScore?.score ?: 0

        val minute = MatchWrapperHelper.formatMinute(goalData.minute, goalData.injuryTime, true)
        // Each suffix is added with a leading space, and only when the builder already holds
        // parts. A penalty that is also an own goal gets both suffixes.
        val subLabel = ComposeStringBuilder(minute.orEmpty()).apply {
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

        // Both teams must have a bigLogoUrl; a null one throws NullPointerException here.
        val homeClubLogoData = ClubLogoData.of(match.homeTeam.bigLogoUrl!!)
        val awayClubLogoData = ClubLogoData.of(match.awayTeam.bigLogoUrl!!)

        // scorerName falls back to the celebrated team's name when the player has no display name.
        // teamColor takes the first settings colour whose teamId matches that team, parsed with
        // toColorInt, which throws on a malformed string. soundId is 0, 1 or 2, since the range is
        // inclusive.
        val data = EmotiveGoalNotificationData(
            competitionCode = competition.competitionCode,
            backgroundAssetUrl = backgroundImageUrl,
            playerHeadshotUrl = playerImagerUrl,
            homeClubLogo = homeClubLogoData,
            awayClubLogo = awayClubLogoData,
            // Scores already include this goal; the scoring side starts one lower
            goalCelebrationScoreData = GoalCelebrationScoreData(
                targetScore = when (slot) {
                    // Example: a home goal leaving 2–1 gives slot HOME, target 2 and a 1–1 start.
                    // An away goal leaving 1–2 gives slot AWAY, target 2 and a 1–1 start.
                    GoalSlot.HOME -> fromScore
                    GoalSlot.AWAY -> toScore
                },
                homeTeamScore = when (slot) {
                    GoalSlot.HOME -> fromScore - 1
                    GoalSlot.AWAY -> fromScore
                },
                awayTeamScore = when (slot) {
                    GoalSlot.HOME -> toScore
                    GoalSlot.AWAY -> toScore - 1
                },
                minute = subLabel,
                slot = slot,
            ),
            scorerName = goalData.playerTeaser.displayName.orEmpty().ifEmpty { goalXcomTeam.displayName },
            teamColor = colors
                ?.firstOrNull { it.teamId == goalXcomTeam.id }
                ?.color
                ?.let { Color(Color(it.toColorInt()).toArgb()) }
                ?: Color.Unspecified,
            soundId = Random.nextInt(0..2),
            isFullVersion = rsRepository.getContentByType(CoreContent.Type.GOAL_CELEBRATION, match.competitionId)?.isFullVersion ?: false
        )
        // Requests the images before returning; a missing player or background URL is skipped
        // here.
        ImagePreLoader.preload(context, ArrayList(listOfNotNull(data.playerHeadshotUrl, data.homeClubLogo.originalUrls.large, data.awayClubLogo.originalUrls.large, data.backgroundAssetUrl)))
        // This competition lookup supplies the tracking competition, and its lowercase code
        // becomes the first content section.
        val trackingCompetition = UefaCoreConfiguration.findCompetitionInDistribution(match.competitionId)
        // uniqueId comes from the goal event, and the tracking bundle carries the celebrated team
        // id and the match id.
        return EmotiveGoalNotification(
            uniqueId = goalData.getUniqueId(),
            data = data,
            tracking = ScreenTrackingDefinition(
                pageType = "matches",
                innerPageSubType = "goal celebration",
                contentSection1 = trackingCompetition.competitionCode.lowercase(),
                screenContentType = CoreContent.Type.GOAL_CELEBRATION,
                competition = trackingCompetition,
                screenNameSuffix = "match/${match.id}/goalcelebration/",
                extraParameters = bundleOf("teamId" to goalXcomTeam.id, "matchId" to match.id),
            ),
        )
    }

    companion object {
        /**
         * Returns null when the competition has no goal-celebration content or no player format.
         * Otherwise it replaces {competitionId}, {season} and {playerId} in turn; for example, a
         * format ending in "{playerId}.png" with id 42 ends in "42.png".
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
         * Follows the same null rules but replaces only {teamCode}, which the builder fills with
         * the celebrated team's country code.
         */
        fun getBackgroundImageUrl(
            settingsHelperV2: SettingsHelperV2,
            competitionId: String,
            teamCode: String,
        ): String? = settingsHelperV2.getContent(CoreContent.Type.GOAL_CELEBRATION, competitionId)?.backgroundImageUrlFormat?.replace("{teamCode}", teamCode)
    }
}
