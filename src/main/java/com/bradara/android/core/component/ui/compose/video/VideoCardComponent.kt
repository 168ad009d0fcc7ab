/*
 * Renders a video card as a stack of layers inside one rounded, bordered box. The bottom layer is
 * a full-width image, loaded asynchronously from the model's background URL and shaded with a
 * vertical gradient. Above it sit a top-right row with the optional duration and a play icon, and
 * a bottom-left title. Only the image has the click handler that calls onClick. Nothing is cached
 * or shared between cards; each card reads only its model and theme values.
 */
package com.bradara.android.core.component.ui.compose.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.withVerticalGradient
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Card showing a video's background image with its duration, a play icon and its title.
 */
@Composable
fun VideoCardComponent(
    modifier: Modifier = Modifier,
    model: VideoCardModel,
    onClick: () -> Unit
) {
    // Box draws its children in order, so the image is drawn first and the row and title are drawn
    // over it; the BottomCenter default applies only to children without their own align.
    Box(
        modifier = modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.card))
            .cardBorder(UefaTheme.sizes.cornerRadius.card),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The card's height comes from the full width and the wide-screen aspect ratio, not from
        // the image, and Crop fills that frame whatever the image's own shape.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .withAspectRatio(AspectRatio.WIDE_SCREEN)
                .withVerticalGradient()
                .clickable { onClick() },
            painter = rememberAsyncImagePainter(model.backgroundImageUrl),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        // The TopEnd alignment moves this row to the top-right corner, overriding the box's
        // BottomCenter default.
        Row (modifier = Modifier.align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // A null duration emits no text, so the play icon is left alone in the row.
            model.duration?.let { duration ->
                Text(
                    text = duration,
                    modifier = Modifier,
                    color = UefaTheme.colors.overlay.tertiary,
                    textAlign = TextAlign.Center,
                    style = UefaTheme.typography.durationLabel
                )
            }

            // Padding comes before size, so the icon itself is 40dp and the spacing is added
            // around it.
            Image(
                modifier = Modifier
                    .padding(UefaTheme.sizes.spacing.content)
                    .size(40.dp),
                painter = com.bradara.android.core.component.ui.compose.drawable.drawablePainter(
                    R.drawable.ic_play
                ),
                contentDescription = ""
            )
        }

        // The theme's content spacing keeps the title off the card's bottom and left edges.
        Box(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.content)
                .align(Alignment.BottomStart),
            contentAlignment = Alignment.BottomStart
        ) {
            // A title longer than three lines is cut off with an ellipsis.
            Text(
                text = model.title,
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.BottomStart),
                color = UefaTheme.colors.overlay.primary,
                style = UefaTheme.typography.cardTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}
