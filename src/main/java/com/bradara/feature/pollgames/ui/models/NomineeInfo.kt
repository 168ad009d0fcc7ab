package com.bradara.feature.pollgames.ui.models

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A nominee of a poll as its page shows it: the player, the match and goal, the video or image,
 * the vote button, and its place among the nominees ([index] counts from 1).
 */
@Parcelize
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
) : Parcelable {
    @Parcelize
    data class PlayerInfo(
        val id: String,
        val imageUrl: String,
        val name: String,
    ) : Parcelable

    /**
     * The match of the nominee: team A is the home team, team B the away team; the details are
     * their scores.
     */
    @Parcelize
    data class MatchInfo(
        val matchId: String,
        val matchday: Int,
        val teamAName: String,
        val teamALogo: ClubLogoData?,
        val teamADetails: String,
        val teamBName: String,
        val teamBLogo: ClubLogoData?,
        val teamBDetails: String,
    ) : Parcelable

    /**
     * When the goal was scored and with what.
     */
    @Parcelize
    data class GoalInfo(
        val minute: Int?,
        val second: Int?,
        val bodyPart: BodyPart?,
    ) : Parcelable {
        enum class BodyPart {
            LEFT,
            RIGHT,
            HEAD,
            OTHER,
        }
    }

    @Parcelize
    data class MediaItemModel(
        val id: String,
        val imageUrl: String,
        val video: VideoAsset?,
        val images: ImagesModel,
    ) : Parcelable {
        /**
         * The image in each shape, when the item has it.
         */
        @Parcelize
        data class ImagesModel(
            val horizontal: String?,
            val portrait: String?,
            val square: String?,
            val ultrawide: String?,
        ) : Parcelable
    }

    /**
     * The vote button of a nominee of an open poll and the state it shows.
     */
    @Parcelize
    data class VoteButtonModel(
        val competitionId: String,
        val type: VoteButtonState,
    ) : Parcelable {
        enum class VoteButtonState {
            CAN_VOTE,
            IS_VOTED,
            IS_DISABLED,
        }
    }
}
