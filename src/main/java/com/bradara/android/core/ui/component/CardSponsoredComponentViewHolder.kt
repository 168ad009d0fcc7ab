/*
 * Shows a sponsored feed card whose body is an embedded video view, drawn with Compose inside a
 * card view holder. The holder wraps a ComposeView. displayForCompetition builds a video view
 * model from the teaser and its matching extra items, then sets Compose content that draws the
 * sponsor card, a CardVideoView and a click overlay. Each update of the video view creates an
 * auto-play handler, which onViewRecycled unbinds before it disposes the composition. Callers must
 * bind through displayForCompetition, because displayFeedItemTeaser does nothing.
 */
package com.bradara.android.core.ui.component

import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.card.video.CardVideoView
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.component.videocard.AutoPlayVideoLoadHandler
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl

class CardSponsoredComponentViewHolder private constructor(
    private val composeView: ComposeView,
) :
    FeedItemTeaserCardViewHolder(composeView) {
    /**
     * Holds the handler made by the latest update of the video view, so that onViewRecycled can
     * unbind it.
     */
    private var autoPlayVideoLoadHandler: AutoPlayVideoLoadHandler? = null

    init {
        // Keeps the composition alive while the view is detached and disposes it only when the
        // view tree's lifecycle owner is destroyed. onViewRecycled disposes it earlier.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    // Content is bound through displayForCompetition instead.
    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
    }

    fun displayForCompetition(
        feedItemTeaser: FeedItemTeaser,
        competitionId: String,
        additionalItems: List<FeedItemTeaser?>?,
        theme: Theme,
        competitionLabelViewModel: CompetitionLabelViewModel?
    ) {
        // The cast throws ClassCastException if the teaser is not a ContentTeaser.
        val item = feedItemTeaser.teaser as ContentTeaser
        // Only non-null extra items with the same subType as the main item become clips. For
        // example, subtypes [A, B, A] with a main item of A keep two items. A null list passes
        // null through.
        val clipTeasers = ContentTeaser.listFromFeedItemTeasers(
            additionalItems
                ?.filterNotNull()
                ?.filter { it.subType == feedItemTeaser.subType }
        )
        val viewModel = CardVideoViewModelImpl.create(
            item,
            clipTeasers,
            item.title,
            false,
            competitionLabelViewModel
        )

        // Each call replaces the earlier content of the same ComposeView, so a rebound holder
        // draws only the new item.
        composeView.setContent {
            UefaTheme(theme) {
                CardSponsoredComponent(
                    title = viewModel.title,
                    logoUrl = getSponsorLogoUrl(item, competitionId),
                    content = { VideoComponent(viewModel, theme) },
                ) {
                    // Card clicks go to the view model's listener with the whole ComposeView as
                    // the source. Overlay clicks pass the video view instead.
                    viewModel.clickListener().onClick(composeView)
                }
            }
        }
    }

    @Composable
    private fun VideoComponent(viewModel: CardVideoViewModel, theme: Theme) {
        // Keeps the created video view so the overlay can hand it to the click listener. While it
        // is null, before the factory runs, overlay clicks do nothing.
        val videoView = remember {
            mutableStateOf<CardVideoView?>(null)
        }

        Box(modifier = Modifier.wrapContentSize()) {
            // The factory runs once per view. The update runs after creation and on each
            // recomposition, and every time it makes a new handler and binds viewModel and theme
            // again.
            AndroidView(
                factory = { context ->
                    CardVideoView(context).also { view ->
                        videoView.value = view
                    }
                },
                modifier = Modifier
                    .fillMaxSize(),
                update = { view ->
                    autoPlayVideoLoadHandler = AutoPlayVideoLoadHandler(context, viewModel, view)
                    view.enableAutoPlay(autoPlayVideoLoadHandler)
                    view.bind(viewModel, theme)
                }
            )
            // Transparent 16:9 overlay that forwards clicks to the video view.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = 16f / 9f)
                    .composed {
                        // Using composed lets remember keep one interaction source per modified
                        // element. A null indication draws no ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                videoView.value?.let { videoCardView ->
                                    viewModel.clickListener().onClick(videoCardView)
                                }
                            }
                        )
                    }
            )
        }
    }

    /**
     * Looks up the sponsor config by competition and by the teaser's sponsor. It returns null when
     * there is none, and the card then gets no logo URL.
     */
    private fun getSponsorLogoUrl(contentTeaser: ContentTeaser, competitionId: String): String? {
        val sponsor =
            SettingsHelper.getArticleSponsorConfig(context, competitionId, contentTeaser.sponsor)
        return sponsor?.imageUrl
    }

    /**
     * Unbinds the auto-play handler before clearing it, then disposes the composition so the
     * holder is cleared before it is reused.
     */
    override fun onViewRecycled() {
        autoPlayVideoLoadHandler?.let {
            it.unbind()
            autoPlayVideoLoadHandler = null
        }
        composeView.disposeComposition()
    }

    companion object {
        /**
         * The root is a new ComposeView built from the parent's context and is not added to the
         * parent here.
         */
        fun create(parent: ViewGroup) =
            CardSponsoredComponentViewHolder(
                ComposeView(parent.context)
            )
    }
}
