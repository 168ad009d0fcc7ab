/*
 * Draws a fan pass badge card: a rounded, gradient-bordered box whose layers are a cropped
 * background image, an optional infinite shimmer overlay, and a centred column of content. The
 * column holds a header row (logo, title, info button), the QR block, an optional subtitle and an
 * optional wallet button. All behaviour is pushed back to the caller through `onInfoClick` and
 * `onWalletClick`. The only local state is the tooltip flag used when the wallet button is
 * disabled.
 */
package com.bradara.feature.fanpass.front.component

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.skydoves.balloon.BalloonAlign
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.base.ToolTipBalloon
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.fanpass.front.component.animation.shimmerEffectInfinite
import com.bradara.uel.R

/**
 * `startAnimation` is passed as a `MutableState` and read through `.value` inside this function,
 * so when the caller flips it the badge recomposes and the shimmer layer is added or removed.
 */
@Composable
internal fun FanPassFrontBadgeComponent(
    modifier: Modifier,
    startAnimation: MutableState<Boolean>,
    coreUiResources: CoreUiResources,
    competitionId: String,
    badgeTitle: String,
    subtitle: String?,
    qrUrl: String?,
    onInfoClick: (String) -> Unit,
    walletEnabled: Boolean,
    fanPassNotReadyYetMessage: String,
    qrToken: String?,
    showWallet: Boolean,
    onWalletClick: (Context) -> Unit,
) {
    // The context is read here, in composable scope, because composition locals cannot be read
    // inside the plain click lambdas that later hand it to `onWalletClick`.
    val context = LocalContext.current

    // Children of this Box are stacked in declaration order: background first, then shimmer, then
    // content on top. `clip` comes before `border`, so the background and shimmer are cut to the
    // same rounded corners the border follows. The gradient is faint at the top and bottom and
    // brighter in the middle (alpha 0.05, 0.2, 0.05).
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(UefaTheme.sizes.shape.medium))
            .border(
                width = UefaTheme.sizes.spacing.xs3,
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.White.copy(alpha = 0.05f),
                        Color.White.copy(alpha = 0.2f),
                        Color.White.copy(alpha = 0.05f),
                    ),
                ),
                shape = RoundedCornerShape(UefaTheme.sizes.shape.medium),
            )
            .wrapContentSize(),
    ) {
        // `matchParentSize` makes the background take the size measured from the content column
        // rather than drive it. `Crop` fills that area and trims any overflow.
        Image(
            painter = rememberAsyncImagePainter(model = coreUiResources.badgeBackground),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )

        // The shimmer layer exists only while the flag is true. Setting the flag back to false
        // removes the node, which ends its infinite animation.
        if (startAnimation.value) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .shimmerEffectInfinite(),
            )
        }

        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Padding is applied on the start, top and end only. The space below the header comes
            // from whatever follows it in the column.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = UefaTheme.sizes.spacing.horizontalPadding,
                        top = UefaTheme.sizes.spacing.verticalPadding,
                        end = UefaTheme.sizes.spacing.horizontalPadding,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The logo's square size is the horizontal padding plus the icon size, so it grows
                // if either theme value changes.
                Image(
                    painter = rememberAsyncImagePainter(model = coreUiResources.competitionLogoId(null)),
                    contentDescription = null,
                    modifier = Modifier.size(UefaTheme.sizes.spacing.horizontalPadding + UefaTheme.sizes.spacing.iconSize),
                )

                // `weight(1f)` gives the title all the width left between the logo and the info
                // button. The centred text is centred within that remaining slot, not across the
                // whole card.
                Text(
                    text = badgeTitle,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = UefaTheme.typography.title,
                )

                // The click sends this badge's `competitionId` to the caller instead of handling
                // the info action locally.
                FanPassInfoButton(
                    icon = Icons.Outlined.Info,
                    tint = Color.White,
                    onClick = { onInfoClick(competitionId) },
                )
            }

            // Both the QR URL and the token are nullable and are passed through unchanged, so
            // handling of missing values is left to the QR component.
            FanPassQrComponent(
                qrCode = qrUrl,
                text = qrToken,
            )

            // A null subtitle renders nothing and the column simply gets shorter. A present one
            // always reserves 48dp of height, whatever its length, with at most 3 lines.
            subtitle?.let {
                AutoDownscaleText(
                    modifier = Modifier
                        .padding(horizontal = UefaTheme.sizes.spacing.horizontalPadding)
                        .height(48.dp),
                    text = it,
                    maxLines = 3,
                    textStyle = UefaTheme.typography.subtitle,
                    color = Color.White,
                )
            }

            // Controls the "not ready yet" tooltip shown above the disabled wallet button
            val tooltipEnabled = remember { mutableStateOf(false) }

            // When `showWallet` is false, the wallet area and its padding are left out entirely.
            // The tooltip state above is still remembered either way.
            if (showWallet) {
                Box(
                    modifier = Modifier.padding(
                        bottom = UefaTheme.sizes.spacing.verticalPadding,
                        top = UefaTheme.sizes.spacing.topPadding,
                    ),
                ) {
                    // An enabled wallet button is shown at full opacity and only forwards the
                    // click with the captured context.
                    if (walletEnabled) {
                        Image(
                            painter = painterResource(R.drawable.add_to_google_wallet),
                            contentDescription = null,
                            modifier = Modifier
                                .height(UefaTheme.sizes.spacing.xl2)
                                .clip(shape = RoundedCornerShape(UefaTheme.sizes.shape.medium))
                                .clickable(
                                    onClick = { onWalletClick(context) },
                                ),
                        )
                    } else {
                        // A disabled button is still clickable. A tap forwards the click to the
                        // caller and also sets `tooltipEnabled` to true, which shows the "not
                        // ready yet" balloon above the button. Only its drawing is dimmed to 0.3
                        // alpha.
                        ToolTipBalloon(
                            title = fanPassNotReadyYetMessage,
                            isToolTipBaloonShownState = tooltipEnabled,
                            align = BalloonAlign.TOP,
                            content = {
                                Image(
                                    painter = painterResource(R.drawable.add_to_google_wallet),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .height(UefaTheme.sizes.spacing.xl2)
                                        .clip(shape = RoundedCornerShape(UefaTheme.sizes.shape.medium))
                                        .clickable(
                                            onClick = {
                                                onWalletClick(context)
                                                tooltipEnabled.value = true
                                            },
                                        )
                                        .alpha(alpha = 0.3f),
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
