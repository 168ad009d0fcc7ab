/*
 * Builds a flat, fixed-size Material button that stacks an icon above a single-line caption, with
 * an optional indicator dot on the icon. The container is brand secondary at 20% alpha with medium
 * rounded corners and no elevation. The icon sits in a box slightly larger than itself, so the dot
 * can sit at the box's top end corner, just past the icon's own edge.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun VerticalActionButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    showBackground: Boolean = false,
    iconSize: Dp = UefaTheme.sizes.spacing.large,
    spacing: Dp = 0.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val containerColor = UefaTheme.colors.brand.secondary.copy(alpha = 0.2f)

    // Padding comes before width and height in the chain, so paddingStart and paddingEnd add space
    // outside the 100 by 57 dp button rather than shrinking it. For example, 8 dp on each side
    // takes 116 dp of width in total.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier
            .padding(start = paddingStart, end = paddingEnd)
            .width(100.dp)
            .height(57.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(
            UefaTheme.sizes.corners.medium
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
        ),
        contentPadding = ButtonDefaults.ContentPadding
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The box is extraSmall larger than the icon on each axis. For example, an iconSize of
            // 24 dp gives a box of 24 dp plus extraSmall per side, with the image drawn at the top
            // start.
            Box(
                modifier = Modifier
                    .height(UefaTheme.sizes.spacing.extraSmall + iconSize)
                    .width(UefaTheme.sizes.spacing.extraSmall + iconSize)
            ) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize)
                )
                // Inside the Box this spacer is stacked over the image rather than placed between
                // icon and caption. Because the Box has a fixed size, spacing does not move the
                // caption.
                Spacer(modifier = Modifier.height(spacing))
                // The dot is drawn only when showBackground is true. It is added after the image,
                // so it draws on top of it, and it is aligned to the Box's top end corner.
                if (showBackground){
                    // Dot badge in the top end corner of the icon
                    Box(
                        modifier = Modifier
                            .clip(
                                shape = CircleShape
                            )
                            .size(UefaTheme.sizes.spacing.small)
                            .background(UefaTheme.colors.support.indicator)
                            .align(Alignment.TopEnd)

                    )
                }
            }
            // The caption is limited to one line and cut with an ellipsis, since the button's 100
            // dp width cannot grow to fit longer text.
            Text(
                modifier = Modifier,
                text = text,
                color = UefaTheme.colors.neutrals.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UefaTheme.typography.caption
            )
        }
    }
}
