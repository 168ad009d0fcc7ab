package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A draw as the draws API gives it (v2/draws): its status, date, translated title and rounds with
 * their pots and, once drawn, their results. Read and written by [DrawAPIModelJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class DrawAPIModel(
    val cityId: String,
    val status: Status,
    val competitionId: String,
    val date: Date,
    val drawId: String,
    val seasonYear: String,
    val videoPath: String?,
    val translations: Translations,
    val rounds: List<Round>?
) {

    /**
     * currentStatus is the status of the draw event, previousStatus the status of its
     * commentary; isFollowed tells that pots and results can be shown, isLive that a video stream
     * is on.
     */
    @JsonClass(generateAdapter = true)
    data class Status(
        val previousStatus: StatusEnum,
        val currentStatus: StatusEnum,
        val isFollowed: Boolean,
        val isLive: Boolean
    ) {
        enum class StatusEnum {
            UPCOMING,
            LIVE,
            FINISHED
        }
    }

    @JsonClass(generateAdapter = true)
    data class Translations(
        val title: Map<String, String>
    )

    @JsonClass(generateAdapter = true)
    data class Round(
        val roundId: String,
        val pots: List<Pot>,
        val result: Result?,
        val details: RoundDetails?
    ) {

        @JsonClass(generateAdapter = true)
        data class RoundDetails(
            val id: String,
            val mode: Mode,
            val teamCount: Int,
            val translations: Translations,
            val order: Int,
            val phase: Result.Group.Phase
        ) {
            enum class Mode {
                GROUP,
                KNOCK_OUT,
                FINAL,
                LEAGUE,
                SWISS
            }

            @JsonClass(generateAdapter = true)
            data class Translations(
                val name: Map<String, String>
            )
        }

        /** A pot of teams; teamIds gives the order in which its teams are shown. */
        @JsonClass(generateAdapter = true)
        data class Pot(
            val order: Int,
            val league: League?,
            val translations: Translations,
            val teamIds: List<String>,
            val teams: List<Team>?
        ) {
            @JsonClass(generateAdapter = true)
            data class Translations(
                val map: Map<String, String>
            )

            @JsonClass(generateAdapter = true)
            data class League(
                val id: String,
                val translations: LeagueTranslations
            ) {
                @JsonClass(generateAdapter = true)
                data class LeagueTranslations(
                    val names: Map<String, String>
                )
            }

            /** A team of a pot; a fake team stands for a team not known yet. */
            @JsonClass(generateAdapter = true)
            data class Team(
                val id: String,
                val isFake: Boolean,
                val translations: Translations,
                val clubId: String?,
                val shortName: String?,
                val code: String?,
                val logo: String?
            )
        }

        @JsonClass(generateAdapter = true)
        data class Result(
            val groups: List<Group>?
        ) {
            /** A drawn group: its teams stand in teamSlots by their position (1..teamsCount). */
            @JsonClass(generateAdapter = true)
            data class Group(
                val order: Int,
                val teamsCount: Int,
                val details: Details?,
                val teamSlots: List<TeamSlot>
            ) {
                enum class Phase {
                    QUALIFYING,
                    TOURNAMENT,
                    ALL
                }

                @JsonClass(generateAdapter = true)
                data class Details(
                    val league: Pot.League?,
                    val translations: Pot.Translations?,
                    val phase: Phase?
                )

                @JsonClass(generateAdapter = true)
                data class TeamSlot(
                    val position: Int,
                    val teams: List<Pot.Team>?
                )
            }
        }
    }
}
