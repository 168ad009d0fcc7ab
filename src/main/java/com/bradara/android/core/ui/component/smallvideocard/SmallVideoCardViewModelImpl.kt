/*
 * Supplies small video card data from one ContentTeaser, and each property is recomputed every
 * time it is read. The opener's canOpenVideo check, made on the teaser's subtype and publication
 * date, picks the play or locked icon. The same check picks what a tap does: it opens the player
 * with assets built from the whole list, or it opens highlights.
 */
package com.bradara.android.core.ui.component.smallvideocard

import android.view.View

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.feature.eidos.video.buildAssetList
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.uel.R

class SmallVideoCardViewModelImpl(
    private val videoTitle: String?,
    private val video: ContentTeaser,
    private val videos: List<ContentTeaser>,
    override val paddingRes: Int
) : SmallVideoCardViewModel {

    override fun onBind() {
        // No-op
    }

    private fun openVideo() {
        val videosOpener = UefaCoreConfiguration.current.openers.videosOpener
        if (videosOpener.canOpenVideo(video.subType, video.publicationDate)) {
            val opener = UefaCoreConfiguration.current.openers.videosOpener
            opener.openVideoPlayer(
                VideoPlayerParams(
                    competitionId = video.competitionId,
                    videoId = video.id,
                    videoTitle = videoTitle,
                    assets = buildAssetList({ videoType, date ->
                        opener.canOpenVideo(videoType, date)
                    }, videos),
                    context = "History"
                )
            )
        } else {
            UefaCoreConfiguration.current.openers.videosOpener.openHighlights(video, videos)
        }
    }

    /**
     * A null teaser title reads as an empty string.
     */
    override val title get() = video.title.orEmpty()
    override val clickListener get() = View.OnClickListener { openVideo() }

    override val imageUrl get() = video.imageUrl

    override val iconRes: Int
        get() = if (UefaCoreConfiguration.current.openers.videosOpener.canOpenVideo(video.subType, video.publicationDate)) R.drawable.ic_play else R.drawable.ic_locked

    override val durationText get() = video.durationText()
}
