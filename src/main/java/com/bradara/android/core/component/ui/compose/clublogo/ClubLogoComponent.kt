/*
 * Shows a club crest through Coil, choosing the URL by trying candidate sizes until one loads as a
 * real image. The composable first shows the URL that ClubLogoCache holds for the size key. A
 * LaunchedEffect then calls acquire. On a cache miss, acquire walks a size-ordered list through
 * pickUrl and exists, off the main thread, and stores the winning URL in ClubLogoCache.logos. The
 * returned URL replaces the saved state, so the image request is rebuilt with it.
 */
package com.bradara.android.core.component.ui.compose.clublogo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.compose.AsyncImage
import coil.request.SuccessResult
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoCache.findLogoUrl
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoCache.logos
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.general.ImageUrls
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("CheckResult")
@Composable
fun ClubLogoComponent(
    modifier: Modifier = Modifier,
    data: ClubLogoData,
    size: ClubLogoSize,
    color: Int = UefaTheme.images.placeholders.clubLogo,
) {
    // Alternate URLs win whenever they are non-empty; acquire repeats this same choice so both
    // compute the same cache key.
    val urls = if (data.imageUrlsAlt.isNotEmpty()) data.imageUrlsAlt else data.originalUrls
    val key = urls.getKeyForSize(size)
    // Saveable state keeps the resolved URL across recreation; until acquire finishes it holds the
    // cached value, which may be null, leaving the placeholder color shown.
    val url = rememberSaveable { mutableStateOf(findLogoUrl(key)) }
    val context = LocalContext.current
    // Keyed on data only, so a new club restarts resolution while a change of size alone does not.
    LaunchedEffect(data) { url.value = acquire(data, context, size) }
    val imageRequest = context.imageRequestBuilder().apply {
        data(url.value)
        placeholder(color)
        error(color)
        fallback(color)
        crossfade(300)
        memoryCacheKey(url.value)
    }.build()
    AsyncImage(
        modifier = modifier,
        contentDescription = null,
        model = imageRequest
    )
}

private suspend fun acquire(
    data: ClubLogoData,
    context: Context,
    size: ClubLogoSize
): String? {
    val urls = if (data.imageUrlsAlt.isNotEmpty()) data.imageUrlsAlt else data.originalUrls
    val key = urls.getKeyForSize(size)
    val savedUrlFromCache = mutableStateOf(findLogoUrl(key))
    // Only a null or empty cached value starts probing; a cached URL is returned as is.
    if (savedUrlFromCache.value.isNullOrEmpty()) {
        val logoUrl = withContext(Dispatchers.Default) {
            getLogoUrl(context, size, urls)
        }
        // A failed probe or a null key stores nothing, so null is returned and the next call
        // probes again.
        if (logoUrl != null && key != null) {
            logos += (key to logoUrl)
            savedUrlFromCache.value = logoUrl
        }
    }
    return savedUrlFromCache.value
}

private suspend fun getLogoUrl(
    context: Context,
    size: ClubLogoSize,
    urls: ImageUrls
): String? {
    // The requested size is tried first, then the others; for M with a null medium, large is
    // probed before small.
    val urlsPriority = when (size) {
        ClubLogoSize.L -> {
            listOf(
                urls.large,
                urls.medium,
                urls.small
            )
        }
        ClubLogoSize.M -> {
            listOf(
                urls.medium,
                urls.large,
                urls.small
            )
        }
        ClubLogoSize.S -> {
            listOf(
                urls.small,
                urls.medium,
                urls.large
            )
        }
    }
    return pickUrl(context, urlsPriority)
}

private suspend fun pickUrl(context: Context, list: List<String?>): String? {
    // Null entries are dropped and the first URL that loads wins; if none loads, or the list is
    // empty, null is returned.
    for (url in list.filterNotNull()) if (withContext(Dispatchers.Default) { exists(context, url) }) return url
    return null
}

private suspend fun exists(context: Context, url: String): Boolean {
    val request = context.imageRequestBuilder()
        .data(url).allowHardware(enable = false)
        .build()
    var exists = true
    when (val result = Coil.imageLoader(context).execute(request)) {
        is SuccessResult -> {
            val bitmap = (result.drawable as BitmapDrawable).bitmap
            // A successful load counts only if the bitmap is wider than one pixel, so a
            // 1-pixel-wide image is treated as missing; any non-success result also gives false.
            exists = bitmap.width > 1
        }
        else -> exists = false
    }
    return exists
}
