/*
 * Backs a featured videos card with fixed color resources and a play-all action that opens the
 * video player through the configured videos opener.
 */
package com.bradara.android.core.ui.component.featuredvideos

import android.view.View
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModelImpl
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.uel.R

class FeaturedVideosViewModelImpl(
    override val cardVideo: CardVideoViewModelImpl,
    override val firstSmallCard: SmallVideoCardViewModelImpl?,
    override val secondSmallCard: SmallVideoCardViewModelImpl?,
    override val title: String,
    private val playlist: List<CardVideoViewModel>,
) : FeaturedVideosViewModel {
    override val backgroundResId: Int
        get() = R.color.bg_featured_videos_small_video_background_id

    override val textColor: Int
        get() = R.color.feature_video_module_play_all_color_id

    /**
     * Small cards count only as a pair. If either one is null, the view holder hides both.
     */
    override val hasSmallCards: Boolean
        get() = firstSmallCard != null && secondSmallCard != null

    /**
     * A new listener is built on each read. On click, only unlocked playlist entries contribute
     * assets, so a playlist of five with two locked passes three assets along with the featured
     * video's id.
     */
    override val onClick: View.OnClickListener
        get() = View.OnClickListener {
            val opener = UefaCoreConfiguration.current.openers.videosOpener
            // Opens the featured card video with the playlist's watchable videos.
            opener.openVideoPlayer(
                VideoPlayerParams(
                    cardVideo.id,
                    videoTitle = title,
                    assets = playlist.filter { it.isUnlocked }.mapTo(ArrayList()) { it.videoAsset },
                    context = "History",
                )
            )
        }
}
