/*
 * Draws a full-width, 48dp sponsor strip from SponsorBarComponentData. The background and text
 * colours are built from its ints as Compose colours, and Coil loads the logo from its URL.
 * ConstraintLayout centres the logo, and the title's placement depends on the logo reference, so
 * changing the logo's constraints also moves the title.
 */
package com.bradara.android.core.component.ui.compose.sponsorbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SponsorBarComponent(
    data: SponsorBarComponentData,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color(data.backgroundColor)),
    ) {
        val (logo, title) = createRefs()

        Image(
            modifier = Modifier
                .width(70.dp)
                .height(36.dp)
                .constrainAs(logo) {
                    // Linking both vertical sides and both horizontal sides centres the 70x36dp
                    // logo in the bar, leaving 6dp above and below it within the 48dp height.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            painter = rememberAsyncImagePainter(data.logoUrl),
            contentDescription = null,
        )

        // The title sits vertically centred, ending where the logo starts
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // With no start link and wrap-content width, only the text's end edge is
                    // anchored, so longer titles extend further toward the bar's start.
                    end.linkTo(logo.start)
                },
            text = data.title,
            color = Color(data.textColor),
            textAlign = TextAlign.End,
            style = UefaTheme.typography.caption,
        )
    }
}
