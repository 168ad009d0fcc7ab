/*
 * Renders feed items of the video type as Compose-backed video cards. Holders are created with the
 * environment given at construction, which may be null. On each bind, the teaser is cast to
 * ContentTeaser and a fresh playback view model is made from it. A card UI model is then derived
 * with no sponsor config, no competition label and an unlocked state. The card's playing flag is
 * copied from the view model, and tapping the card plays through that same view model.
 */
package com.bradara.android.core.ui.feeditemdelegate

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.android.core.ui.component.videocard.VideoCardComposeViewHolder
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.eidos.ui.data.toVideoCardUiModel
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser

class VideoCardAdapterDelegate(
    private val theme: Theme,
    private val environment: Environment?,
) : AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, VideoCardComposeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VideoCardComposeViewHolder {
        return VideoCardComposeViewHolder.create(
            parent = parent,
            environment = environment,
        )
    }

    override fun isForViewType(item: FeedItemTeaser, items: MutableList<FeedItemTeaser>, position: Int): Boolean {
        return FeedItemTeaser.Type.VIDEO == item.type
    }

    override fun onBindViewHolder(
        item: FeedItemTeaser,
        viewHolder: VideoCardComposeViewHolder,
        payloads: MutableList<Any>,
    ) = with(item) {
        // Throws ClassCastException if a video item's teaser is not a ContentTeaser.
        val contentTeaser = teaser as ContentTeaser
        // A new view model is built on every bind, with no callbacks. Its playing state at bind
        // time is the card's playing state.
        val viewModel = CardVideoViewModelImpl(
            contentTeaser,
            contentTeaser.toVideoAsset(null),
            emptyList(),
            null,
            null,
            false,
            0,
        )
        val model = contentTeaser.toVideoCardUiModel(
            videoAsset = contentTeaser.toVideoAsset(null),
            sponsorConfig = null,
            competitionLabel = null,
            isLocked = false,
        ).copy(isPlaying = viewModel.isPlaying)
        // The click lambda captures this bind's view model, so a tap plays the teaser bound at
        // that time and uses the holder's context.
        viewHolder.bind(theme, model) { viewModel.play(viewHolder.context) }
    }
}
