/*
 * Draws a tappable ticketing card: a wide-screen image, an optional competition label laid over
 * its top-left corner, and a themed footer with a fixed tickets caption below.
 * TicketingCardComponent builds the card and passes the caption string to Footer, which owns only
 * the footer strip's styling. Only the image area reacts to taps.
 */
package com.bradara.android.core.component.ui.compose.ticketing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * The imageUrl is handed straight to the Coil painter. When model is null, the image shows with no
 * label.
 */
@Composable
fun TicketingCardComponent(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    model: CompetitionLabelUiModel?,
    onCardClicked: () -> Unit,
) {
    // Clipping the outer column rounds the corners of the image and the footer as one shape, so
    // neither needs its own clip.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.corners.card)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click handler sits on this box rather than the column, so tapping the footer does
        // nothing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onCardClicked() }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription marks the image as decorative for accessibility.
            // FillBounds stretches the picture to the wide-screen box, so a source with a
            // different ratio is distorted rather than cropped.
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .withAspectRatio(AspectRatio.WIDE_SCREEN),
                contentScale = ContentScale.FillBounds
            )

            // Because this box is declared after the image, it draws on top of it. The padding
            // insets the label from the image's top-left edge.
            model?.let {
                Box(
                    modifier = Modifier
                        .padding(
                            start = UefaTheme.sizes.spacing.labelPadding,
                            top = UefaTheme.sizes.spacing.labelPadding
                        )
                        .align(Alignment.TopStart),
                    contentAlignment = Alignment.TopStart
                ) {
                    CompetitionLabel(model.competitionLogo, model.competitionName)
                }
            }
        }
        // The caption always comes from this resource, whatever the card's model holds.
        Footer(stringResource(R.string.core_lib_settings_general_tickets))
    }

}

/**
 * Can be reused for any full-width caption strip. All four sides get the same themed padding.
 */
@Composable
fun Footer(text: CharSequence) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(UefaTheme.colors.background.footer)
            .padding(
                start = UefaTheme.sizes.spacing.footerPadding,
                top = UefaTheme.sizes.spacing.footerPadding,
                end = UefaTheme.sizes.spacing.footerPadding,
                bottom = UefaTheme.sizes.spacing.footerPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The CharSequence is flattened with toString, so only its plain characters are shown and
        // any styling spans are dropped.
        Text(
            text = text.toString(),
            color = UefaTheme.colors.text.footer,
            style = UefaTheme.typography.footer,
        )
    }

}
