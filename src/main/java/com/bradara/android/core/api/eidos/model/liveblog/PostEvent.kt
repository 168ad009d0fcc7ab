/*
 * Describes one live blog match event that Moshi decodes from JSON, with each @Json name mapping a
 * payload key to a property. Every field is nullable, so a missing key gives null instead of a
 * failure. Read-only properties re-expose these fields under shared names, and nested enums give
 * the event kind, its variant and the match phase.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostEvent(
    val eventDisplayMinute: String?,
    val eventTranslationFormatted: String?,
    @Json(name = "eventStrTime") val additionalTime: String?,
    @Json(name = "eventType") val type: PostEvent.Type?,
    @Json(name = "eventSubType") val subType: PostEvent.SubType?,
    @Json(name = "idTeam") val primaryTeamId: String?,
    @Json(name = "idTeamTo") val secondaryTeamId: String?,
    @Json(name = "idMatch") val matchId: String?,
    @Json(name = "eventPhase") val phase: Phase?,
    @Json(name = "idPlayer") val primaryPlayerId: String?,
    @Json(name = "imageUrlPlayer") val primaryPlayerImageUrl: String?,
    @Json(name = "namePlayer") val primaryPlayerName: String?,
    @Json(name = "fieldPositionPlayer") val primaryPlayerFieldPosition: String?,
    @Json(name = "idPlayerTo") val secondaryPlayerId: String?,
    @Json(name = "imageUrlPlayerTo") val secondaryPlayerImageUrl: String?,
    @Json(name = "namePlayerTo") val secondaryPlayerName: String?,
    @Json(name = "fieldPositionPlayerTo") val secondaryPlayerFieldPosition: String?
) {

    /*
     * The fields above under the names the match event views read from both kinds of event (see
     * PostFspEvent). The event names its team by id, so that id stands for the team code; it
     * carries no shirt numbers.
     */
    val minute: String? get() = eventDisplayMinute
    val addedTime: String? get() = additionalTime
    val text: String? get() = eventTranslationFormatted
    val teamId: String? get() = primaryTeamId
    val teamCode: String? get() = primaryTeamId
    val playerName: String? get() = primaryPlayerName
    /**
     * The payload has no separate short name, so both accessors return the namePlayer value.
     */
    val playerShortName: String? get() = primaryPlayerName
    val playerNumber: Int? get() = null
    /**
     * One pair of secondary fields serves as both the assist and the replaced player, whatever the
     * type.
     */
    val playerAssistOrReplaceId: String? get() = secondaryPlayerId
    val playerAssistOrReplaceName: String? get() = secondaryPlayerName
    val playerAssistOrReplaceShortName: String? get() = secondaryPlayerName
    val playerAssistOrReplaceNumber: Int? get() = null
    /**
     * This reads the secondary team id, which can differ from teamCode's primary id.
     */
    val playerAssistOrReplaceTeamCode: String? get() = secondaryTeamId

    /**
     * Codes are not consecutive (6 to 12, 18 and 21 to 40 are missing), so a code cannot serve as
     * an ordinal.
     */
    enum class Type(val code: Int) {
        YELLOW_CARD(1),
        RED_CARD(2),
        GOAL(3),
        SUBSTITUTION(4),
        PENALTY_SESSION(5),
        START_PHASE(13),
        END_PHASE(14),
        EXTRA_TIME(15),
        PAUSE_TIME(16),
        RESUME_TIME(17),
        EXTENSION_TIME(19),
        YELLOW_TO_RED(20),
        VAR(41)
    }

    /**
     * Codes mix letters and digits, so they are strings.
     */
    enum class SubType(val code: String) {
        P("P"),
        OWN_GOAL("O"),
        VAR_PROGRESS("1"),
        VAR_REVIEW("2"),
        SCORES_GOAL_IN_PENALTY_SESSION("D"),
        FULL_TIME("E")
    }

    /**
     * Phase codes run 1 to 5 in match order.
     */
    enum class Phase(val code: Int) {
        FIRST_HALF(1),
        SECOND_HALF(2),
        EXTRA_TIME_FIRST_HALF(3),
        EXTRA_TIME_SECOND_HALF(4),
        PENALTY(5)
    }
}
