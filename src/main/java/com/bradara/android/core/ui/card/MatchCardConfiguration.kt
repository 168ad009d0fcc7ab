/*
 * Holds the switches that decide which parts of a match card are shown, with factories for season
 * cards and history cards.
 */
package com.bradara.android.core.ui.card

data class MatchCardConfiguration(
    val showHighlightsCTAWhenAvailable: Boolean = true,
    val showBroadcasters: Boolean = true,
    val showGoalScorers: Boolean = true,
    val isHistoricalMatch: Boolean = false,
    val showFullTimeText: Boolean = true,
    val matchCardSize: MatchCardSize = MatchCardSize.DEFAULT
) {
    companion object {
        @JvmStatic
        fun createSeasonConfig(): MatchCardConfiguration {
            return MatchCardConfiguration()
        }

        /**
         * For a call with no argument, Kotlin picks the overload without defaults above, so this
         * one runs only when a size is passed.
         */
        @JvmStatic
        fun createSeasonConfig(cardSize: MatchCardSize = MatchCardSize.DEFAULT): MatchCardConfiguration {
            // True only for MatchCardSize.DEFAULT, so any other size hides broadcasters and goal
            // scorers while keeping the highlights CTA and full-time text.
            val isSmallCard = cardSize == MatchCardSize.DEFAULT
            return MatchCardConfiguration(
                showHighlightsCTAWhenAvailable = true,
                showBroadcasters = isSmallCard,
                showGoalScorers = isSmallCard,
                isHistoricalMatch = false,
                showFullTimeText = true,
                matchCardSize = cardSize
            )
        }

        /**
         * History cards hide broadcasters and full-time text and are flagged as historical, always
         * at the default size.
         */
        @JvmStatic
        fun createHistoryConfig(): MatchCardConfiguration {
            return MatchCardConfiguration(
                showHighlightsCTAWhenAvailable = true,
                showBroadcasters = false,
                showGoalScorers = true,
                isHistoricalMatch = true,
                showFullTimeText = false,
                matchCardSize = MatchCardSize.DEFAULT
            )
        }
    }
}
