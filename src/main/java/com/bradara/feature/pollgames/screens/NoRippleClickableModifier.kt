/*
 * Builds a clickable modifier that shows no visual feedback and reports the current page index. It
 * reports only for pages that carry a media url or a link.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.models.PageModel

internal class NoRippleClickableModifier(
    private val model: PageModel,
    private val onClick: (Int?) -> Unit,
    private val state: PollGamesHomeScreenState,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Use remember to avoid recreating the interaction source on every recomposition
        val interactionSource = remember { MutableInteractionSource() }

        // With indication set to null a tap draws nothing, but press events still go to the
        // remembered interaction source.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,  // No ripple effect
            onClick = {
                if (model.content.media.url != null || model.link != null) {
                    onClick(state.currentPageIndex)
                }
            }
        )
    }
}
