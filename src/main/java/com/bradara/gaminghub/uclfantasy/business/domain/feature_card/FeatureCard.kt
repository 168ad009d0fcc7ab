package com.bradara.gaminghub.uclfantasy.business.domain.feature_card

import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.FCPlayer
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.SubsPlayerCardData

/** The card the game's entry point shows for the user's current situation. */
sealed class FeatureCard {

    /** Invites the user to pick a team before [teamCreationEndDateTime]. */
    data class CreateTeam(
        val uefaCardBackground: String,
        val isTeamCreated: Boolean,
        val isReturningUser: Boolean,
        val teamCreationEndDateTime: String,
        val isDeadlineNotExpired: Boolean
    ) : FeatureCard() {
        /** This card is shown to a user who has a team only while that squad is not complete. */
        fun isSquadIncomplete(): Boolean = isTeamCreated
    }

    /** Points to the starters worth swapping before [deadlineTime] of [matchDay]. */
    data class Substitution(
        val matchDay: Int,
        val deadlineTime: String,
        val suggestedPlayers: SubsPlayerCardData
    ) : FeatureCard()

    /** The best scorers of game day [ptGameday]. */
    data class TopPerformer(
        val players: List<FCPlayer>,
        val ptGameday: Int
    ) : FeatureCard()

    object EndOfSeasonCard : FeatureCard()

    /** The user's starters scoring live in [matchDay]; [noLivePlayerImageUrl] is shown when none plays. */
    data class LivePoints(
        val noLivePlayerImageUrl: String,
        val matchDay: Int,
        val players: List<FCPlayer>,
        val isPointCalcInProgress: Boolean
    ) : FeatureCard()

    /** Invites the user to pick or change a team while the match day is running. */
    data class LiveCreateTeam(
        val uefaCardBackground: String,
        val isTeamCreated: Boolean,
        val isReturningUser: Boolean,
        val changesAvailable: Boolean,
        val teamUpdateDeadline: String
    ) : FeatureCard() {
        /** This card is shown to a user who has a team only while that squad is not complete. */
        fun isSquadIncomplete(): Boolean = isTeamCreated
    }

    /** The match day's score and its three best starters. */
    data class MatchDayScore(
        val matchDay: Int,
        val gameDayPoints: Int,
        val gameDayId: Int,
        val ptGameday: Int?,
        val topScorers: List<FCPlayer>
    ) : FeatureCard()

    data class FixtureAnnounced(
        val matchDay: Int,
        val imageUrl: String
    ) : FeatureCard()

    data class FinalCard(
        val matchDay: Int,
        val imageUrl: String
    ) : FeatureCard()

    /**
     * The user's team before [deadlineTime]: [playerList] holds the unavailable players in the
     * order they are listed, [totalUnavailablePlayers] all of them, and [captainPlayer] the captain.
     */
    data class ManageTeam(
        val matchDay: Int,
        val playerList: List<FCPlayer>,
        val totalUnavailablePlayers: List<FCPlayer>,
        val deadlineTime: String,
        val captainPlayer: FCPlayer?
    ) : FeatureCard()
}
