/*
 * Draws the profile action drawable at 22dp through Coil's async painter, which takes the drawable
 * resource id as its model. The tint uses the theme's primary icon colour with SrcIn, so the
 * colour fills only the drawable's opaque shape.
 */
package com.bradara.feature.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun MoreMenuScreenIcon() {
  val modifier = Modifier.size(22.dp)
  val resource = R.drawable.actions_profile
  val painter = rememberAsyncImagePainter(model = resource)
  Image(
    painter = painter,
    contentDescription = "",
    modifier = modifier,
    colorFilter = ColorFilter.tint(UefaTheme.colors.icon.primary, BlendMode.SrcIn)
  )
}
