/*
 * Draws a clickable player card in Compose: a 120dp photo column on the left, with a rank badge
 * and mask over it, and a text column on the right. The text column holds an optional fast-raiser
 * indicator, the short name, a logo/position/points row and an optional summary.
 * PlayerCardComponent reads everything from one PlayerCardData and hands single fields to smaller
 * composables, which take plain values and style them from UefaTheme. The photo shows a bundled
 * placeholder when the URL is empty and whenever Coil has not reported a successful load.
 */
package com.bradara.android.core.component.ui.compose.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.coil.rememberCoilPainter
import com.google.accompanist.imageloading.ImageLoadState
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun PlayerCardComponent(
    modifier: Modifier = Modifier,
    data: PlayerCardData,
    onClick: () -> Unit,
) {
    val theme = UefaTheme
    // Padding comes before clickable in the chain, so the horizontal margins sit outside the click
    // target and only the inner card area responds to taps.
    Box(
        modifier = modifier
            .padding(
                start = theme.sizes.spacing.m,
                end = theme.sizes.spacing.m
            )
            .clickable(
                onClick = onClick
            )

    ) {
        // Clip runs before background so the elevation colour is cut to the rounded corners. The
        // fixed 132dp height is what the fillMaxHeight children below fill.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(theme.sizes.spacing.xs2))
                .fillMaxWidth()
                .height(132.dp)
                .background(theme.colors.elevation.elevation01),
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top
            ) {
                PlayerPhotoComponent(
                    url = data.imageUrl,
                    rankValue = data.rankValue,
                    rankIndicator = data.rankIndicator
                )
            }
            // This is the only weighted child of the Row, so it takes all width left after the
            // 120dp photo column. The 2f value would only matter against other weighted siblings.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(2f)
                    .padding(theme.sizes.spacing.m),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The indicator is placed above the title only when the data flag is set.
                // Otherwise the title is the first item in the centred column.
                if (data.showFastRaiser) {
                    FastRaiserIndicator()
                }

                PlayerCardTitle(data.shortName)
                PlayerCardSubtitle(
                    logoData = data.playerClubLogoData,
                    position = data.position,
                    points = data.points
                )
                val summary = data.summary
                // The summary line is shown only for a non-null, non-empty string. Null and ""
                // both leave it out, so the title and subtitle stay centred on their own.
                if (!summary.isNullOrEmpty()) {
                    data.summary?.let { PlayerCardSummary(summary = it) }
                }
            }
        }
    }
}


@Composable
fun PlayerPhotoComponent(
    url: String,
    rankValue: String,
    rankIndicator: RankIndicator
) {
    val theme = UefaTheme
    Box(
        modifier = Modifier
            .width(120.dp)
            .fillMaxHeight()
    ) {
        // With an empty URL no request is made at all and the placeholder is drawn directly.
        if (url.isNotEmpty()) {
            val painter = rememberCoilPainter(
                request = url,
                imageLoader = AvatarImageLoader.getImageLoader(LocalContext.current)
            )
            // While the image is loading, or after it fails, the placeholder fills the box. A
            // change of loadState recomposes this branch and swaps in the loaded image.
            if (painter.loadState is ImageLoadState.Success) {
                Image(
                    painter = painter,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = null
                )
            } else {
                PlayerPhotoPlaceHolder()
            }
        } else {
            PlayerPhotoPlaceHolder()
        }

        // The badge is declared after the image, so it is drawn on top of it, pinned top-left and
        // pushed down by spacing.s.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = theme.sizes.spacing.s)
        ) {
            RankIndicator(
                rankValue = rankValue,
                rankIndicator = rankIndicator
            )
        }

        // The mask is declared last, so it is drawn over both the photo and the badge, centred
        // vertically on the right edge.
        Box(
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            MaskComponent()
        }
    }
}

@Composable
fun PlayerPhotoPlaceHolder() {
    Image(
        painter = drawablePainter(R.drawable.placeholder_player),
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxSize(),
        contentDescription = null
    )
}

@Composable
fun PlayerCardTitle(value: String) {
    val theme = UefaTheme
    // The short name is limited to a single line in the bold competition style.
    AutoDownscaleText(
        text = value,
        textStyle = theme.typography.l_130_CompetitionBold,
        maxLines = 1,
        color = theme.colors.neutrals.text01
    )
}

@Composable
fun PlayerCardSubtitle(
    logoData: ClubLogoData,
    position: String,
    points: String
) {
    val theme = UefaTheme
    // requiredSize keeps the logo a fixed spacing.s square even if the Row passes tighter or
    // looser constraints.
    val logoModifier = Modifier
        .requiredSize(theme.sizes.spacing.s)
    // The Row's Top alignment is overridden by each child Box, all of which centre themselves
    // vertically.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            ClubLogo(
                modifier = logoModifier,
                data = logoData
            )
        }
        Box(
            modifier = Modifier
                .padding(horizontal = theme.sizes.spacing.xs)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = position,
                color = theme.colors.neutrals.text01,
                style = theme.typography.xs_110_System
            )
        }
        Box(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // The dot separates position from points. The padding on the neighbouring text boxes
            // supplies the gap around it.
            DotDivider(theme.colors.neutrals.text01)
        }
        Box(
            modifier = Modifier
                .padding(horizontal = theme.sizes.spacing.xs)
                .align(Alignment.CenterVertically)
        ) {
            // Points use the data colour and semi-bold style, unlike the neutral position text.
            Text(
                text = points,
                color = theme.colors.data.data01,
                style = theme.typography.xs_110_SystemSemi
            )
        }
    }
}

@Composable
fun PlayerCardSummary(summary: String) {
    val theme = UefaTheme
    // Long summaries are cut after two lines with an ellipsis, which keeps the text inside the
    // card's fixed height.
    Text(
        text = summary,
        color = theme.colors.neutrals.text03,
        style = theme.typography.xs_130_System,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}
