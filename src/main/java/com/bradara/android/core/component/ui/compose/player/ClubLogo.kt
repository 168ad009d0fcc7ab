/*
 * Resolves a club logo in two stages: a coroutine checks the candidate URLs through the shared
 * Coil loader and stores the chosen one in saveable state, then the composable paints that URL.
 * The placeholder drawable shows while no URL has been chosen or while the painter has not yet
 * succeeded.
 */
package com.bradara.android.core.component.ui.compose.player

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.accompanist.coil.rememberCoilPainter
import com.google.accompanist.imageloading.ImageLoadState
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Chooses the Team Logo to display:
 *
 * - The first URL from the list of URLs whose image loads with a width above one pixel
 * - A club placeholder otherwise
 */
@Suppress("ComplexMethod")
@Composable
fun ClubLogo(modifier: Modifier = Modifier, data: ClubLogoData) {
    // Saveable, so the chosen URL survives recreation; null means the check has not finished yet.
    val url = rememberSaveable { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val logoUrls = data.imageUrls

    // The check runs again whenever the stored URL is not in the current list, for example after
    // the list changes; keying the effect on logoUrls restarts it for a new list.
    if (url.value == null || !logoUrls.contains(url.value)) {
        LaunchedEffect(logoUrls) {
            // When no URL passes, a non-null fallback is stored, so the null branch below is left
            // once the check finishes.
            url.value = getLogoUrl(context, logoUrls) ?: ""
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when (val logoUrl = url.value) {
            null -> ClubLogoPlaceHolder(modifier = modifier, placeholder = data.placeholder)
            else -> {
                // Loads the chosen URL again for display, using the same loader that ran the
                // check.
                val painter = rememberCoilPainter(logoUrl, imageLoader = Coil.imageLoader(context))
                // The placeholder covers every state other than success, including loading and
                // error.
                if (painter.loadState is ImageLoadState.Success) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = modifier,
                    )
                } else {
                    ClubLogoPlaceHolder(modifier = modifier, placeholder = data.placeholder)
                }
            }
        }
    }
}

@Composable
fun ClubLogoPlaceHolder(modifier: Modifier, @DrawableRes placeholder: Int) {
    Image(
        painter = drawablePainter(placeholder),
        contentDescription = null,
        modifier = modifier,
    )
}

@Suppress("ReturnCount")
private suspend fun getLogoUrl(context: Context, logoUrls: List<String>): String? {
    // Checks run on the IO dispatcher, one URL at a time in list order, and the first match
    // returns early.
    return withContext(Dispatchers.IO) {
        logoUrls.forEach { logoUrl ->
            val request = ImageRequest.Builder(context)
                .data(logoUrl)
                .allowHardware(false)
                .build()
            val result = Coil.imageLoader(context).execute(request)
            if (result is SuccessResult) {
                val drawable = result.drawable
                val bitmap = (drawable as BitmapDrawable).bitmap
                // A width of one pixel or less, such as a 1x1 image, counts as no logo, so the
                // next URL is tried.
                if (bitmap.width > 1) {
                    return@withContext logoUrl
                }
            }
        }
        // Reached when the list is empty or no URL passes.
        return@withContext null
    }
}
