/*
 * Draws a top scorer card body in a box with a fixed aspect ratio. It shows the remote image when
 * a url is given and the tournament logo otherwise. The same logo painter covers the remote
 * image's loading, error and empty states. The competition label is drawn over the image at the
 * top start, but only when all three of its inputs allow it.
 */
package com.bradara.feature.topscorer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The home feed's top scorer card body: the tagged article's image, or the tournament logo when
 * there is none (also while the image loads or fails), with the competition label on top.
 */
@Composable
fun TopScorerCard(
    imageUrl: String?,
    @DrawableRes tournamentLogo: Int,
    @DrawableRes competitionLogo: Int?,
    competitionName: String?,
    shouldDisplayCompetitionLabel: Boolean,
    onCompetitionLabelClicked: () -> Unit
) {
    // The width fills the parent, and the 1.77 ratio sets the height to the width divided by 1.77.
    // For example, 354 dp wide gives 200 dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.77f),
        contentAlignment = Alignment.TopStart
    ) {
        // The logo painter is built once and reused as the placeholder, error and fallback image,
        // so the card never shows an empty box.
        val logoPainter = painterResource(id = tournamentLogo)
        // The remote image is cropped to fill the box and fades in over 300 ms once loaded.
        if (imageUrl != null) {
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(300)
                        .build(),
                    placeholder = logoPainter,
                    error = logoPainter,
                    fallback = logoPainter
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // Without a url the logo uses Fit rather than Crop, so the whole logo stays visible.
            Image(
                painter = logoPainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        // Logo and name are null when there is no competition label.
        if (shouldDisplayCompetitionLabel && competitionLogo != null && competitionName != null) {
            // The label comes after the image in the Box, so it draws on top. clickable is applied
            // before padding, so the padding area also takes the tap.
            CompetitionLabel(
                competitionLogo = competitionLogo,
                competitionName = competitionName,
                modifier = Modifier
                    .clickable { onCompetitionLabelClicked() }
                    .padding(UefaTheme.sizes.spacing.medium)
            )
        }
    }
}
