package com.bradara.gaminghub.uclfantasy.business.domain.player

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.PlayerId
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import java.io.Serializable

/**
 * A player as the players feed describes him (name, team, position, price and season stats),
 * plus what the user's team says about him for the current match day (played, captain change,
 * this match day's points, next opponent, kickoff) and the live state the team screens add.
 *
 * Where he stands in the user's team (bench position, captaincy, man of the match, substitution
 * marks) lives in the body, outside copy(): [copyReqVariablesFromPlayerEntityId] fills it from the
 * team entry and [copyReqVariablesFromOriginalPlayer] carries it over to a copy.
 */
data class Player(
    val id: String = "",
    val PDName: String? = null,
    val tId: String = "0",
    val skill: Int = 0,
    val value: Double = 0.0,
    val totPts: Int = 0,
    val assist: Int = 0,
    val avgPlayerPts: Double = 0.0,
    val avgPlayerValue: Double = 0.0,
    val lastGdPoints: Double = 0.0,
    val selPer: Double = 0.0,
    val selInPer: Double = 0.0,
    val selOutPer: Double = 0.0,
    val BR: Int = 0,
    val CS: Int = 0,
    val GS: Int = 0,
    val GOB: Int = 0,
    val YC: Int = 0,
    val mOMPts: Int = 0,
    val minsPlyd: Int = 0,
    val rating: Double = 0.0,
    val mTransferIn: Int = 0,
    val mTransferOut: Int = 0,
    val teamPlayed: Int = 0,
    val jerseyUrl: String? = null,
    val upcomingMatchesList: List<VsMatch> = emptyList(),
    val currentMatchesList: List<VsMatch> = emptyList(),
    val pStatus: String = "",
    val playerStatus: PlayerStatusEnum = pStatus.toPlayerStatusEnum(),
    val isplayed: Int = 0,
    val isSuspended: Boolean = false,
    val captainFlag: Int = 0,
    val isActive: Int = -1,
    val totalPoints: Int? = null,
    val allPoints: Double? = null,
    val rc: Int = 0,
    val vsCountryCode: String? = null,
    val vsIsAway: String? = null,
    val mhDate: String? = null,
    val points: Int? = null,
    val isLive: Boolean = false,
    val isLateOnBoarded: Boolean = false
) : Serializable {
    /** 1 for the captain, 0 for the others; null when the player is not in a team. */
    var isCaptain: Int? = null
    /** 0 on the pitch, 1.. the place on the bench. */
    var benchPosition: Int = 0
    /** The bench position the team was saved with, before any substitution. */
    var originalBenchPosition: Int = 0
    /** 1 when he is the man of the match. */
    var networkMoM: Int? = null
    var isSubIn: Boolean = false
    var isSubOut: Boolean = false
    var isSubstituted: Boolean = false
    /** The name in Latin letters, kept with the stored player for the player search. */
    var latinName: String? = null

    /** [PDName] under the name the player-slot rows read it by. */
    val pDName: String? @JvmName("pDNameValue") get() = PDName

    val isBenched: Boolean get() = benchPosition > 0
    val isCurrentlyBenched: Boolean get() = isBenched
    val isOriginallyBenched: Boolean get() = originalBenchPosition > 0
    /** On the bench before and now, at another place: the bench order was changed. */
    val isBenchOrderChange: Boolean get() = isBenched && isOriginallyBenched && benchPosition != originalBenchPosition
    val isGk: Boolean get() = skill == Skill.GOALKEEPER.id
    val isPlayed: Int get() = isplayed
    val RC: Int get() = rc
    val overallPoint: Int? get() = totalPoints
    val overallPointNew: Double? get() = allPoints
    val vsTeamLoc: String? get() = vsIsAway
    val mhDateWithOffset: String? get() = mhDate
    val livePoints: Int? get() = points
    val isPlayerLive: Boolean get() = isLive
}

/** [player] with the team-place fields of [originalPlayer] (copy() leaves them at their defaults). */
fun copyReqVariablesFromOriginalPlayer(player: Player, originalPlayer: Player): Player = player.also {
    it.isCaptain = originalPlayer.isCaptain
    it.benchPosition = originalPlayer.benchPosition
    it.originalBenchPosition = originalPlayer.originalBenchPosition
    it.networkMoM = originalPlayer.networkMoM
    it.isSubIn = originalPlayer.isSubIn
    it.isSubOut = originalPlayer.isSubOut
    it.isSubstituted = originalPlayer.isSubstituted
}

/** This player with the team-place fields of the team entry [playerId]. */
fun Player.copyReqVariablesFromPlayerEntityId(playerId: PlayerId): Player = also {
    it.isCaptain = playerId.iscaptain ?: 0
    it.benchPosition = playerId.benchposition ?: 0
    it.originalBenchPosition = playerId.orgbenchposition ?: playerId.benchposition ?: 0
    it.networkMoM = playerId.mom
}
