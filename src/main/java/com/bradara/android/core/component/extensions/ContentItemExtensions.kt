/*
 * Converts an infographic content item into single match image data. The result is null when the
 * item has no infographic, or when the infographic lacks a url, height or width.
 */
package com.bradara.android.core.component.extensions

import com.bradara.android.core.component.ui.imageview.AspectRatioImageViewModelImpl
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.SingleMatchImageData
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.models.InfographicContentItem

fun InfographicContentItem.toSingleMatchImageData(environment: Environment): SingleMatchImageData? =
    infographic?.let {
        val imageUrl = it.imageUrl
        val imageHeight = it.height
        val imageWidth = it.width
        // Only images with a url and known dimensions can be shown
        val aspectRatioImageData = if (imageUrl != null && imageHeight != null && imageWidth != null) {
            AspectRatioImageViewModelImpl(
                imageUrl = imageUrl,
                height = imageHeight,
                width = imageWidth
            )
        } else null
        // Here imageUrl is already known to be non-null. The photo id comes from the infographic,
        // while the caption comes from the content item itself.
        aspectRatioImageData?.let { imageData ->
            SingleMatchImageData(
                aspectRatioImageViewModel = imageData,
                imageUrl = imageUrl,
                photoId = it.id,
                caption = caption
            )
        }
    }
