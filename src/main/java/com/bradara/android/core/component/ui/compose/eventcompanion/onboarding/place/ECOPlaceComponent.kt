/*
 * Draws one place as a horizontal row: a 24 dp logo loaded asynchronously with Coil from the
 * place's URL, a themed spacer, then the place name in the theme's titleXs style. A single tinted
 * drawable is built first and handed to the image request for its placeholder, error and fallback
 * slots, so every non-success state of the logo looks the same. Padding, colours and spacing all
 * come from UefaTheme.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place

import android.graphics.drawable.Drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun ECOPlaceComponent(item: ECOPlace) {
    // Tinted city placeholder, shown while the logo loads, on error and when there is no logo
    val placeholderDrawable: Drawable? = LocalContext.current.getDrawable(R.drawable.city_placeholder)?.apply {
        // The theme colour is converted to an ARGB int for the platform Drawable. If getDrawable
        // returns null, the safe call skips tinting and null reaches all three request slots.
        setTint(UefaTheme.colors.placeholderTint.toArgb())
    }
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                start = UefaTheme.dimensions.screenMargin,
                top = UefaTheme.dimensions.screenMargin,
                bottom = UefaTheme.dimensions.padding16
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The request is rebuilt on each recomposition, and the crossfade argument is in
        // milliseconds. ContentScale.Crop fills the 24 dp square, so a non-square logo loses
        // whatever overflows it.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.logoUrl)
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .fallback(placeholderDrawable)
                    .crossfade(300)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop
        )

        // The row pads only start, top and bottom, so this spacer is the only gap between logo and
        // name, and nothing pads the end.
        Spacer(modifier = Modifier.width(UefaTheme.dimensions.padding8))

        // Only name and logoUrl of the place are read to draw this row.
        Text(
            text = item.name,
            color = UefaTheme.colors.textOnAnyBackground,
            style = UefaTheme.typography.titleXs
        )
    }
}
