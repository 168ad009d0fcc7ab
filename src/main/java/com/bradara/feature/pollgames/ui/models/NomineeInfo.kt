package com.bradara.feature.pollgames.ui.models

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * A nominee of a poll as its page shows it: the player, the match and goal, the video or image,
 * the vote button, and its place among the nominees ([index] counts from 1).
 */
data class NomineeInfo(
    val nomineeId: String,
    val player: PlayerInfo,
    val match: MatchInfo,
    val goalInfo: GoalInfo,
    val media: MediaItemModel,
    val voteButtonModel: VoteButtonModel?,
    val isWinner: Boolean,
    val index: Int,
    val totalNominees: Int,
) {
    data class PlayerInfo(
        val playerId: String,
        val imageUrl: String,
        val name: String,
    )

    /**
     * The match of the nominee: team A is the home team, team B the away team; the details are
     * their scores.
     */
    data class MatchInfo(
        val matchId: String,
        val matchday: Int,
        val teamAName: String,
        val teamALogo: ClubLogoData?,
        val teamADetails: String,
        val teamBName: String,
        val teamBLogo: ClubLogoData?,
        val teamBDetails: String,
    )

    /**
     * When the goal was scored and with what.
     */
    data class GoalInfo(
        val minute: Int?,
        val second: Int?,
        val bodyPart: BodyPart?,
    ) {
        enum class BodyPart {
            LEFT,
            RIGHT,
            HEAD,
            OTHER,
        }
    }

    data class MediaItemModel(
        val mediaId: String,
        val imageUrl: String,
        val videoAsset: VideoAsset?,
        val images: ImagesModel,
    ) {
        /**
         * The image in each shape, when the item has it.
         */
        data class ImagesModel(
            val horizontal: String?,
            val portrait: String?,
            val square: String?,
            val ultrawide: String?,
        )
    }

    /**
     * The vote button of a nominee of an open poll and the state it shows.
     */
    data class VoteButtonModel(
        val competitionId: String,
        val type: VoteButtonState,
    ) {
        enum class VoteButtonState {
            CAN_VOTE,
            IS_VOTED,
            IS_DISABLED,
        }
    }
}
