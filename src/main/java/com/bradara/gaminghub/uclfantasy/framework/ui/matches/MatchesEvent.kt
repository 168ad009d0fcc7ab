package com.bradara.gaminghub.uclfantasy.framework.ui.matches

import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiEvent

/** What the user did on the matches screen, handed to [MatchesViewModel]. */
sealed class MatchesEvent : UiEvent {
    /** Loads the rounds of the game with their matches. */
    object FetchMatches : MatchesEvent()
}
