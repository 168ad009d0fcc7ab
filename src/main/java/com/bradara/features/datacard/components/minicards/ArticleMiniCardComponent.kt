/*
 * Draws a fixed-size square mini-card for an article or video: a cropped background image with a
 * vertical gradient, an optional centred play icon and a bottom-aligned title of up to three
 * lines. The whole card is one click target that hands its model back to the caller's onClick
 * lambda. The card's children are stacked in declaration order, so the title is drawn over the
 * icon and the icon over the image.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.android.core.component.ui.compose.withVerticalGradient
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Tapping the card calls the onClick parameter with the same model; the model's own onClick
 * property is not invoked here.
 */
@Composable
fun ArticleVideoMiniCard(
    modifier: Modifier = Modifier,
    model: ArticleVideoMiniCardUiModel,
    onClick: (model: ArticleVideoMiniCardUiModel) -> Unit
) {
    // Height and width are equal, so the card is always a 146dp square whatever size the incoming
    // modifier asks for.
    val cardHeight = 146.dp
    val cardWidth = 146.dp

    Card(
        modifier = modifier
            .size(width = cardWidth, height = cardHeight)
            .cardBorder(UefaTheme.sizes.corners.card)
            // Clickable without ripple indication
            .composed {
                // The interaction source is remembered inside composed so each card keeps its own
                // across recompositions; a null indication means a tap draws no ripple.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        onClick(
                            model
                        )
                    }
                )
            },
        shape = RoundedCornerShape(
            UefaTheme.sizes.corners.card
        ),
        backgroundColor = UefaTheme.colors.background.card,
    ) {
        // A null URL is passed to the painter as an empty string.
        Image(
            painter = rememberAsyncImagePainter(model.backgroundImageUrl ?: ""),
            contentDescription = null,
            modifier = Modifier.withVerticalGradient(),
            contentScale = ContentScale.Crop
        )

        // When hasPlayIcon is false no Box is emitted, so video and article cards differ only in
        // this overlay.
        if (model.hasPlayIcon) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = rememberAsyncImagePainter(R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(UefaTheme.sizes.spacing.iconPadding)
                        .size(32.dp)
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UefaTheme.sizes.spacing.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted spacer takes the height left over after the title, which moves the
            // title to the bottom of the card.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = model.title,
                color = UefaTheme.colors.text.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = UefaTheme.typography.cardTitle
            )
        }
    }
}
