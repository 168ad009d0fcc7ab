/*
 * Draws two footers for a match card in Compose: a match-status line and a watch-highlights entry.
 * The status footer checks data.status to choose between a standalone chip and the shared
 * FooterContainer, and resolves its text with resolveComposable. The highlights footer shows
 * either a centred play-icon text button or a thumbnail card with a play badge. A remembered state
 * holds the last non-null stream URL, so once a URL has arrived the thumbnail layout stays even if
 * later data carries none. Every click target passes the current Context to data.onClick.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchStatusFooterData
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.uel.R

@Composable
fun MatchStatusFooterDataComponent(data: MatchStatusFooterData) {
    // Interrupted or called-off matches get a standalone rounded chip on the surface colour. Every
    // other status uses FooterContainer with an empty second row.
    when (data.status) {
        // These four statuses share the chip branch; any status not listed here falls through to
        // else.
        MatchStatusModel.ABANDONED,
        MatchStatusModel.POSTPONED,
        MatchStatusModel.SUSPENDED,
        MatchStatusModel.CANCELED -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    modifier = Modifier
                        .background(color = UefaTheme.colors.surface.chip, shape = RoundedCornerShape(3.dp))
                        .padding(UefaTheme.sizes.spacingSmall),
                    text = data.text.resolveComposable(),
                    color = UefaTheme.colors.onSurface,
                    style = UefaTheme.typography.caption,
                    textAlign = TextAlign.Center,
                )
            }
        }
        else -> {
            // Passing an empty lambda as secondRow leaves only the caption text visible inside the
            // container.
            FooterContainer(
                firstRow = {
                    Text(
                        text = data.text.resolveComposable(),
                        color = UefaTheme.colors.onSurface,
                        style = UefaTheme.typography.caption,
                        textAlign = TextAlign.Center,
                    )
                },
                secondRow = {},
            )
        }
    }
}

/**
 * textButton only labels the fallback button; the thumbnail branch never reads it.
 */
@Composable
fun WatchHighLightsFooterDataComponent(
    data: WatchHighlightsFooterData,
    textButton: String
) {
    val context = LocalContext.current

    // Keeps the last known thumbnail URL once one has been provided
    val streamUrlState: MutableState<String?> = remember {
        mutableStateOf(null)
    }

    // The button shows only while no URL has ever been seen. For example, if the first composition
    // has streamUrl null, the button shows; a later streamUrl "u" switches to the thumbnail and
    // stores "u"; if streamUrl then returns to null, the stored "u" keeps the thumbnail branch.
    if (data.streamUrl == null && streamUrlState.value == null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = UefaTheme.sizes.spacingMedium)
                .clickable { data.onClick(context) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.av_play_circle_negative),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = UefaTheme.colors.primary
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacingSmall))
            // The Text has its own clickable, so a tap on the label is handled here rather than by
            // the Row, but both call the same onClick.
            Text(
                text = textButton,
                modifier = Modifier.clickable { data.onClick(context) },
                color = UefaTheme.colors.primary,
                style = UefaTheme.typography.caption,
                textAlign = TextAlign.Center
            )
        }
    } else {
        // This writes the state during composition and only when the URL is non-null, so a null
        // never clears the stored value. The painter below reads the state after this write, so it
        // sees the new URL in the same pass.
        data.streamUrl?.let { url -> streamUrlState.value = url }

        // Box stacks its children from the top-start corner by default, so the fixed-size image
        // sits at the top left of this full-width, widescreen-ratio area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .withAspectRatio(AspectRatio.WIDE_SCREEN)
                .padding(start = UefaTheme.sizes.spacingMedium)
                .clickable { data.onClick.invoke(context) }
        ) {
            // The image is cropped to fill 96×56 dp and clipped to 10 dp rounded corners.
            Image(
                painter = rememberAsyncImagePainter(streamUrlState.value),
                contentDescription = null,
                modifier = Modifier
                    .width(96.dp)
                    .height(56.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )

            // This box is aligned to the outer Box, not to the image, so the play badge sits at
            // the top-right edge of the full-width area.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(alignment = Alignment.TopEnd)
                    .padding(
                        top = UefaTheme.sizes.spacingSmall,
                        end = UefaTheme.sizes.spacingSmall
                    )
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.av_play_circle_negative),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = UefaTheme.colors.primary
                )
            }
        }
    }
}
