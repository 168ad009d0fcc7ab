/*
 * On a tap on a video stream card, tracks a sponsored-card selection with the card's competition
 * as brand, then builds a video asset from the stream URL and title and starts the video player
 * activity for it.
 */
package com.bradara.feature.homefeed.presentation

import android.content.Context
import android.text.TextUtils
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.android.core.ui.video.VideoPlayerStreamIntentBuilder
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel

class CardVideoStreamClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardModel: HomeFeedCardUiModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val cardModel = cardModel as VideoStreamCardUiModel

        val builder = CardTrackingModel.Builder(null)
        builder.name = "Opening ceremony"
        builder.category = "sponsored card"
        builder.brand = cardModel.relevancyCompetition.competitionId
        val trackingModel = builder.build()
        if (trackingModel != null) {
            CardTracker.trackItemSelect(trackingModel)
        }

        // TextUtils.isEmpty is true for both null and empty, so a missing stream URL yields no
        // asset and nothing opens after tracking.
        val videoAsset: VideoAsset? = if (!TextUtils.isEmpty(cardModel.streamUrl)) {
            VideoAsset.createWithAdUrl(
                cardModel.streamUrl,
                cardModel.title.resolve(context),
                cardModel.id,
                null,
                null
            )
        } else null

        if (videoAsset != null) {
            val intent = VideoPlayerStreamIntentBuilder.from(context, videoAsset)
            // The intent builder may return null, in which case no activity is started.
            if (intent != null) {
                context.startActivity(intent)
            }
        }
    }
}
