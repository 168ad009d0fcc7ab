/*
 * Draws a clickable spectator card in Compose. The card has a top section with a background image
 * or theme color, a title, a subtitle, an arrow, an optional live-updates line and an optional
 * alert. Below it sits an optional bottom section with a circular icon and a title.
 * SpectatorCardComponent checks whether bottom data exists and tells TopPart, which then squares
 * its own bottom corners. BottomPart rounds only its bottom corners, so the two sections join into
 * one rounded card. Sizes, colors and type styles all come from UefaTheme.
 */
package com.bradara.android.core.component.ui.compose.spectatorcard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Clips only the bottom corners, so it continues the square lower edge that TopPart draws when a
 * bottom part exists; cornerRadius defaults to the same theme card radius TopPart uses.
 */
@Composable
fun BottomPart(
    model: SpectatorCardModel.BottomDataModel,
    cornerRadius: Dp = UefaTheme.sizes.radius.card,
) {
    // The clip comes before the background, so the tertiary color is painted inside the rounded
    // shape rather than as a full rectangle.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        bottomStart = cornerRadius,
                        bottomEnd = cornerRadius,
                    ),
                )
                .background(color = UefaTheme.colors.background.tertiary),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon column has start and top padding only, so the badge sits large spacing in
            // from the left and top edges.
            Column(
                modifier =
                    Modifier.padding(
                        start = UefaTheme.sizes.spacing.large,
                        top = UefaTheme.sizes.spacing.large,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A 40dp circular badge with a 24dp icon centered in it; the tint replaces the
                // drawable's own colors with the primary icon color.
                Box(
                    modifier =
                        Modifier
                            .size(40.dp)
                            .clip(shape = CircleShape)
                            .background(UefaTheme.colors.background.secondary),
                ) {
                    Image(
                        painter = drawablePainter(model.icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).align(Alignment.Center),
                        colorFilter = ColorFilter.tint(UefaTheme.colors.icon.primary),
                    )
                }
            }
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
            Column(
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This spacer equals the icon column's top padding, so the title starts level with
                // the top of the badge.
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
                Text(
                    text = model.title,
                    color = UefaTheme.colors.text.primary,
                    style = UefaTheme.typography.body,
                )
            }
        }
    }
}

/**
 * The clickable modifier wraps the whole column, so a tap on either section calls onClick; with a
 * null backgroundRes the top section falls back to a plain theme color.
 */
@Composable
fun SpectatorCardComponent(
    modifier: Modifier = Modifier,
    @DrawableRes backgroundRes: Int? = null,
    data: SpectatorCardModel,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // hasBottomPart uses the same null check that gates BottomPart below, so the top section's
        // bottom corners are square exactly when a bottom section is drawn.
        TopPart(
            model = data.top,
            backgroundRes = backgroundRes,
            hasBottomPart = data.bottom != null,
        )
        data.bottom?.let { bottomPart ->
            BottomPart(
                model = bottomPart,
            )
        }
    }
}

@Composable
fun TopPart(
    model: SpectatorCardModel.TopDataModel,
    @DrawableRes backgroundRes: Int? = null,
    hasBottomPart: Boolean,
    cornerRadius: Dp = UefaTheme.sizes.radius.card,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The bottom corners stay square when a bottom part is attached below
        val shape =
            RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius,
                bottomEnd = if (hasBottomPart) 0.dp else cornerRadius,
                bottomStart = if (hasBottomPart) 0.dp else cornerRadius,
            )

        // matchParentSize takes the Box's size after the text column is measured, so the
        // background stretches behind the content without making the card taller.
        val imageModifier =
            Modifier
                .matchParentSize()
                .clip(shape)

        // A given drawable id becomes a resource painter; otherwise a ColorPainter fills the shape
        // with the primary background color, and FillBounds stretches either one without keeping
        // aspect ratio.
        val imagePainter: Painter =
            backgroundRes?.let {
                painterResource(id = it)
            } ?: ColorPainter(UefaTheme.colors.background.primary)

        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.FillBounds,
        )

        // Only start padding is set here; spacing on the right comes from the text column's end
        // padding and the arrow row's own padding.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = UefaTheme.sizes.spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Bottom gap under the title block: with updatesCount 0 it is large spacing, and with
            // a count of 3 it is small spacing, since the updates line then follows directly
            // underneath.
            val spacerHeight =
                if (model.updatesCount == 0) {
                    UefaTheme.sizes.spacing.large
                } else {
                    UefaTheme.sizes.spacing.small
                }

            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier =
                        Modifier.padding(
                            top = UefaTheme.sizes.spacing.large,
                            bottom = spacerHeight,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // fillMaxSize lets the text column take the remaining row width, and the
                    // extra-large end padding keeps long titles clear of the arrow drawn on top at
                    // the right.
                    Column(
                        modifier =
                            Modifier
                                .wrapContentHeight()
                                .fillMaxSize()
                                .padding(end = UefaTheme.sizes.spacing.extraLarge),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = model.title,
                            modifier = Modifier.fillMaxWidth(),
                            color = UefaTheme.colors.text.primary,
                            style = UefaTheme.typography.title,
                            textAlign = TextAlign.Justify,
                        )
                        // The subtitle is limited to one line, while the justified title above may
                        // wrap.
                        Text(
                            text = model.subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            color = UefaTheme.colors.text.secondary,
                            style = UefaTheme.typography.body,
                            maxLines = 1,
                        )
                    }
                    // Inside a Row this spacer adds no width; it only makes the row at least
                    // spacerHeight tall.
                    Spacer(modifier = Modifier.height(spacerHeight))
                }
                // This row is laid over the title row in the same Box and placed at center-end, so
                // the arrow is centered vertically against the title block.
                Row(
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = UefaTheme.sizes.spacing.large),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A 12dp arrow centered in a 24dp box, drawn in the drawable's own colors
                    // because no tint is applied.
                    Box(modifier = Modifier.size(24.dp)) {
                        Image(
                            painter = drawablePainter(R.drawable.ic_arrow),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp).align(Alignment.Center),
                        )
                    }
                }
            }
            // The live-updates line is shown only when model.hasUpdates() is true.
            if (model.hasUpdates()) {
                UpdatesComponent(model)
            }
            // With an alert message present, a divider and the message are added at the bottom,
            // inset by large horizontal spacing; the message gets small top and large bottom
            // padding.
            model.alertMessage?.let { message ->
                Column(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.large)) {
                    DividerComponent()
                    AlertMessage(
                        modifier =
                            Modifier.padding(
                                top = UefaTheme.sizes.spacing.small,
                                bottom = UefaTheme.sizes.spacing.large,
                            ),
                        text = message,
                    )
                }
            }
        }
    }
}

/**
 * Shows a live dot followed by a pluralized updates count, and ends with medium spacing before
 * whatever comes next.
 */
@Composable
fun UpdatesComponent(model: SpectatorCardModel.TopDataModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Context is read from composition to reach the resources that hold the plural string.
        val context = LocalContext.current
        val updatesCount = model.updatesCount

        // The count is passed twice: the first copy picks the quantity form, such as the singular
        // form for 1 and the plural form for 5 in English, and the second fills the format
        // placeholder.
        val formattedString =
            context.resources.getQuantityString(
                R.plurals.spectator_card_live_updates_count,
                updatesCount,
                updatesCount,
            )

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A 6dp circular dot in the live status color, matching the text beside it.
            Box(
                modifier =
                    Modifier
                        .clip(shape = CircleShape)
                        .size(6.dp)
                        .background(UefaTheme.colors.status.live),
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
            Text(
                text = formattedString,
                color = UefaTheme.colors.status.live,
                style = UefaTheme.typography.label.copy(fontWeight = FontWeight.Medium),
            )
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
    }
}
