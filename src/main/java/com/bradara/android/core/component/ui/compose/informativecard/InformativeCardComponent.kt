/*
 * Draws a fixed-height rounded card from an InformativeCardData, with a title and a call-to-action
 * link on the left and an image on the right. The Row splits its width 2:1 by weight between the
 * text column and the image column. Strings are resolved inside composition through
 * resolveComposable, and the link's click is forwarded to the data's onCtaClick.
 */
package com.bradara.android.core.component.ui.compose.informativecard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.ctalink.CtaLinkComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun InformativeCardComponent(data: InformativeCardData) {
    // Clipping comes before background so the card color fills only the rounded shape; the height
    // stays 145dp whatever the title length.
    Row(
        Modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.card ))
            .fillMaxWidth()
            .height(145.dp)
            .background(UefaTheme.colors.background.card),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 2 against the image column's weight 1 gives this column two thirds of the row
        // width.
        Column (
            Modifier
                .fillMaxHeight()
                .weight(2f,true)
                .padding(UefaTheme.sizes.spacing.cardPadding)
        ){
            // Weight 1 makes the title row take all the height the CTA row leaves, which pushes
            // the link to the bottom of the card.
            Row(Modifier.fillMaxWidth().weight(1f,true)){
                Text(
                    text = data.title.resolveComposable(),
                    modifier = Modifier.fillMaxWidth(),
                    color = UefaTheme.colors.text.title,
                    style = UefaTheme.typography.cardTitle
                )
            }
            Row(
                Modifier.fillMaxWidth().wrapContentHeight(),
                verticalAlignment = Alignment.Bottom
            ){
                CtaLinkComponent(
                    ctaText = data.ctaText.resolveComposable(),
                    onClick = { data.onCtaClick() }
                )
            }
        }


        // Only end padding is applied, so the image sits directly against the text column.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f,true)
                .padding(end=UefaTheme.sizes.spacing.cardPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services treat the image as
            // decorative.
            Image(
                painter = drawablePainter(data.rightImageResId),
                contentDescription = null,
                Modifier.fillMaxWidth().fillMaxHeight()
            )
        }

    }
}


/**
 * Renders a sample card in the IDE preview with a no-op click.
 */
@Preview(showBackground = true)
@Composable
private fun InformativeCardComponentPreview() {
    InformativeCardComponent(
        data = InformativeCardData(
            title = ComposeStringBuilder("Who are the top performers of the competition?"),
            ctaText = ComposeStringBuilder("See top performer"),
            rightImageResId = R.drawable.ic_event_goal,
            onCtaClick = {}
        )
    )
}
