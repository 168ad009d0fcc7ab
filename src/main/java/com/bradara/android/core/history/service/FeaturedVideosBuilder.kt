/*
 * Builds the featured-videos block from content teasers. The first teaser becomes a big video
 * card, and the second and third become small cards only when at least three teasers exist. Every
 * teaser is also mapped to a full card for the list. Each card receives the whole teaser list next
 * to its own teaser, and the builder yields null when the list is empty or the title is empty.
 */
package com.bradara.android.core.history.service

import android.text.TextUtils
import com.bradara.android.core.ui.component.featuredvideos.FeaturedVideosViewModel
import com.bradara.android.core.ui.component.featuredvideos.FeaturedVideosViewModelImpl
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModelImpl
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.uel.R

internal class FeaturedVideosBuilder(private val title: String) : (List<ContentTeaser>) -> FeaturedVideosViewModel? {

    override fun invoke(videoTeasers: List<ContentTeaser>): FeaturedVideosViewModel? {
        var viewModel: FeaturedVideosViewModelImpl? = null

        // Null when no teaser or no title exists
        if (!videoTeasers.isEmpty() && !TextUtils.isEmpty(title)) {
            // Big card
            val bigCard = CardVideoViewModelImpl.create(
                    videoTeasers[0],
                    videoTeasers,
                    title,
                    null
            )

            // Small cards
            var smallCard1: SmallVideoCardViewModelImpl? = null
            var smallCard2: SmallVideoCardViewModelImpl? = null

            // Both small cards need indices 1 and 2. With exactly two teasers, both stay null and
            // only the big card and the full list are built.
            if (videoTeasers.size >= 3) {
                smallCard1 = SmallVideoCardViewModelImpl(
                        title,
                        videoTeasers[1],
                        videoTeasers,
                        R.dimen.small_video_card_title_padding
                )

                smallCard2 = SmallVideoCardViewModelImpl(
                        title,
                        videoTeasers[2],
                        videoTeasers,
                        R.dimen.small_video_card_title_padding
                )
            }

            // Combine all video cards into single view model
            viewModel = FeaturedVideosViewModelImpl(
                    bigCard,
                    smallCard1,
                    smallCard2,
                    title,
                    videoTeasers.map { CardVideoViewModelImpl.createFromTeaser(it, videoTeasers) }
            )
        }

        // Still null when the guard above failed.
        return viewModel
    }

}
