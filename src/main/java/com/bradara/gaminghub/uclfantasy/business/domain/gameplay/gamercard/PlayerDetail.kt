package com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard

import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.player.toPlayerStatusEnum
import java.io.Serializable

/** A player of the user's team as the gamer card lists it. */
data class PlayerDetail(
    val playerid: Int?,
    val playerdisplayname: String?,
    val jerseyUrl: String?,
    val benchposition: Int?,
    val iscaptain: Int?,
    val overallpoints: Int?,
    val playerstatus: String?,
    val mom: Int?,
    val tid: Int?,
    val skill: Int?,
    val autoSubsFlag: Int?,
    val playervalue: Double?,
    val livePlayerPoint: Int = 0,
    val playerImageUrl: String? = null
) : Serializable {
    val playerStatus: PlayerStatusEnum?
        get() = playerstatus?.toPlayerStatusEnum()
}

/** The player with his live points of [livePlayerPoints]; a captain's count double. */
fun injectLivePlayerScore(playerDetail: PlayerDetail, livePlayerPoints: LivePlayerPoints?): PlayerDetail {
    val points = livePlayerPoints?.totalPoints?.get("${playerDetail.playerid}") ?: 0
    return playerDetail.copy(livePlayerPoint = if (playerDetail.iscaptain == 1) points * 2 else points)
}

/** A match day and the points scored in it. */
data class MDPoints(
    val md: Int,
    val points: Double
) : Serializable

/** Whether the match-day card shows the coming fixtures or the points scored. */
enum class MDStatusEnum {
    FIXTURE,
    POINTS
}

/** How many match days (of the four the gamer card carries) have a date. */
fun getTotalMds(gamerCard: GamerCard): Int =
    listOf(gamerCard.md1Date, gamerCard.md2Date, gamerCard.md3Date, gamerCard.md4Date).count { !it.isNullOrEmpty() }

/** The tournament scenario the gamer card is in ("trCode"). */
enum class ScenarioCodeEnum(val value: String) {
    PRE_UNKNOWN_FIXTURE("TR_PRE_UNKNOWN_FIXTURE"),
    LIVE("TR_LIVE"),
    POINTS_BEING_CALCULATED("TR_PTS_CALC"),
    POST_TOURNAMENT("TR_POST_TOUR")
}
