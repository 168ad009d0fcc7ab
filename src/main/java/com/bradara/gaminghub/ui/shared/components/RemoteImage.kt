/*
 * Loads a remote image through Coil. imageLink fills the `{ratio}` and `{size}` placeholders in
 * the URL. RemoteImage then builds an ImageRequest with a User-Agent header and cascading
 * placeholder drawables, and AsyncImage draws it. The ratio comes from the screen density, which
 * is read during composition, so both helpers only run inside composables.
 */
package com.bradara.gaminghub.ui.shared.components

import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size

import com.bradara.gaminghub.core.library.getUserAgent

import kotlin.math.roundToInt

@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    requestSize: Int? = null,
    resolveSize: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
    tint: Color = Color.Unspecified,
    placeholder: Drawable? = null,
    fallback: Drawable? = null,
    error: Drawable? = null,
    contentDescription: String? = null,
    userAgentInfo: String? = null,
) {
    val context = LocalContext.current

    val request =
        ImageRequest.Builder(LocalContext.current)
            .data(imageLink(url, requestSize))
            .apply {
                val userAgent = context.getUserAgent(userAgentInfo)
                setHeader("User-Agent", userAgent)
                if (resolveSize) {
                    // Size.ORIGINAL asks Coil for the image's own dimensions instead of the size
                    // the composable measures.
                    size(Size.ORIGINAL)
                }
                // Missing drawables fall back down a chain: if only placeholder is set, it also
                // serves as the fallback and error image.
                placeholder?.let { placeholder(it) }
                (fallback ?: placeholder)?.let { fallback(it) }
                (error ?: fallback ?: placeholder)?.let { error(it) }
            }.build()
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = if (tint != Color.Unspecified) ColorFilter.tint(tint) else null
    )
}

@Composable
private fun getMultiplierRatio(): Int {
    val density = LocalContext.current.resources.displayMetrics.density
    // Density is rounded and clamped to 1..3, so 2.625 gives 3 and 0.75 gives 1; NaN gives 1.
    val densityInt = if (density.isNaN()) 1 else density.roundToInt().coerceIn(1, 3)
    return densityInt
}

@Composable
private fun imageLink(url: String?, requestSize: Int? = null): String? =
    url
        ?.replace("{ratio}", "@" + getMultiplierRatio() + "x")
        ?.replace("{size}", requestSize?.toString() ?: "")
