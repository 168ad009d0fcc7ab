/*
 * Three independent composables draw the lineup share strips: a footer with an app-name caption
 * and an icon, a header with a thin divider, an optional title and a share button, and a plain
 * heading bar. None of them holds state or calls another. They share only the `UefaTheme` colours,
 * type styles and spacing, so a theme change moves all three together. The only user action, the
 * share tap, goes straight back to the caller through `onClickShare`.
 */
package com.bradara.android.core.component.ui.compose.lineups

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Footer caption built from the `core_lib_lineup_footer` string with `appName` filled in, plus an
 * icon taken from the `iconRes` drawable.
 */
@Composable
fun LineupFooterComponent(
    appName: String,
    @DrawableRes iconRes: Int,
) {
    // Background comes before padding in the chain, so the colour fills the full 62.5dp row and
    // the padding only insets the children.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .height(62.5.dp)
            .fillMaxWidth()
            .background(UefaTheme.colors.background.primary)
            .padding(UefaTheme.sizes.spacing.medium)
    ) {
        // Weight 1f gives the caption all width the image does not use, which pushes the image to
        // the end of the row.
        Text(
            text = LocalContext.current.getString(R.string.core_lib_lineup_footer, appName),
            color = UefaTheme.colors.text.onPrimary,
            style = UefaTheme.typography.footnote,
            modifier = Modifier.weight(1f, fill = true)
        )
        // The drawable goes through Coil with `allowHardware(false)`, which asks for a bitmap that
        // is not stored as a hardware bitmap.
        Image(
            painter = rememberAsyncImagePainter(
                imageRequestBuilder(LocalContext.current)
                    .data(iconRes)
                    .allowHardware(false)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier.height(32.dp)
        )
    }
}

/**
 * Header bar 64dp high; `showShareLabel` controls only the title, and the share button is always
 * shown.
 */
@Composable
fun LineupHeader(
    @DrawableRes iconRes: Int,
    showShareLabel: Boolean = true,
    onClickShare: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .height(64.dp)
            .background(UefaTheme.colors.background.primary)
            .fillMaxWidth()
    ) {
        // The ref called `text` anchors the share button and the ref called `title` anchors the
        // heading text.
        val topDivider = createRef()
        val text = createRef()
        val title = createRef()

        // A 1dp full-width line pinned to the top edge; the title and the button hang from its
        // bottom.
        Box(
            Modifier
                .constrainAs(topDivider) {
                    top.linkTo(parent.top)
                }
                .height(1.dp)
                .fillMaxWidth()
                .background(UefaTheme.colors.text.tint)
                .alpha(.1f)
        )
        // When false the title is not composed at all, and the button keeps its end anchor, so the
        // left side stays empty.
        if (showShareLabel) {
            Text(
                text = LocalContext.current.getString(R.string.core_lib_lineup_header),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.headline,
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(title) {
                        // Linking top and bottom to two anchors centres the title vertically
                        // between the divider and the bar's bottom edge.
                        top.linkTo(topDivider.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(start = UefaTheme.sizes.spacing.medium)
            )
        }
        // Mirrors the title's vertical links but anchors to the end edge, so both sit on the same
        // centre line.
        OutlinedButton(
            modifier = Modifier
                .height(34.dp)
                .constrainAs(text) {
                    top.linkTo(topDivider.bottom)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .padding(end = UefaTheme.sizes.spacing.medium),
            onClick = onClickShare,
            shape = RoundedCornerShape(UefaTheme.sizes.corner.medium),
            border = BorderStroke(1.3.dp, UefaTheme.colors.accent.primary),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = UefaTheme.colors.accent.primary
            )

        ) {
            // The icon sits inside the button, ahead of the label, with a small spacer between
            // them.
            Icon(
                painter = iconRes.drawablePainter(),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = LocalContext.current.getString(R.string.core_lib_lineup_share_action),
                    style = UefaTheme.typography.label,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Heading-only bar with the same 64dp height and background as `LineupHeader`, but with no divider
 * and no button.
 */
@Composable
fun LineupShareView() {
    Column(
        modifier = Modifier
            .height(64.dp)
            .background(UefaTheme.colors.background.primary)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because the text fills the full width, the column's centre alignment has no effect, and
        // the text starts at the medium start padding.
        Text(
            text = LocalContext.current.getString(R.string.core_lib_lineup_header_share),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.headline,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = UefaTheme.sizes.spacing.medium, end = UefaTheme.sizes.spacing.medium)
        )
    }
}
