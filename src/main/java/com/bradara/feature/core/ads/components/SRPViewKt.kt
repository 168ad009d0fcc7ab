/*
 * Draws the sponsor block of a screen: an optional official section and an optional national
 * section, each with intro text beside or above up to three rows of remote logos. SRPViewComponent
 * reads the view width, works out a logo width for each section and passes it to
 * SRPViewGridComponent. SRPViewGridComponent chooses a side-by-side or stacked layout and hands
 * each row to SRPViewRowComponent. SRPViewRowComponent loads every logo through Coil at that
 * width, and ScaleUpIfNeededTransformation widens any smaller bitmap to fill it. Whether a section
 * is shown, and which text it gets, follows from the mode() value of its config.
 */
package com.bradara.feature.core.ads.components

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.transform.Transformation
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun SRPViewComponent(
    modifier: Modifier = Modifier,
    srpViewConfig: SRPViewConfig,
) {
    // Density converts between dp and pixels, because all the size math below runs in pixels.
    val density = LocalDensity.current
    BoxWithConstraints(modifier = Modifier.wrapContentSize()) {
        val sizes = UefaTheme.sizes
        // A section is shown only when its mode() value is above 0; both values are cached per
        // config.
        val officialSection = remember(srpViewConfig) { srpViewConfig.official.mode() }
        val nationalSection = remember(srpViewConfig) { srpViewConfig.national.mode() }

        // The logo sizes below are keyed on srpViewConfig and the view width, so a new maxWidth
        // recomputes them.
        val viewMaxWidthInPx = remember(maxWidth) { with(density) { maxWidth.toPx() } }
        // Keyed on Unit, so the spacing is converted once and kept for the life of this
        // composition.
        val extraSmallSpacingInPx = remember(Unit) { with(density) { sizes.spacing.extraSmall.toPx() } }

        // The count comes from the official config whenever the official section is shown,
        // otherwise from the national one. It is the length of the longest of the three rows, and
        // this one count sizes both sections.
        val maxImageCount = remember(srpViewConfig) {
            val viewConfig = if (officialSection > 0) srpViewConfig.official else srpViewConfig.national

            maxOf(viewConfig.sponsors.first.size, maxOf(viewConfig.sponsors.second.size, viewConfig.sponsors.third.size))
        }

        // Shrinks the logos when a full row of them, with spacing on both sides of each logo, is wider than the view.
        // The official section gets its width for the first value, the national section a smaller one.
        val (availableLogoSizeInPx, spacingBetweenLogosInPx) = remember(srpViewConfig, viewMaxWidthInPx) {
            // Like the count, the size class comes from the official config whenever that section
            // is shown, so national logos follow the official sizing in that case.
            val isOfficial = officialSection > 0
            val logoSize = if (isOfficial) srpViewConfig.official.logoSize else srpViewConfig.national.logoSize

            val baseLogoWidthInPx = with(density) {
                (if (logoSize == SRPViewConfig.SRPSize.SMALL) 54.dp else 65.dp).toPx()
            }

            // Example: with 1000 px of width, 10 px extra-small spacing, a 130 px base width and 8
            // logos, (20 + 130) * 8 = 1200 > 1000, so each logo gets (1000 - 160) / 8 = 105 px. A
            // single logo is never shrunk.
            val calculatedLogoWidthInPx =
                if ((2 * extraSmallSpacingInPx + baseLogoWidthInPx) * maxImageCount > viewMaxWidthInPx && maxImageCount > 1) {
                    (viewMaxWidthInPx - maxImageCount * 2 * extraSmallSpacingInPx) / maxImageCount
                } else {
                    baseLogoWidthInPx
                }

            // If the spacing alone is wider than the view (100 px for 10 logos with 10 px spacing
            // gives 100 - 200 < 0), the base width is kept instead of a negative one.
            val logoWidthInPx = if (calculatedLogoWidthInPx < 0) baseLogoWidthInPx else calculatedLogoWidthInPx

            // With 105 px this gives (105, 87.15) when the official section is shown; the second
            // value becomes the national logo width.
            if (isOfficial) {
                Pair(logoWidthInPx, logoWidthInPx * 0.83f)
            } else {
                Pair(logoWidthInPx, logoWidthInPx)
            }
        }

        Column(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top spacing appears only when at least one section will be drawn.
            if (officialSection > 0 || nationalSection > 0) Spacer(modifier = Modifier.height(sizes.spacing.large))

            // One transparent drawable, shared by every logo as its placeholder, error and
            // fallback image.
            val transparentDrawable = remember(Unit) { ColorDrawable(Color.Transparent.toArgb()) }
            if (officialSection > 0) {
                // Official mode 1 selects the presented-by text; any other official mode picks its
                // text by whether a national section follows.
                val officialSectionText = remember(officialSection, nationalSection) {
                    when {
                        officialSection == 1 -> R.string.core_lib_section_banner_presented_by
                        nationalSection == 0 -> R.string.core_lib_srp_section_official_sponsors
                        else -> R.string.core_lib_srp_section_official_global_sponsors
                    }
                }
                SRPViewGridComponent(
                    introText = stringResource(officialSectionText),
                    viewConfig = srpViewConfig.official,
                    imageWidth = availableLogoSizeInPx,
                    transparentDrawable = transparentDrawable,
                )
                Spacer(modifier = Modifier.height(sizes.spacing.large))
            }

            if (nationalSection > 0) {
                // The national mode value doubles as the plural count.
                val nationalSectionText = pluralStringResource(R.plurals.core_lib_srp_official_national_sponsors, nationalSection)
                // Uses the second value of the pair, so national logos are 0.83 of the official
                // width when both sections show.
                SRPViewGridComponent(
                    introText = nationalSectionText,
                    viewConfig = srpViewConfig.national,
                    imageWidth = spacingBetweenLogosInPx,
                    transparentDrawable = transparentDrawable,
                )
                Spacer(modifier = Modifier.height(sizes.spacing.large))
            }
        }
    }
}

/**
 * Lays out one section in one of two ways: intro text and the first row side by side, or the text
 * stacked above up to three centred rows. Every logo in the section shares one width and one
 * transformation.
 */
@Composable
fun SRPViewGridComponent(
    introText: String,
    viewConfig: SRPViewConfig.SponsorViewConfig,
    imageWidth: Float,
    transparentDrawable: ColorDrawable,
) {
    // Remembered per width, so the transformation and its cache key change together with the logo
    // size.
    val transformation = remember(imageWidth) { ScaleUpIfNeededTransformation(imageWidth) }

    // The side-by-side layout needs mode 1 and horizontal orientation. It shows only the first
    // row, and it draws the text even when there are no sponsors.
    if (viewConfig.mode() == 1 && viewConfig.orientation == SRPViewConfig.PresentedByOrientation.HORIZONTAL) {
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = introText,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.body,
            )

            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.medium))

            SRPViewRowComponent(
                modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).wrapContentHeight(),
                sponsors = viewConfig.sponsors.first,
                imageWidth = imageWidth,
                scaleUpIfNeededTransformation = transformation,
                transparentDrawable = transparentDrawable,
            )
        }
    } else {
        val rowImageModifier = Modifier.fillMaxWidth().wrapContentHeight()

        Column(
            modifier = rowImageModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val firstRow = viewConfig.sponsors.first
            val secondRow = viewConfig.sponsors.second
            val thirdRow = viewConfig.sponsors.third

            // The stacked layout draws nothing, not even the intro text, when all three rows are
            // empty.
            val hasSponsors = firstRow.isNotEmpty() || secondRow.isNotEmpty() || thirdRow.isNotEmpty()
            if (hasSponsors) {
                Text(
                    text = introText,
                    color = UefaTheme.colors.text.secondary,
                    style = UefaTheme.typography.body,
                )

                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))

                // Within this branch the first row is always placed; the second and third rows are
                // placed only when they have sponsors, each after a small gap.
                SRPViewRowComponent(
                    modifier = rowImageModifier,
                    sponsors = firstRow,
                    imageWidth = imageWidth,
                    scaleUpIfNeededTransformation = transformation,
                    transparentDrawable = transparentDrawable,
                )

                if (secondRow.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraSmall))

                    SRPViewRowComponent(
                        modifier = rowImageModifier,
                        sponsors = secondRow,
                        imageWidth = imageWidth,
                        scaleUpIfNeededTransformation = transformation,
                        transparentDrawable = transparentDrawable,
                    )
                }

                if (thirdRow.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraSmall))

                    SRPViewRowComponent(
                        modifier = rowImageModifier,
                        sponsors = thirdRow,
                        imageWidth = imageWidth,
                        scaleUpIfNeededTransformation = transformation,
                        transparentDrawable = transparentDrawable,
                    )
                }
            }
        }
    }
}

/**
 * Draws one centred row of logos, each loaded at imageWidth pixels.
 */
@Composable
fun SRPViewRowComponent(
    modifier: Modifier,
    sponsors: List<Sponsor>,
    imageWidth: Float,
    scaleUpIfNeededTransformation: Transformation,
    transparentDrawable: ColorDrawable,
) {
    val density = LocalDensity.current
    // The pixel width becomes the dp width of every image slot, so each slot matches the width put
    // in the image URL.
    val imageWidthInDp = remember(imageWidth) { with(density) { imageWidth.toDp() } }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        sponsors.forEach { sponsor ->
            val imageUrl = remember(sponsor.logoUrl) {
                "${sponsor.logoUrl}?imwidth=${imageWidth.toInt()}"
            }

            // Loading, failed and null requests all show the transparent drawable, so a missing
            // logo leaves an empty slot of the same width.
            AsyncImage(
                model = imageRequestBuilder(LocalContext.current)
                    .data(imageUrl)
                    .placeholder(transparentDrawable)
                    .error(transparentDrawable)
                    .transformations(listOf(scaleUpIfNeededTransformation))
                    .fallback(transparentDrawable)
                    .build(),
                contentDescription = null,
                modifier = Modifier.width(imageWidthInDp),
            )

            // Each logo, the last one included, is followed by extra-small spacing.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.extraSmall))
        }
    }
}
