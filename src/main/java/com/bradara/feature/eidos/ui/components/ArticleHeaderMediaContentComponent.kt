package com.bradara.feature.eidos.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.articles.BasicPhoto
import com.bradara.android.core.component.ui.compose.articles.VideoWithFooterComponent
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.photogallery.GalleryCompositionComponent
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryPhotoItem
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem
import com.bradara.feature.eidos.ui.data.PhotoGalleryContent
import com.bradara.feature.eidos.ui.data.PhotoMediaContent
import com.bradara.feature.eidos.ui.data.VideoMediaContent

/**
 * Draws header media by content type. Any other type leaves only the padded, empty box.
 */
@Composable
internal fun ArticleHeaderMediaContentComponent(
    item: HeaderMediaContentItem,
    onClickGallery: (context: Context, startPosition: Int, galleryItem: GalleryItem) -> Unit,
    onClickVideo: (
        contentSubType: String,
        caption: String,
        releaseDate: String,
        producer: String,
        resourceId: String,
        competitionId: String,
        context: Context,
    ) -> Unit,
) {
    // Read during composition because the click lambdas run outside it and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = UefaTheme.sizes.spacing.medium),
        contentAlignment = Alignment.TopStart,
    ) {
        when (val content = item.mediaContent) {
            is PhotoMediaContent -> {
                BasicPhoto(
                    url = content.imageUrl,
                    modifier = Modifier.withAspectRatio(AspectRatio.WIDE_SCREEN)
                )
            }

            is VideoMediaContent -> {
                // Arguments match onClickVideo by position: publicationDate goes in as releaseDate
                // and sponsor as producer.
                VideoWithFooterComponent(
                    mainImage = content.imageUrl,
                    imageRes = content.videoIndicatorResId,
                    onClick = {
                        onClickVideo(
                            content.contentSubType,
                            content.caption,
                            content.publicationDate,
                            content.sponsor,
                            content.resourceId,
                            item.competitionId,
                            context,
                        )
                    },
                )
            }

            is PhotoGalleryContent -> {
                // Two or more photos show the clickable gallery. A single photo shows as a plain
                // wide-screen image with no click. An empty list draws nothing.
                content.imageUrlsList.let { photos ->
                    if (photos.count() > 1) {
                        val galleryPhotos =
                            photos.map { UiGalleryPhotoItem(it.photoId, it.url, it.text) }
                        // it is the tapped photo's index, passed on as startPosition. GalleryItem
                        // gets the original photo list, not the mapped UI items.
                        GalleryCompositionComponent(photos = galleryPhotos, onClick = {
                            onClickGallery(
                                context,
                                it,
                                GalleryItem(photos, null, item.competitionId),
                            )
                        })
                    } else if (photos.isNotEmpty()) {
                        BasicPhoto(
                            url = photos[0].url,
                            modifier = Modifier.withAspectRatio(AspectRatio.WIDE_SCREEN)
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
