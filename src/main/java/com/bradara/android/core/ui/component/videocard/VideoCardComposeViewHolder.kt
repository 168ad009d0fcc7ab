/*
 * Hosts the Compose video card inside a feed view holder. create wraps a fresh ComposeView made
 * from the parent's context. The init block ties disposal of the composition to the view tree's
 * lifecycle. Each bind then composes the card under the given theme, padded by the theme's
 * horizontal spacing, with clicks passed on to onClicked.
 */
package com.bradara.android.core.ui.component.videocard

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.data.VideoCardUiModel

class VideoCardComposeViewHolder(
    private val composeView: ComposeView
) : FeedItemTeaserCardViewHolder(composeView) {

    init {
        // Keeps the composition alive while the view is detached and reattached, and disposes of
        // it only when the view tree's lifecycle owner is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /**
     * Calling this again on a recycled holder replaces the earlier content with the new theme,
     * model and click handler.
     */
    fun bind(theme: Theme, viewModel: VideoCardUiModel, onClicked: () -> Unit) {
        composeView.setContent {
            ProvideUefaTheme(theme) {
                VideoCardComposeComponent(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.horizontalPadding),
                    model = viewModel,
                    onCardClicked = { onClicked() }
                )
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, environment: Environment?): VideoCardComposeViewHolder {
            // The ComposeView is built from the parent's context but is not added to the parent
            // here.
            return VideoCardComposeViewHolder(ComposeView(parent.context))
        }
    }

}
