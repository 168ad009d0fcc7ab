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

import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.ctalink.CtaLinkComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun InformativeCardComponent(data: InformativeCardData) {
    val theme = UefaTheme

    // Clip comes before background, so the fill takes the rounded corners. The fixed 145dp height
    // bounds both columns.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .height(145.dp)
            .background(theme.colors.elevation01),
        horizontalArrangement = Arrangement.Start
    ) {
        // The weights 2f and 1f split the width two to one: the text column gets two thirds and
        // the image one third.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(2f)
                .padding(theme.sizes.spacing.m),
            verticalArrangement = Arrangement.Top
        ) {
            // This weighted row takes whatever height the CTA row leaves, which keeps the link at
            // the bottom. A long title is cut off by the fixed card height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = data.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = theme.colors.text01,
                    style = theme.typography.m_130_SystemBold,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Bottom
            ) {
                CtaLinkComponent(text = data.ctaText, onClick = { data.onCtaClick.invoke() })
            }

        }

        // There is only end padding here; the gap on the left comes from the text column's
        // padding.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(end = theme.sizes.spacing.m),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null description leaves the image out of accessibility services.
            Image(
                painter = drawablePainter(data.rightImageResId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun InformativeCardComponentPreview() {
    InformativeCardComponent(
        data = InformativeCardData(
            title = "Who are the top performers in the UEFA Champions League?",
            ctaText = "See top performer",
            rightImageResId = R.drawable.ic_event_goal,
            onCtaClick = {}
        )
    )
}
