/*
 * Renders one podcast episode as a card: a header row with a 48dp cropped thumbnail, a title of up
 * to two lines and a play or pause button, then the description, the publication date and a
 * divider. Every displayed value comes from the EpisodeItem, and the component keeps no state of
 * its own. A tap on the card or on the button reports the same item through onPlayPauseClick, so
 * the caller owns the playback state and passes it back in isPlaying.
 */
package com.bradara.feature.podcast.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun PodcastEpisodeComponent(modifier: Modifier, data: EpisodeItem, onPlayPauseClick: (EpisodeItem) -> Unit) {
    // Large top padding separates consecutive cards. The clickable sits on the whole column, so
    // tapping the description or the date also calls onPlayPauseClick with this item.
    Column(
        modifier = modifier
            .padding(top = UefaTheme.sizes.spacing.large)
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onPlayPauseClick(data) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
                // The box is clipped to round the thumbnail's corners, since the Image is given no
                // shape of its own.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(UefaTheme.sizes.corners.small)),
                    contentAlignment = Alignment.TopStart,
                ) {

                    // The request comes from the shared builder with the episode's imageUrl as
                    // data. Coil's painter loads it asynchronously and redraws the Image when the
                    // result arrives.
                    val request = imageRequestBuilder(LocalContext.current)
                        .data(data.imageUrl)
                        .build()
                    // Crop fills the 48dp square and cuts off any part of a non-square image that
                    // falls outside it. A null description keeps the thumbnail out of
                    // accessibility output.
                    Image(
                        modifier = Modifier
                            .size(48.dp),
                        painter = rememberAsyncImagePainter(request),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )

                }

            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.medium))

            // weight(1f) gives the title all the width left after the thumbnail, the spacers and
            // the button, which keeps the button at the row's end. Longer titles stop at two lines
            // with an ellipsis.
            Text(
                modifier = Modifier.weight(1f),
                text = data.title,
                textAlign = TextAlign.Start,
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.titleSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.medium))

            // The button has its own click handler, so a tap on it is handled by the button rather
            // than the card. Both handlers report the same item.
            IconButton(
                modifier = Modifier
                    .size(32.dp),
                onClick = { onPlayPauseClick(data) },
            ) {
                // The drawable follows isPlaying: true shows the pause icon and false shows the
                // play icon. The icon therefore mirrors whatever state the caller supplies.
                Icon(
                    modifier = Modifier
                        .size(72.dp),
                    painter = drawablePainter(
                        if (data.isPlaying) R.drawable.ic_pause_circle else R.drawable.ic_play_circle
                    ),
                    contentDescription = null,
                    tint = UefaTheme.colors.accent.primary
                )
            }

    }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = UefaTheme.sizes.spacing.medium),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ){
            // No maxLines is set, so the description wraps over as many lines as it needs.
            Text(
                text = data.description,
                textAlign = TextAlign.Start,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.caption,
                overflow = TextOverflow.Ellipsis
            )
        }

        // With a bare Modifier this row only wraps its content instead of filling the width.
        Row(
            modifier = Modifier ,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // publicationDate is shown exactly as given, with no formatting, and is capped at two
            // lines.
            Text(
                modifier = Modifier
                    .padding(end = UefaTheme.sizes.spacing.small),
                text = data.publicationDate,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        // The divider's top padding matches the column's large top spacing and closes the card.
        DividerComponent(
            modifier = Modifier
                .padding(top = UefaTheme.sizes.spacing.large)
        )
    }
}
