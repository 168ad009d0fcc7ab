/*
 * Renders a targeted message card: an optional drawable stretched behind a column of title, body
 * text, a start button and an optional disclaimer, with a close button pinned to the top-right
 * corner. All texts come from a TargetedMessageModel. The two callbacks are how the card reports
 * user actions: onStartClick for the outline button and onSkipClick for the close button. Spacing,
 * colours and type styles are read from UefaTheme.
 */
package com.bradara.android.core.component.ui.compose.targetedmessage

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.OutlineButton
import com.bradara.android.core.component.ui.compose.buttons.close.CloseIconButtonComponent
import com.bradara.android.core.component.ui.compose.spectatorcard.AlertMessage
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TargetedMessageComponent(
    modifier: Modifier = Modifier,
    @DrawableRes imageResId: Int? = null,
    cornerRadius: Dp = UefaTheme.sizes.cornerRadius.large,
    data: TargetedMessageModel,
    onStartClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    // Children stack in declaration order, so the image is painted first and the close button
    // last, on top of the text. The Box gets a fresh Modifier, so the caller's modifier reaches
    // only the inner Column, not the box's width or the image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Without an image resource the background stays transparent
        val painter: Painter = imageResId?.let { painterResource(it) } ?: ColorPainter(Color.Transparent)

        // matchParentSize sizes the image to the box once the column and close button are
        // measured, so the image never makes the card taller. FillBounds stretches it to that size
        // without keeping its aspect ratio, and the clip rounds its corners by cornerRadius.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(cornerRadius)),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier =
                modifier
                    .background(Color.Transparent)
                    .padding(UefaTheme.sizes.spacing.large)
        ) {
            Text(
                text = data.title,
                color = UefaTheme.colors.content.primary,
                style = UefaTheme.typography.headline
            )

            Spacer(Modifier.height(UefaTheme.sizes.spacing.small))

            // The secondary colour is copied with alpha 0.7, so the image behind the card partly
            // shows through the body text.
            Text(
                text = data.content,
                fontSize = UefaTheme.sizes.fontSizes.body,
                color = UefaTheme.colors.content.secondary.copy(alpha = 0.7f),
                lineHeight = 20.8.sp
            )

            Spacer(Modifier.height(UefaTheme.sizes.spacing.large))

            OutlineButton(
                text = data.continueButton,
                borderColor = UefaTheme.colors.accent.outline,
                contentColor = UefaTheme.colors.content.inverse,
                buttonShape = ButtonShape.CHIP,
                onClick = onStartClick
            )

            // The spacer sits inside the check, so a card without a disclaimer ends right under
            // the button with no trailing gap.
            if (data.disclaimerText != null) {
                Spacer(Modifier.height(UefaTheme.sizes.spacing.large))

                AlertMessage(text = data.disclaimerText)
            }
        }

        CloseIconButtonComponent(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.medium)
                .size(UefaTheme.sizes.spacing.extraLarge)
                .align(Alignment.TopEnd),
            backgroundColor = UefaTheme.colors.content.overlay,
            iconColor = UefaTheme.colors.content.icon,
            onClick = onSkipClick
        )
    }
}
