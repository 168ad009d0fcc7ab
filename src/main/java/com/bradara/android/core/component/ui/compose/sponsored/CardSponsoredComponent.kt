/*
 * Builds a sponsored card that stacks caller-supplied content, a sponsor logo overlaid on it, and
 * an optional text footer in one rounded column. CardSponsoredComponent places content and
 * SponsorLogo in a bottom-start aligned Box, then adds Footer below when the title is not empty.
 * The logo and the footer each forward taps to their own callback. The spacing, colors, radius and
 * text style come from UefaTheme.
 */
package com.bradara.android.core.component.ui.compose.sponsored

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.bradara.android.core.component.ui.compose.misc.LiveNowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun CardSponsoredComponent(
    modifier: Modifier = Modifier,
    title: CharSequence,
    logoUrl: String?,
    showLiveNow: Boolean = false,
    content: @Composable (() -> Unit),
    onSponsorLogoClicked: () -> Unit = {},
    onFooterClick: () -> Unit = {},
) {
    val gap = UefaTheme.sizes.spacing.content
    // The clip is on the whole column, so both the content's top corners and the footer's bottom
    // corners are rounded, including the footer's background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(UefaTheme.sizes.radius.card)
            )
    ) {
        // The sponsor logo is drawn over the bottom-start corner of the card content.
        Box(
            contentAlignment = Alignment.BottomStart,
        ) {
            // Box children are drawn in declaration order, so the logo composed after content sits
            // on top of it.
            content()

            // When logoUrl is null, SponsorLogo composes nothing and the Box holds only the
            // content.
            SponsorLogo(
                modifier = Modifier
                    .padding(start = gap, bottom = gap)
                    .width(50.4.dp)
                    .height(28.dp),
                logoUrl = logoUrl,
                onClick = onSponsorLogoClicked
            )
        }

        // An empty title such as "" drops the footer, so the card ends at the bottom of its
        // content.
        val isFooterVisible = title.isNotEmpty()
        if (isFooterVisible) {
            Footer(
                text = title,
                showLiveNow = showLiveNow,
                onClick = onFooterClick
            )
        }
    }
}

@Composable
private fun Footer(
    text: CharSequence,
    showLiveNow: Boolean,
    onClick: () -> Unit,
) {
    val gap = UefaTheme.sizes.spacing.content
    // Because clickable comes after padding, taps on the gap-wide border around the text do not
    // reach onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = UefaTheme.colors.background.cardFooter)
            .padding(
                start = gap,
                top = gap,
                end = gap,
                bottom = gap,
            )
            .clickable {
                onClick()
            }
    ) {
        // The live-now label is stacked above the title inside the same clickable column.
        if (showLiveNow) {
            LiveNowComponent(textResId = R.string.core_lib_sponsored_card_live_now)
        }

        // Converting to String drops any spans the CharSequence carries, so only plain text is
        // shown, cut with an ellipsis after two lines.
        Text(
            text = text.toString(),
            color = UefaTheme.colors.text.cardFooter,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = UefaTheme.typography.cardFooter
        )
    }
}

@Composable
internal fun SponsorLogo(
    modifier: Modifier = Modifier,
    logoUrl: String? = null,
    onClick: () -> Unit = {},
) {
    // A null URL composes no clickable Box, so onClick cannot fire without a logo.
    if (logoUrl != null) {
        Box(
            modifier = modifier.clickable { onClick() },
        ) {
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
            )
        }
    }
}
