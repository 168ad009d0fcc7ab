/*
 * Shows an image with an optional title and subtitle beneath it, stacked top to bottom and
 * start-aligned in a full-width column. The photo sits in a box that the theme's image gap
 * separates from the text, and the text block gets horizontal content padding. One highlighted
 * flag recolours both text lines, and a null title or subtitle drops its line entirely.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The caller's modifier goes only to BasicPhoto, so it shapes the image rather than the whole
 * component; scale is passed on to the photo in the same way.
 */
@Composable
fun PhotoWithFooterComponent(
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
    highlighted: Boolean = false,
    mainImage: String,
    title: String?,
    subtitle: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = UefaTheme.sizes.spacing.itemGap),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .padding(bottom = UefaTheme.sizes.spacing.imageGap),
        ) {
            BasicPhoto(modifier, mainImage, scale)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = UefaTheme.sizes.spacing.contentHorizontal,
                    end = UefaTheme.sizes.spacing.contentHorizontal,
                ),
        ) {
            // A null title adds no Text, but an empty string still adds one.
            title?.let {
                Text(
                    text = it,
                    color = highlighted.let {
                        if (it) {
                            UefaTheme.colors.text.highlighted
                        } else {
                            UefaTheme.colors.text.primary
                        }
                    },
                    style = UefaTheme.typography.footerTitle,
                )
            }

            // When not highlighted, the subtitle uses the secondary text colour, while the title
            // uses the primary one.
            subtitle?.let {
                Text(
                    text = it,
                    color = highlighted.let {
                        if (it) UefaTheme.colors.text.highlighted else UefaTheme.colors.text.secondary
                    },
                    style = UefaTheme.typography.footerSubtitle,
                )
            }
        }
    }
}
