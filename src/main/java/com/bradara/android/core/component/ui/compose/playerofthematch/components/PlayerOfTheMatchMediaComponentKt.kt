/*
 * Renders a player-of-the-match card by stacking layers in one Box, where each later child draws
 * over the earlier ones. The media layer depends on the type of the media item: a video thumbnail
 * built by InnerVideo or a remotely loaded image. Either one is darkened by withBlackGradient. A
 * placeholder graphic, a title and an optional sponsor credit are then drawn on top. The tap
 * callbacks receive the exact media item that was tapped.
 */
package com.bradara.android.core.component.ui.compose.playerofthematch.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.android.core.component.ui.compose.playerofthematch.data.ImageMedia
import com.bradara.android.core.component.ui.compose.playerofthematch.data.MediaInfo
import com.bradara.android.core.component.ui.compose.playerofthematch.data.SponsorInfo
import com.bradara.android.core.component.ui.compose.playerofthematch.data.VideoMedia
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * The layers shown depend on two nullable inputs. With media present, the media layer appears.
 * With only a sponsor, imageRes fills the card. With neither, the placeholder gets a secondary
 * background. The title is drawn in every case.
 */
@Composable
fun PlayerOfTheMatchMediaComponent(
    @DrawableRes imageRes: Int,
    @DrawableRes placeholderRes: Int,
    title: String,
    sponsor: SponsorInfo?,
    media: MediaInfo?,
    onImageClickListener: ((MediaInfo?) -> Unit),
    onVideoClickLister: ((MediaInfo?) -> Unit)
) = Box(
    modifier = Modifier
        .fillMaxSize()
        .wrapContentHeight()
) {
    if (media != null) {
        Box(
            modifier = Modifier.withBlackGradient()
        ) {
            // A media item that is neither VideoMedia nor ImageMedia still gets the gradient box,
            // but with nothing inside it.
            if (media is VideoMedia) {
                InnerVideo(media, onVideoClickLister)
            } else if (media is ImageMedia) {
                // Tapping the image passes this ImageMedia to onImageClickListener. The video path
                // uses its own callback instead.
                val modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = { onImageClickListener(media) })
                Image(
                    modifier = modifier.fillMaxSize(),
                    painter = rememberAsyncImagePainter(imageRequestBuilder(LocalContext.current).apply {
                        data(media.imageUrl)
                        // imageRes is shown while imageUrl loads and also replaces it if loading
                        // fails, so a failed image request still fills the card.
                        placeholder(imageRes)
                        error(imageRes)
                    }.build()),
                    contentDescription = "",
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
    // Fallback art that covers the card when a sponsor exists but there is no media. It scales to
    // the card width.
    if (sponsor != null && media == null) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = imageRes),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
    }
    // Bottom-centered placeholder graphic. The secondary background is added only when both
    // sponsor and media are null, so that the otherwise empty card gets a fill.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.BottomCenter)
            .then(if (sponsor == null && media == null) Modifier.background(UefaTheme.colors.background.secondary) else Modifier)
    ) {
        Image(
            painter = painterResource(id = placeholderRes),
            contentDescription = null
        )
    }
    // The title comes after the media and placeholder layers, so it is drawn over them at the
    // top-start, inset by the theme's large and medium spacing.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .align(Alignment.TopStart)
            .padding(start = UefaTheme.sizes.spacing.large, top = UefaTheme.sizes.spacing.medium)
    ) {
        Text(
            text = title,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title.copy(fontWeight = FontWeight.ExtraBold)
        )
    }
    // The sponsor credit is added last, so it sits above every other layer at the bottom-start,
    // with 20dp of vertical padding.
    sponsor?.let {
        Column(
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.large, top = 20.dp, bottom = 20.dp)
                .align(Alignment.BottomStart)
        ) {
            Text(
                text = it.presentedBy,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.caption
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
            Image(
                modifier = Modifier
                    .width(50.dp)
                    .height(30.dp),
                painter = rememberAsyncImagePainter(it.sponsorLogoUrl),
                contentDescription = null
            )
        }
    }
}

/**
 * A video thumbnail that fills the width at the wide-screen aspect ratio. FillBounds stretches the
 * image to that box rather than cropping it. Tapping the thumbnail passes this VideoMedia to the
 * callback.
 */
@Composable
fun InnerVideo(
    video: VideoMedia,
    onVideoClickLister: (MediaInfo?) -> Unit
) = Box(
    modifier = Modifier
) {
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .withAspectRatio(AspectRatio.WIDE_SCREEN)
            .clickable(onClick = { onVideoClickLister(video) }),
        painter = rememberAsyncImagePainter(video.imageUrl),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
    // Overlay in the top-end corner, placed over the thumbnail because it follows the thumbnail in
    // the same Box.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(UefaTheme.sizes.spacing.medium)
            .align(Alignment.TopEnd)
    ) {
        // The duration label appears only when the video has a duration. Otherwise the Row holds
        // just the play icon.
        video.duration?.let {
            Text(
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.small)
                    .align(Alignment.CenterVertically),
                text = it,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.caption
            )
        }
        Image(
            modifier = Modifier.size(40.dp),
            painter = drawablePainter(data = R.drawable.ic_play),
            contentDescription = ""
        )
    }
}

// Draws the content, then a black gradient over it that fades out within the first fifth.
private fun Modifier.withBlackGradient(): Modifier = drawWithCache {
    // With no start or end offsets, the gradient runs from the top-left to the bottom-right of the
    // drawn area. Alpha falls from 0.8 at the corner to 0.1 at 20% of that diagonal and stays at
    // 0.1 beyond it.
    onDrawWithContent {
        drawContent()
        // The rect is drawn after the content so it sits on top, and with no size argument it
        // covers the whole drawing area.
        drawRect(
            Brush.linearGradient(
                0F to Color.Black.copy(alpha = 0.8f),
                0.2F to Color.Black.copy(alpha = 0.1f),
            )
        )
    }
}
