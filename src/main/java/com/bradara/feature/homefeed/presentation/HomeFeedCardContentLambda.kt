/*
 * Composable body that draws the home feed header over the given card content, choosing the
 * header's modifier and card height by whether the card state holds HomeFeedNoCard.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.y
import com.bradara.feature.homefeed.presentation.models.HomeFeedNoCard

internal class HomeFeedCardContentLambda(
    private val cardState: State<*>,
    private val cardContent: (Composer, Int) -> Unit,
    private val position: State<Int>,
    private val viewModel: HomeFeedV2ViewModel,
    private val title: State<String?>
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer, changed: Int
    ) {
        // Both the modifier and cardContentHeight read cardState.value separately: a
        // HomeFeedNoCard gets a bare Modifier and height 0f, and any other value gets Modifier.y()
        // and 50f. The Int from position goes straight through as searchAlpha, and the incoming
        // changed flags are dropped in favour of 0.
        homeFeedHeader(
            modifier = when (cardState.value) {
                is HomeFeedNoCard -> Modifier
                else -> Modifier.y()
            },

            backgroundContent = cardContent,
            searchAlpha = position.value,
            onNavigateToProfile = viewModel::onProfileClicked,
            title = title.value,

            // No room is kept for card content when there is no card.
            cardContentHeight = when (cardState.value) {
                is HomeFeedNoCard -> 0f
                else -> 50f
            },
            composer = composer,
            changed = 0
        )
    }
}
