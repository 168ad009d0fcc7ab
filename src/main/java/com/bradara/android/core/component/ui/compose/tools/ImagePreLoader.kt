/*
 * Preloads images into Coil's caches through the loader from AvatarImageLoader, using each URL, or
 * each resource id as a string, as the placeholder memory cache key. One overload runs the
 * requests one after another and reports whether every result produced a drawable. The other
 * attaches listeners that write into a shared list of flags, one per request, and fires the
 * callback once every flag is true.
 */
package com.bradara.android.core.component.ui.compose.tools

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import kotlin.coroutines.cancellation.CancellationException

object ImagePreLoader {

    /**
     * Each execute call suspends until its request finishes, so the requests run in sequence
     * rather than in parallel.
     */
    suspend fun preload(
        context: Context,
        urls: ArrayList<String>,
    ): Boolean {
        val requestCompletes = arrayListOf<ImageResult>()
        try {
            urls.forEach {
                AvatarImageLoader.getImageLoader(context).execute(
                    imageRequestBuilder(context).apply {
                        placeholderMemoryCacheKey(it)
                        data(it)
                    }.build(),
                ).also {
                    requestCompletes.add(it)
                }
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working; any other exception makes the
            // method return false.
            if (e is CancellationException) throw e
            return false
        }

        // True only if every gathered result has a drawable. An empty list gives true. If an
        // exception stops the loop, the result is false.
        return requestCompletes.all { it.drawable != null }
    }

    suspend fun preload(
        context: Context,
        urls: List<String>,
        resId: List<Int>,
        callback: () -> Unit,
    ) {
        // Each flag starts false and only turns true when its request ends in success or error.
        val completeETA = SnapshotStateList<Boolean>()
        // One completion flag per request: url requests first, then resource requests.
        repeat(urls.size + resId.size) { completeETA.add(false) }

        urls.forEachIndexed { index, url ->
            AvatarImageLoader.getImageLoader(context).execute(
                imageRequestBuilder(context).apply {
                    placeholderMemoryCacheKey(url)
                    data(url)
                    listener(ImagePreloadListener { completed ->
                        completeETA[index] = completed
                        runIfAllLoaded(completeETA, callback)
                    })
                }.build(),
            )
        }

        resId.forEachIndexed { index, id ->
            val key = urls.size + index
            AvatarImageLoader.getImageLoader(context).execute(
                imageRequestBuilder(context).apply {
                    placeholderMemoryCacheKey(id.toString())
                    data(id)
                    listener(ImagePreloadListener { completed ->
                        completeETA[key] = completed
                        runIfAllLoaded(completeETA, callback)
                    })
                }.build(),
            )
        }
    }

    /**
     * Error counts as finished just like success, so a failed image still lets the callback fire.
     */
    class ImagePreloadListener(
        private val onResult: (Boolean) -> Unit,
    ) : ImageRequest.Listener {

        // Triggered when the image request starts.
        override fun onStart(request: ImageRequest) {
            onResult(false)
        }

        // Triggered when the image request is cancelled.
        override fun onCancel(request: ImageRequest) {
            onResult(false)
        }

        // Triggered when the request fails.
        override fun onError(request: ImageRequest, result: ErrorResult) {
            onResult(true)
        }

        // Triggered when the request is successful.
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            onResult(true)
        }
    }

    private fun runIfAllLoaded(
        completeState: SnapshotStateList<Boolean>,
        callback: () -> Unit,
    ) {
        // Only the listeners call this, so if both lists are empty no request runs and the
        // callback is never invoked.
        if (completeState.all { it }) callback()
    }
}
