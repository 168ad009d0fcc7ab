/*
 * Shows a podcast as a sponsored card, with the title and sponsor logo from the model and a
 * widescreen image loaded with Coil as the content. Tapping the image or the card footer forwards
 * the podcast's id and title to the caller. The card keeps no state of its own.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel

@Composable
fun PodcastCardComponent(
    modifier: Modifier = Modifier,
    model: PodcastCardUiModel,
    onCardClicked: (id: String, title: String) -> Unit
) {
    // Tapping the image and the footer both call onCardClicked with the same id and title, so
    // the two report the same event.
    CardSponsoredComponent(
        modifier = modifier,
        title = model.title,
        logoUrl = model.sponsorLogoUrl,
        content = {
            Box(contentAlignment = Alignment.TopStart) {
                // ImageRequest.Builder needs an Android Context, and inside a composable the
                // current one is read from LocalContext.
                val context = LocalContext.current
                // The same placeholderRes is shown while the image loads, when the load fails and,
                // as Coil's fallback, when imageUrl is null. The card area therefore always shows
                // some image.
                val request = ImageRequest.Builder(context)
                    .data(model.imageUrl)
                    .placeholder(model.placeholderRes)
                    .error(model.placeholderRes)
                    .fallback(model.placeholderRes)
                    .build()
                // With ContentScale.Crop the picture fills the widescreen frame and any overflow
                // is cut off. A null contentDescription marks the image as decorative for
                // accessibility services.
                Image(
                    painter = rememberAsyncImagePainter(request),
                    modifier = Modifier
                        .fillMaxWidth()
                        .withAspectRatio(AspectRatio.WIDE_SCREEN)
                        .clickable { onCardClicked(model.id, model.title) },
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
            }
        },
        onFooterClick = {
            onCardClicked(model.id, model.title)
        })
}
