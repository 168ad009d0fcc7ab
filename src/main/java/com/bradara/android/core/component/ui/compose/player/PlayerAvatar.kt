/*
 * Shows a player's photo from a URL as a 20 dp circle, with a placeholder drawable otherwise. A
 * Coil request is built from the current context. It is painted through an async painter that uses
 * the avatar image loader from AvatarImageLoader.
 */
package com.bradara.android.core.component.ui.compose.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.uel.R

@Composable
fun PlayerAvatar(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    placeholderRes: Int = R.drawable.placeholder_person_rounded
) {
    Box {
        val thisContext = LocalContext.current

        // One placeholder resource covers loading, a failed load and a null imageUrl, so the
        // avatar slot is never left blank.
        val imageRequest = imageRequestBuilder(thisContext)
            .data(imageUrl)
            .placeholder(placeholderRes)
            .error(placeholderRes)
            .fallback(placeholderRes)
            .build()

        val imageLoader = AvatarImageLoader.getImageLoader(context = thisContext)
        val painter = rememberAsyncImagePainter(imageRequest, imageLoader)
        // The caller's modifier comes first, so the fixed 20 dp size and circle clip are applied
        // after it. Crop fills the circle without letterboxing non-square photos.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
                .size(20.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
