/*
 * Shows an image loaded from a URL with Coil, scaled to fit by default.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

@Composable
fun BasicPhoto(
  modifier: Modifier,
  url: String,
  scale: ContentScale = ContentScale.Fit,
) {
  // Coil loads the URL asynchronously, and the painter is remembered across recompositions for the
  // same url.
  val bitmap = rememberAsyncImagePainter(
    model = url
  )
  Image(
    painter = bitmap,
    contentDescription = "",
    modifier = modifier,
    contentScale = scale
  )
}
