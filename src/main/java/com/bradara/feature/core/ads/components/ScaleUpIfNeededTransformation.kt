/*
 * Coil transformation that scales bitmaps narrower than targetWidth up to exactly that width,
 * keeping their aspect ratio; all other bitmaps are returned unchanged.
 */
package com.bradara.feature.core.ads.components

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

internal class ScaleUpIfNeededTransformation(private val targetWidth: Float) : Transformation {

    /**
     * Putting the width in the key keeps cached results for different widths apart.
     */
    override val cacheKey: String = "scaleUpIfNeededTransformation$targetWidth"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        var scaledBitmap = input

        // Images narrower than the target width are scaled up, keeping their aspect ratio.
        if (scaledBitmap.width.toFloat() < targetWidth) {
            // Example: a 50 x 20 bitmap with a target of 105 becomes 105 x 42, without filtering.
            scaledBitmap = Bitmap.createScaledBitmap(
                scaledBitmap,
                targetWidth.toInt(),
                (targetWidth / scaledBitmap.width * scaledBitmap.height).toInt(),
                false,
            )
        }

        return scaledBitmap
    }
}
