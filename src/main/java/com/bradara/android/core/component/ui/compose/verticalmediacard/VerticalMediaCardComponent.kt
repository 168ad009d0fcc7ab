/*
 * Draws a tappable portrait media card. A cropped background image sits under a vertical gradient,
 * and a flat placeholder colour replaces it when the URL is empty. An optional sponsor logo and a
 * title are stacked at the bottom-left over the image. The whole card takes taps, but the callback
 * runs only when the model carries params.
 */
package com.bradara.android.core.component.ui.compose.verticalmediacard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.android.core.component.ui.compose.withVerticalGradient
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The caller's modifier goes only on the outer Box, so a caller usually fixes the width and the
 * 0.75 ratio derives the height, e.g. 150dp wide gives 200dp tall.
 */
@Composable
fun VerticalMediaCardComponent(
    modifier: Modifier = Modifier,
    model: VerticalMediaCardModel,
    onCardClick: (VerticalMediaCardModel) -> Unit
) {

    // Box draws its children in order, so the Column declared after the Image is painted on top of
    // it.
    Box(
        modifier = modifier
            .aspectRatio(0.75f)
            .clickable(
                onClick = {
                    // Only cards that carry params can be opened
                    model.params?.let {
                        // The whole model goes back to the caller, not the unwrapped params, so
                        // the receiver must read params again itself.
                        onCardClick(model)
                    }
                }
            )
            .cardBorder(radius = UefaTheme.sizes.radius.card),
        contentAlignment = Alignment.TopStart
    ) {

        Image(
            painter = when {
                // Only an empty string picks the placeholder colour; a URL made of spaces still
                // goes to the async loader, since isNotEmpty checks length only.
                model.backgroundImageUrl.isNotEmpty() -> rememberAsyncImagePainter(model.backgroundImageUrl)
                else -> ColorPainter(UefaTheme.colors.background.mediaPlaceholder)
            },
            contentDescription = model.title,
            modifier = Modifier
                .fillMaxSize()
                .clip(shape = RoundedCornerShape(UefaTheme.sizes.radius.card))
                .withVerticalGradient(),
            contentScale = ContentScale.Crop
        )



        // Aligned bottom-start, the column sits against the card's bottom edge, and a longer title
        // or added logo grows it upward.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(UefaTheme.sizes.spacing.cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The logo appears only for a non-null sponsorUrl, in a fixed 28dp by 50dp box, and
            // without a content description.
            model.sponsorUrl?.let { sponsorUrl ->
                Image(
                    painter = rememberAsyncImagePainter(sponsorUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .height(28.dp)
                        .width(50.dp)
                )
            }

            // The top padding applies even when no logo precedes the title; text past three lines
            // ends in an ellipsis.
            Text(
                text = model.title,
                modifier = Modifier
                    .padding(top = UefaTheme.sizes.spacing.titleTopPadding),
                color = UefaTheme.colors.text.onMedia,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = UefaTheme.typography.cardTitle.copy(fontWeight = FontWeight.ExtraBold)
            )
        }
    }
}
