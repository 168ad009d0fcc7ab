/*
 * Composable body that renders the event companion cards from the given state, forwarding the
 * composer but a fixed changed value instead of the caller's.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

internal class HomeFeedCardsLambda(
    private val cardsState: State<*>
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The state object itself is handed on, not its current value.
        eventCompanionCards(
            cardState = cardsState,
            onSharePoll = { _,_,_ -> },
            onClaimOfTheDaySeeAll = {},
            onPlayerOfTheRoundSeeAll = {},
            composer = composer,
            changed = 28032
        )
    }
}
