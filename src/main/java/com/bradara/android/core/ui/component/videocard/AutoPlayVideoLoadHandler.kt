/*
 * Starts auto-play for a video card once the card's media access rights have loaded, and stops the
 * card when they fail or don't match. A start request checks that the device can auto-play and
 * that data is needed, then loads the rights asynchronously. When the response arrives, the
 * callback acts only if the handler is still bound and the view model still has the requested id.
 * On a match it writes the HLS stream URL into the view model's asset and starts the view. The
 * isViewBound flag is shared between unbind and these late callbacks, and the playback event
 * callbacks do nothing.
 */
package com.bradara.android.core.ui.component.videocard

import android.content.Context
import com.bradara.android.core.component.ui.card.video.CardVideoView
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.helper.DeviceHelper
import com.bradara.android.core.rest.mediaaccess.MediaAccessRepository
import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import com.bradara.android.videoplayer.ui.AutoPlayable

open class AutoPlayVideoLoadHandler(
    val context: Context,
    val videoViewModel: CardVideoViewModel,
    val videoView: CardVideoView
) : AutoPlayable.Callback {
    /**
     * Set to false by unbind; both repository callbacks read it, because a response can arrive
     * after the card was recycled.
     */
    var isViewBound: Boolean = true

    override fun onVideoStartRequested(
        videoId: String?,
        needsData: Boolean
    ) {
        // If any of the three checks fails, nothing is loaded and the view is not stopped either.
        if (DeviceHelper.isDeviceAutoPlayCapable(context) && needsData && videoId != null) {
            loadVideoData(videoId, videoView)
        }
    }

    private fun loadVideoData(
        autoPlayVideoId: String,
        autoPlayVideoView: CardVideoView
    ) {
        MediaAccessRepository.loadAccessRights(
            context,
            autoPlayVideoId,
            object : RepositoryCallback<MediaAccessRights> {
                override fun success(data: MediaAccessRights) {
                    val currentVideoViewModelId = videoViewModel.id
                    // Drops stale responses: if rights were requested for id "a" but the view
                    // model now reports id "b", the result is ignored.
                    if (isViewBound && currentVideoViewModelId == autoPlayVideoId) {

                        val videoAsset = videoViewModel.videoAsset
                        // The rights must name the same asset as the view model; a different
                        // mediaAssetId stops playback instead of playing the wrong stream.
                        if (data.mediaAssetId == videoAsset.videoId) {
                            // Changes the view model's asset object in place, so the stream URL
                            // stays on that object after this call.
                            videoAsset.url = data.hlsStreamUrl
                            autoPlayVideoView.setVideoAsset(videoAsset)
                            autoPlayVideoView.startVideo()
                        } else {
                            videoView.stopVideo()
                        }

                    }
                }

                override fun failure(error: RepositoryError) {
                    // The same stale-response guard as in success, so a failed request never stops
                    // a card that now shows another video.
                    if (isViewBound && videoViewModel.id == autoPlayVideoId) {
                        videoView.stopVideo()
                    }
                }
            }
        )
    }

    override fun onPlaybackStarted() {
        // no-op
    }

    override fun onPlaybackStopped() {
        // no-op
    }

    override fun onProgressUpdated(progress: Long, duration: Long) {
        // no-op
    }

    fun unbind() {
        videoView.unbind()
        isViewBound = false
    }
}
