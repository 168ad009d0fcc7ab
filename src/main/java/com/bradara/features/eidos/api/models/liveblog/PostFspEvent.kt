package com.bradara.features.eidos.api.models.liveblog

import com.squareup.moshi.JsonClass

/**
 * A match event of a live blog post as the match data feed gives it: what happened (type, with
 * subType and phase), when (minute, addedTime), who did it (player, team) and who assisted or was
 * replaced (playerAssistOrReplace*). Ids and texts are as the feed sends them; any may be absent.
 */
@JsonClass(generateAdapter = true)
data class PostFspEvent(
    val type: Type?,
    val subType: SubType?,
    val phase: Phase?,
    val varInfo: VarInfo?,
    val minute: String?,
    val addedTime: String?,
    val text: String?,
    val teamId: String?,
    val teamCode: String?,
    val playerId: String?,
    val playerName: String?,
    val playerShortName: String?,
    val playerNumber: Int?,
    val playerAssistOrReplaceId: String?,
    val playerAssistOrReplaceName: String?,
    val playerAssistOrReplaceShortName: String?,
    val playerAssistOrReplaceNumber: Int?,
    val playerAssistOrReplaceTeamCode: String?
) {

    enum class Type {
        YELLOW_CARD,
        RED_CARD,
        RED_YELLOW_CARD,
        GOAL,
        PENALTY,
        SUBSTITUTION,
        START_PHASE,
        END_PHASE,
        EXTRA_TIME,
        INJURY_TIME,
        PAUSE,
        RESUME,
        VAR,
        VAR_CHECK
    }

    enum class SubType {
        SCORED,
        PENALTY,
        PENALTY_SECOND_MARK,
        OWN
    }

    enum class Phase {
        FIRST_HALF,
        EXTRA_TIME_FIRST_HALF,
        PENALTY
    }

    /**
     * The video assistant referee's check of the event: how it runs (status), what came of it
     * (result) and why it was made (reason).
     */
    @JsonClass(generateAdapter = true)
    data class VarInfo(
        val status: Status?,
        val result: Result?,
        val reason: Reason?
    ) {
        enum class Status {
            SILENT_CHECK,
            OFFICIAL_REVIEW
        }

        enum class Result {
            NONE
        }

        enum class Reason {
            NONE
        }
    }
}
