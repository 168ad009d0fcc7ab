/*
 * Builds an audio-show teaser from Eidos content and checks that it can be shown. The private
 * constructor leaves fromEidosContent as the only way to create one. That method fills
 * AudioShowData from the content, sets the id, then copies shared fields through
 * ContentTeaser.updateWithEidosContent.
 */
package com.bradara.android.core.rest.model

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.component.ui.compose.audio.AudioShowData
import com.bradara.android.core.component.ui.compose.audio.AudioStreamingState
import com.bradara.android.core.component.ui.compose.audio.AudioStreamingType
import com.bradara.android.core.rest.feeditem.eidos.EidosContentFeedItem

@StabilityInferred(parameters = 0)
data class AudioStreamTeaser private constructor(
    val audioShowData: AudioShowData
) : ContentTeaser() {
    companion object {
        @JvmStatic
        fun fromEidosContent(content: EidosContentFeedItem): AudioStreamTeaser {
            val audioShowData = AudioShowData(
                type = AudioStreamingType.AUDIO_SHOW,
                title = content.getTitle(),
                // The stream URL is the first link inside the first "extra" block of the document
                streamUrl = content.files?.getContentDotJson()?.data?.document?.content
                    ?.firstOrNull { it.type == EidosContentFeedItem.DocumentContentType.EXTRA }?.json
                    ?.firstOrNull {
                        it.type == EidosContentFeedItem.DocumentContentJsonItem.DocumentContentJsonItemType.LINK
                    }?.attributes?.href ?: "",
                coverUrl = content.imageUrl,
                sponsorLogoUrl = content.sponsor.orEmpty(),
                state = AudioStreamingState.STOPPED,
                volumeValue = 0.5f,
                subtitle = "Random subtitle",
                isLive = content.status == EidosContentFeedItem.AudioStreamStatus.LIVE
            )
            val teaser = AudioStreamTeaser(audioShowData)
            teaser.id = content.id
            ContentTeaser.updateWithEidosContent(teaser, content)
            return teaser
        }
    }

    override fun isValid(): Boolean {
        val baseValid = super.isValid()
        // A missing link yields a streamUrl of "", and TextUtils.isEmpty is true for that and for
        // null. Content without a stream link or cover image is therefore rejected.
        return baseValid && !TextUtils.isEmpty(audioShowData.streamUrl) && !TextUtils.isEmpty(audioShowData.coverUrl)
    }
}
