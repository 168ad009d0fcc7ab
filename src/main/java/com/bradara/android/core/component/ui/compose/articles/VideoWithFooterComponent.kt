/*
 * Shows a clickable video tile: a wide-screen image with a translucent icon centred over it, then
 * an optional title and subtitle. A click anywhere on the outer column, image or text, goes to
 * onClick. The footer block is built only when at least one of the two strings has content, and
 * each line appears only when it is non-empty.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * title and subtitle default to empty strings, so leaving them out gives a tile with no footer
 * text.
 */
@Suppress("LongParameterList")
@Composable
fun VideoWithFooterComponent(
    mainImage: String,
    @DrawableRes imageRes: Int,
    title: String? = "",
    subtitle: String? = "",
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = UefaTheme.sizes.spacing.itemGap)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .padding(bottom = UefaTheme.sizes.spacing.imageGap),
        ) {
            BasicPhoto(url = mainImage, modifier = Modifier.withAspectRatio(AspectRatio.WIDE_SCREEN))
            // Box draws its children in order, so this icon is painted over the photo; it stays a
            // fixed 45 by 45 dp at 70 percent opacity whatever the image size.
            Image(
                painter = drawablePainter(imageRes),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(45.dp)
                    .width(45.dp)
                    .alpha(0.7f),
            )
        }

        // The whole padded column is skipped when both texts are null or empty; for example, a
        // null title and an empty subtitle give only the image.
        if (!title.isNullOrEmpty() || !subtitle.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.contentHorizontal,
                        end = UefaTheme.sizes.spacing.contentHorizontal,
                    ),
            ) {
                if (!title.isNullOrEmpty()) {
                    // isNullOrEmpty declares a contract, so title is smart-cast to a non-null
                    // String inside this branch.
                    Text(
                        text = title,
                        color = UefaTheme.colors.text.primary,
                        style = UefaTheme.typography.footerTitle,
                    )
                }

                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        color = UefaTheme.colors.text.secondary,
                        style = UefaTheme.typography.footerSubtitle,
                    )
                }
            }
        }
    }
}
