/*
 * Converts between three encodings of the same competitions: integer ids, short name prefixes used
 * in game ids, and longer segment strings. The companion functions are pure lookups over the
 * constants, so they need no setup and can be called in any order. getCompetitionSegment and
 * getCompetitionFromSegment convert in both directions between ids and segments.
 * getGameCompetition reads a game id's leading name prefix, while getGameName deletes every
 * occurrence of each name prefix anywhere in the id, matching case exactly.
 */
package com.bradara.gaminghub.core.library

import androidx.annotation.IntDef
import androidx.annotation.StringDef

class GamingHubCompetitionManager {

    /**
     * Source-only lint annotation: lint flags an Int parameter or return value marked with it
     * unless it is one of the seven ids below. It has no runtime effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        COMPETITION_UCL,
        COMPETITION_UEL,
        COMPETITION_UECL,
        COMPETITION_UWCL,
        COMPETITION_UYL,
        COMPETITION_EURO,
        COMPETITION_WEURO
    )
    annotation class Competition

    /**
     * Same lint check for the short name strings that getCompetitionName returns.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        COMPETITION_UCL_NAME,
        COMPETITION_UEL_NAME,
        COMPETITION_UECL_NAME,
        COMPETITION_UWCL_NAME,
        COMPETITION_UYL_NAME,
        COMPETITION_EURO_NAME,
        COMPETITION_WEURO_NAME
    )
    annotation class CompetitionName

    /**
     * Same lint check for segment strings. For EURO the listed value is the template containing
     * "{year}", but getCompetitionSegment returns the filled-in form.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        COMPETITION_UCL_SEGMENT,
        COMPETITION_UEL_SEGMENT,
        COMPETITION_UECL_SEGMENT,
        COMPETITION_UWCL_SEGMENT,
        COMPETITION_UYL_SEGMENT,
        COMPETITION_EURO_SEGMENT,
        COMPETITION_WEURO_SEGMENT
    )
    annotation class CompetitionSegment

    companion object {

        const val COMPETITION_UCL = 1
        const val COMPETITION_UEL = 14
        const val COMPETITION_UECL = 2019
        const val COMPETITION_UWCL = 28
        const val COMPETITION_UYL = 2008
        const val COMPETITION_EURO = 3
        const val COMPETITION_WEURO = 18
        const val COMPETITION_UCL_NAME = "ucl"
        const val COMPETITION_UEL_NAME = "uel"
        const val COMPETITION_UECL_NAME = "uecl"
        const val COMPETITION_UWCL_NAME = "uwcl"
        const val COMPETITION_UYL_NAME = "uyl"
        const val COMPETITION_EURO_NAME = "euro"
        const val COMPETITION_WEURO_NAME = "weuro"
        const val COMPETITION_UCL_SEGMENT = "uefachampionsleague"
        const val COMPETITION_UEL_SEGMENT = "uefaeuropaleague"
        const val COMPETITION_UECL_SEGMENT = "uefaeuropaconferenceleague"
        const val COMPETITION_UWCL_SEGMENT = "womenschampionsleague"
        const val COMPETITION_UYL_SEGMENT = "uefayouthleague"
        /**
         * Template: "{year}" is replaced with getCompetitionSeason(COMPETITION_EURO), which gives
         * "euro2024".
         */
        const val COMPETITION_EURO_SEGMENT = "euro{year}"
        const val COMPETITION_WEURO_SEGMENT = "womenseuro"

        const val SEASON_CURRENT = "current"

        @JvmStatic
        fun getCompetitionFromSegment(competitionSegment: String?): Int? =
            when (competitionSegment) {
                COMPETITION_UCL_SEGMENT -> COMPETITION_UCL
                COMPETITION_UEL_SEGMENT -> COMPETITION_UEL
                COMPETITION_UECL_SEGMENT -> COMPETITION_UECL
                COMPETITION_UWCL_SEGMENT -> COMPETITION_UWCL
                COMPETITION_UYL_SEGMENT -> COMPETITION_UYL
                // This branch is computed rather than constant, so it matches the filled-in
                // "euro2024". The raw "euro{year}" template falls through to null, as do a null or
                // an unrecognised segment.
                getCompetitionSegment(COMPETITION_EURO) -> COMPETITION_EURO
                COMPETITION_WEURO_SEGMENT -> COMPETITION_WEURO
                else -> null
            }

        /**
         * A null or unknown id falls through to the UCL name, so this never fails. UCL has no
         * branch of its own and is reached only through that default.
         */
        @JvmStatic
        @CompetitionName
        fun getCompetitionName(@Competition competition: Int?): String =
            when (competition) {
                COMPETITION_UEL -> COMPETITION_UEL_NAME
                COMPETITION_UECL -> COMPETITION_UECL_NAME
                COMPETITION_UWCL -> COMPETITION_UWCL_NAME
                COMPETITION_UYL -> COMPETITION_UYL_NAME
                COMPETITION_EURO -> COMPETITION_EURO_NAME
                COMPETITION_WEURO -> COMPETITION_WEURO_NAME
                else -> COMPETITION_UCL_NAME
            }

        /**
         * Only EURO and WEURO have their own season branches. Every other id, including null, gets
         * "2024".
         */
        @JvmStatic
        fun getCompetitionSeason(@Competition competition: Int?): String =
            when (competition) {
                COMPETITION_EURO -> "2024"
                COMPETITION_WEURO -> "2021"
                else -> "2024"
            }

        /**
         * As in the name lookup, a null or unknown id defaults to the UCL segment.
         */
        @JvmStatic
        @CompetitionSegment
        fun getCompetitionSegment(@Competition competition: Int?): String =
            when (competition) {
                COMPETITION_UEL -> COMPETITION_UEL_SEGMENT
                COMPETITION_UECL -> COMPETITION_UECL_SEGMENT
                COMPETITION_UWCL -> COMPETITION_UWCL_SEGMENT
                COMPETITION_UYL -> COMPETITION_UYL_SEGMENT
                COMPETITION_EURO -> COMPETITION_EURO_SEGMENT.replace(
                    "{year}",
                    getCompetitionSeason(COMPETITION_EURO)
                )

                COMPETITION_WEURO -> COMPETITION_WEURO_SEGMENT
                else -> COMPETITION_UCL_SEGMENT
            }

        /**
         * The first matching prefix wins, and none of the seven prefixes begins with another, so
         * branch order does not change the result. For example, "uecl5" skips "uel" because its
         * third character is 'c'. An id with no known prefix gives null.
         */
        @Competition
        fun getGameCompetition(gameId: String): Int? = when {
            gameId.startsWith(COMPETITION_UCL_NAME) -> COMPETITION_UCL
            gameId.startsWith(COMPETITION_UEL_NAME) -> COMPETITION_UEL
            gameId.startsWith(COMPETITION_UECL_NAME) -> COMPETITION_UECL
            gameId.startsWith(COMPETITION_UWCL_NAME) -> COMPETITION_UWCL
            gameId.startsWith(COMPETITION_UYL_NAME) -> COMPETITION_UYL
            gameId.startsWith(COMPETITION_EURO_NAME) -> COMPETITION_EURO
            gameId.startsWith(COMPETITION_WEURO_NAME) -> COMPETITION_WEURO
            else -> null
        }

        // "weuro" is stripped before "euro" so that no stray "w" is left behind
        fun getGameName(gameId: String): String =
            gameId.replace(COMPETITION_UCL_NAME, "", false)
                .replace(COMPETITION_UEL_NAME, "", false)
                .replace(COMPETITION_UECL_NAME, "", false)
                .replace(COMPETITION_UWCL_NAME, "", false)
                .replace(COMPETITION_UYL_NAME, "", false)
                .replace(COMPETITION_WEURO_NAME, "", false)
                .replace(COMPETITION_EURO_NAME, "", false)
    }
}
