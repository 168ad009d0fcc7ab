package com.bradara.gaminghub.uclfantasy.framework.ui.matches

import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

/** One card of a round on the matches screen: a date header, or one game day's matches. */
sealed class MatchCard {

    data class DateTimeCard(val dateTimeString: String) : MatchCard()

    /** A game day's matches under the window (transfers, substitutions) open before them. */
    data class GDMatchesCard(
        val startTimeLabel: String,
        val windowType: WindowType,
        val matches: List<MatchItemUiModel.MatchItem>?
    ) : MatchCard() {
        val cardTitle: String = startTimeLabel
    }
}

/** Which window is open before a game day's matches. */
enum class WindowType {
    TRANSFER,
    SUBSTITUTION,
    CLOSED
}

/** One round (match day) of the matches screen: its title, number and cards. */
data class Round(
    val title: String,
    val matchDay: Int,
    val matchCards: List<MatchCard>
)
