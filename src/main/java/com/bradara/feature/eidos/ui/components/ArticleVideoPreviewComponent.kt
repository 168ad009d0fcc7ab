/*
 * Draws an article video through the shared video-with-footer component. A click is forwarded to
 * the caller with the item's metadata and the context captured during composition.
 */
package com.bradara.feature.eidos.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.compose.articles.VideoWithFooterComponent
import com.bradara.feature.eidos.ui.data.VideoPreviewItem
import java.util.Date

/**
 * A video of an article: its preview image with the video indicator and footer; a tap calls
 * [onClickVideo] with the video's data.
 */
@Composable
fun ArticleVideoPreviewComponent(
    videoItem: VideoPreviewItem,
    onClickVideo: (
        contentSubType: String?,
        caption: String?,
        releaseDate: Date?,
        producer: String?,
        resourceId: String?,
        competitionId: String,
        context: Context,
    ) -> Unit,
) {
    // The context is read here because LocalContext can only be read in composition, not inside
    // the onClick lambda.
    val context = LocalContext.current
    // The footer is both the shown title and the caption argument, and the sponsor is passed as
    // the producer. The source is only shown as the subtitle. The arguments must keep the order of
    // the callback's parameter list.
    VideoWithFooterComponent(
        mainImage = videoItem.content,
        imageRes = videoItem.videoIndicatorResId,
        title = videoItem.footer,
        subtitle = videoItem.source,
        onClick = {
            onClickVideo(
                videoItem.contentSubType,
                videoItem.footer,
                videoItem.publicationDate,
                videoItem.sponsor,
                videoItem.resourceId,
                videoItem.competitionId,
                context,
            )
        },
    )
}
