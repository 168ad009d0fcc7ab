/*
 * Converts a fetched PollDataModel into the UI models that poll cards use. toPollCardModel builds
 * the poll-level PollInfo through toPollInfo. It then maps each nominee through toNomineeInfo,
 * giving every nominee its list position, the poll's winner ids and the nominee count. toPollInfo
 * translates the API enums into PollInfo enums and looks up a heading string resource by name. It
 * can also build a coloured status label from a Theme. Missing nested nominee data becomes empty
 * strings, zero or null instead of causing a failure.
 */
package com.bradara.feature.pollgames

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollDataModel
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.ui.models.PollgamesStatusLabelUiModel
import com.bradara.uel.R

fun PollDataModel.toPollCardModel(
    gender: Gender,
    context: Context,
    competitionLogoLabelModel: CompetitionLabelUiModel?,
): PollCardModel {
    // Passes a null theme, so PollInfo built for a card never carries a status label.
    val pollInfo = toPollInfo(null, gender, context)
    return PollCardModel(
        pollInfo,
        nominees.mapIndexed { index, pollNominee ->
            pollNominee.toNomineeInfo(index, winners, nominees.size)
        },
        competitionLogoLabelModel
    )
}

/**
 * The input index is zero-based and is stored one-based, so the first of 5 nominees gets index 1
 * and totalNominees 5. A nominee counts as a winner when its id appears in winners.
 */
fun PollDataModel.PollNominee.toNomineeInfo(index: Int, winners: List<String>, nomineeCount: Int): NomineeInfo {
    // A video asset exists only when the media has a video URL; otherwise it stays null and only
    // the image fields describe the media.
    val videoAsset = media.videoUrl?.let {
        VideoAsset.createWithImage(true, it, media.id, media.imageUrl)
    }
    val mediaId = media.id
    val imageUrl = media.imageUrl

    // Missing player or match data becomes empty strings, a matchday of 0 and null club logos. A
    // sequence number that is not an integer also yields 0.
    return NomineeInfo(
        nomineeId = id,
        player = NomineeInfo.PlayerInfo(
            player?.id ?: "",
            player?.imageUrl ?: "",
            LanguageHelper.getLocalized(player?.getNameTranslations()) ?: ""
        ),
        match = NomineeInfo.MatchInfo(
            match?.id ?: "",
            match?.matchday?.sequenceNumber?.toIntOrNull() ?: 0,
            match?.homeTeam?.displayName ?: "",
            match?.homeTeam?.logoUrl?.let { ClubLogoData.of(it) },
            "${match?.score?.total?.home}",
            match?.awayTeam?.displayName ?: "",
            match?.awayTeam?.logoUrl?.let { ClubLogoData.of(it) },
            "${match?.score?.total?.away}",
        ),
        goalInfo = NomineeInfo.GoalInfo(
            goalInfo?.minute,
            goalInfo?.second,
            when (goalInfo?.bodyPart) {
                // A missing goal info, or a body part outside these four, maps to null.
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.LEFT -> {
                    NomineeInfo.GoalInfo.BodyPart.LEFT
                }
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.RIGHT -> {
                    NomineeInfo.GoalInfo.BodyPart.RIGHT
                }
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.HEAD -> {
                    NomineeInfo.GoalInfo.BodyPart.HEAD
                }
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.OTHER -> {
                    NomineeInfo.GoalInfo.BodyPart.OTHER
                }
                else -> null
            }
        ),
        media = NomineeInfo.MediaItemModel(
            mediaId,
            imageUrl,
            videoAsset,
            NomineeInfo.MediaItemModel.ImagesModel(
                media.images?.horizontal,
                media.images?.portrait,
                media.images?.square,
                media.images?.ultrawide,
            )
        ),
        null,
        isWinner = (id in winners),
        index = index + 1,
        totalNominees = nomineeCount,
    )
}

fun PollDataModel.toPollInfo(
    theme: Theme?,
    gender: Gender,
    context: Context,
): PollInfo {
    // GOT picks a name by subtype, and MATCHDAY or any unlisted subtype falls back to the week
    // title. POTW picks a name by gender. Any other type gives an empty name.
    val headingId = when (type) {
        Poll.Type.GOT -> when (subtype) {
            Poll.SubType.COMPETITION -> "goal_of_the_competition_title"
            Poll.SubType.TOURNAMENT -> "goal_of_the_tournament_title"
            Poll.SubType.SEASON -> "goal_of_the_season_title"
            Poll.SubType.ROUND -> "goal_of_the_round_title"
            else -> "goal_of_the_week_title"
        }
        Poll.Type.POTW -> when (gender) {
            Gender.MALE -> "player_of_the_week_title"
            Gender.FEMALE -> "player_of_the_week_title_female"
        }
        else -> ""
    }

    // headingId is looked up by name in the app's own package. getIdentifier returns 0 when no
    // such string exists, as happens for the empty name.
    return PollInfo(
        id = id,
        competitionId = competitionId,
        type = when (type) {
            Poll.Type.GOT -> PollInfo.Type.GOT
            Poll.Type.POTW -> PollInfo.Type.POTW
            Poll.Type.UNKNOWN -> PollInfo.Type.UNKNOWN
        },
        subtype = when (subtype) {
            // Subtypes not listed here leave subtype null.
            Poll.SubType.MATCHDAY -> PollInfo.SubType.MATCHDAY
            Poll.SubType.ROUND -> PollInfo.SubType.ROUND
            Poll.SubType.SEASON -> PollInfo.SubType.SEASON
            Poll.SubType.TOURNAMENT -> PollInfo.SubType.TOURNAMENT
            Poll.SubType.COMPETITION -> PollInfo.SubType.COMPETITION
            Poll.SubType.UNKWOWN -> PollInfo.SubType.UNKNOWN
            else -> null
        },
        headingId = context.resources.getIdentifier(headingId, "string", context.packageName),
        title = title,
        trackingTitle = trackingTitle,
        status = when (status) {
            Poll.Status.OPEN -> PollInfo.Status.OPEN
            Poll.Status.CLOSED -> PollInfo.Status.CLOSED
            Poll.Status.RESULTS_AVAILABLE -> PollInfo.Status.RESULTS_AVAILABLE
            Poll.Status.UPCOMING -> PollInfo.Status.UPCOMING
            Poll.Status.SCHEDULED -> PollInfo.Status.SCHEDULED
            Poll.Status.UNPUBLISHED -> PollInfo.Status.UNPUBLISHED
            Poll.Status.UNKNOWN -> PollInfo.Status.UNKNOWN
        },
        votes = totalVotes,
        sponsor = sponsorConfig?.run {
            // Built only when sponsorConfig is present. Inside run, names resolve against
            // sponsorConfig before the poll.
            PollInfo.PollgameSponsorModel(
                title,
                logoUrl,
                trackingName,
                titleColor,
                backgroundColor,
            )
        },
        null,
        isWinner = winners.isNotEmpty(),
        statusLabel = theme?.run {
            // OPEN uses the theme's success colour. CLOSED and RESULTS_AVAILABLE share a neutral
            // colour at 30% alpha and the closed text. Any other status gets no label.
            val (color, resId) = when (status) {
                Poll.Status.OPEN -> colors.support.success.toArgb() to R.string.pollgame_open
                Poll.Status.CLOSED, Poll.Status.RESULTS_AVAILABLE -> colors.neutrals.medium.copy(alpha = .3f).toArgb() to R.string.pollgame_closed
                else -> null to null
            }
            // A label needs both parts, so the null-to-null branch yields null.
            if (resId != null && color != null) {
                PollgamesStatusLabelUiModel(resId, color)
            } else null
        },
        prerollUrl = prerollUrl,
        winners = winners,
        isCurrent = isCurrentPoll,
    )
}
