/*
 * Renders a wide-screen sponsored promo card as a Box with three layers. The bottom layer is a
 * cropped image loaded asynchronously from imageUrl. Above it, a bottom-start column holds the
 * sponsor logo and an optional headline, and an optional competition label is pinned to the
 * top-start corner. Later Box children draw over earlier ones, so the text and label sit on top of
 * the image. Taps on the card and on the logo both go to onCardClicked.
 */
package com.bradara.android.core.component.ui.compose.sponsored

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.android.core.component.ui.compose.withVerticalGradient
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PromoCardComponent(
    modifier: Modifier = Modifier,
    headline: String?,
    imageUrl: String?,
    caption: String?,
    competitionLabel: CompetitionLabelUiModel?,
    onCardClicked: () -> Unit
) {
    // Modifier order matters here: clip comes before clickable, so the press ripple stays inside
    // the rounded corners. The caller's modifier comes first, so its sizing and padding wrap the
    // whole card.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.large))
            .withAspectRatio(AspectRatio.WIDE_SCREEN)
            .cardBorder(UefaTheme.sizes.cornerRadius.large)
            .clickable { onCardClicked() }

    ) {

        // The image has no content description, so accessibility services skip it and the headline
        // text is the readable content.
        Image(
            painter = rememberAsyncImagePainter(model = imageUrl),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .withAspectRatio(AspectRatio.WIDE_SCREEN)
                // Gradient only when a headline is shown over the image
                .then(
                    if (!headline.isNullOrEmpty()) Modifier.withVerticalGradient() else Modifier
                )
        )

        // Aligning the column to BottomStart inside the Box makes its content stack upward from
        // the card's bottom edge. Arrangement.Top only affects placement within the column itself.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.large)
                .align(Alignment.BottomStart)
        ) {

            // 50.4 by 28 dp keeps the logo at a 1.8 to 1 ratio (50.4 / 28 = 1.8). The logo gets a
            // click handler that calls onCardClicked, so a tap on it acts as a card tap.
            SponsorLogo(
                modifier = Modifier
                    .padding(
                        bottom = UefaTheme.sizes.spacing.small
                    )
                    .width(50.4.dp)
                    .height(28.dp),
                caption,
            ) { onCardClicked() }


            headline?.let {
                // Long headlines are cut at two lines with an ellipsis. An empty but non-null
                // headline still adds this Text, while the gradient check on the image treats an
                // empty headline as absent.
                Text(
                    text = headline,
                    color = UefaTheme.colors.text.onImage,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = UefaTheme.typography.cardHeadline,
                )
            }
        }

        competitionLabel?.let {
            // The label appears only when the model is non-null and its
            // shouldDisplayCompetitionLabel flag is true. If either condition fails, nothing is
            // drawn here.
            if (competitionLabel.shouldDisplayCompetitionLabel) {
                val padding = UefaTheme.sizes.spacing.small

                // This wrapper Box applies small start and top padding and pins the label to the
                // top-left corner, above the image.
                Box(
                    modifier = Modifier
                        .padding(start = padding, top = padding)
                        .align(Alignment.TopStart)
                ) {

                    CompetitionLabel(
                        competitionLogo = competitionLabel.competitionLogo,
                        competitionName = competitionLabel.competitionName
                    )

                }
            }
        }
    }
}
