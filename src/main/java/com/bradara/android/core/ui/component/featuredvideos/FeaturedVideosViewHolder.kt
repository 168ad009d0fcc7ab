/*
 * Binds a featured videos card from a FeaturedVideosViewModel, which supplies colors, the title,
 * one main video and up to two small cards. The main video becomes a VideoCardUiModel drawn with
 * Compose under the given theme. The small cards and the play-all control stay classic views.
 * Holders come from create, which inflates without attaching to the parent so the RecyclerView can
 * attach the view itself.
 */
package com.bradara.android.core.ui.component.featuredvideos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.bradara.android.core.databinding.CardFeaturedVideosBinding
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.uel.R

class FeaturedVideosViewHolder(
    private val binding: CardFeaturedVideosBinding
) : FeedItemTeaserCardViewHolder(binding.root) {
    fun bind(
        viewModel: FeaturedVideosViewModel,
        theme: Theme,
    ) {
        with(binding) {
            firstSmallCard.setBackgroundResource(viewModel.backgroundResId)
            secondSmallCard.setBackgroundResource(viewModel.backgroundResId)

            // viewModel.textColor is a color resource id, so it is resolved to an actual color
            // before being applied to the text and icons.
            val textColor = ContextCompat.getColor(context, viewModel.textColor)
            playAll.apply {
                setTextColor(textColor)
                compoundDrawablesRelative.forEach { drawable ->
                    drawable?.let {
                        // mutate gives this view its own drawable state, so the tint does not
                        // recolor other users of the same drawable resource.
                        it.mutate()
                        DrawableCompat.setTint(it, textColor)
                    }
                }
            }
            title.text = viewModel.title

            val cardVideo = viewModel.cardVideo
            val videoAsset = viewModel.cardVideo.videoAsset
            val isNotLive = !viewModel.cardVideo.isLive
            // Two title lines for regular videos, three otherwise
            val videoCard = VideoCardUiModel(
                cardVideo.id,
                VideoTitleUiModel(
                    cardVideo.title.toString(),
                    if (isNotLive) 2 else 3,
                    isNotLive,
                    R.drawable.ic_play_small
                ),
                false,
                videoAsset,
                cardVideo.duration,
                !cardVideo.isUnlocked,
                cardVideo.subTypeAsString,
                competitionLabelUiModel = null,
                sponsorLogoUrl = null,
                sponsorName = null,
            )
            // Compose content is replaced on every bind. The click lambda starts playback with the
            // root view's context.
            compose.setContent {
                ProvideUefaTheme(theme) {
                    VideoCardComposeComponent(
                        model = videoCard,
                        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.contentPadding),
                        onCardClicked = { viewModel.cardVideo.play(root.context) },
                    )
                }
            }

            // Both small cards are shown or hidden together. Visibility is set in both branches,
            // so a recycled holder never keeps the previous item's state.
            if (viewModel.hasSmallCards) {
                firstSmallCard.isVisible = true
                secondSmallCard.isVisible = true
                viewModel.firstSmallCard?.let { firstSmallCard.bind(it) }
                viewModel.secondSmallCard?.let { secondSmallCard.bind(it) }
            } else {
                firstSmallCard.isVisible = false
                secondSmallCard.isVisible = false
            }

            playAll.setOnClickListener(viewModel.onClick)
        }
        itemView.invalidate()
    }

    companion object {
        fun create(parent: ViewGroup): FeaturedVideosViewHolder =
            FeaturedVideosViewHolder(
                CardFeaturedVideosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }
}
