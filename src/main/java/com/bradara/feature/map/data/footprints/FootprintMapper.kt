/*
 * Turns footprint DTOs into domain Footprint objects, keeping input order and building one
 * Footprint per DTO. For each entry it copies the location and the bounds corners, downloads the
 * footprint image from its URL and passes it through resizeBitmap. A failed download or decode
 * leaves that footprint's image null rather than dropping the entry. The download is blocking
 * network I/O on the calling thread; FootprintRepositoryImpl calls toFootprints inside
 * Dispatchers.IO.
 */
package com.bradara.feature.map.data.footprints

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import com.google.android.gms.maps.model.LatLng
import com.bradara.feature.map.data.footprints.dto.FootprintDto

import java.net.URL

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FootprintMapper @Inject constructor() {

    fun toFootprints(
        footprintDtoList: List<FootprintDto>
    ): ArrayList<com.bradara.feature.map.domain.models.Footprint> {
        val footprintResults =
            ArrayList<com.bradara.feature.map.domain.models.Footprint>()
        footprintDtoList.forEach { result ->
            val location = LatLng(result.location.lat, result.location.lng)
            // Built from south and west, while the lower-right value below uses north and east.
            val upperLeftBoundCorner =
                LatLng(result.bounds.south, result.bounds.west)
            val lowerRightBoundCorner =
                LatLng(result.bounds.north, result.bounds.east)
            var resizedImage: Bitmap? = null
            // A null result from decodeStream fails the non-null parameter check of resizeBitmap,
            // so it lands in the empty catch just like a network error, and resizedImage stays
            // null.
            try {
                val image = URL(result.footprintImage).openStream().use { BitmapFactory.decodeStream(it) }
                resizedImage = resizeBitmap(image)
            } catch (exception: Exception) {}
            footprintResults.add(
                com.bradara.feature.map.domain.models.Footprint(
                    location,
                    upperLeftBoundCorner,
                    lowerRightBoundCorner,
                    resizedImage
                )
            )
        }
        // An empty DTO list gives an empty list.
        return footprintResults
    }

    /**
     * Images over 1,000,000 pixels whose longer side is over 3150 px get that side set to 3150 px,
     * keeping aspect ratio. Other images are returned as is. For example, 4000x2000 becomes
     * 3150x1575, while 1200x900 stays as it is.
     */
    fun resizeBitmap(image: Bitmap): Bitmap {
        val sizeLimit = 1000000
        // Both limits must be exceeded: a 3200x300 image has only 960,000 pixels and is returned
        // unchanged.
        if (image.width * image.height > sizeLimit && maxOf(image.width, image.height) > 3150) {
            Timber.d("RESIZING BITMAP")
            val maxDimensionValue = 3150
            val maxDimension = maxDimensionValue.toFloat()
            // Calculate the new dimensions
            val newWidth: Int
            val newHeight: Int
            // Dividing both sides by the same value makes this the same as width >= height, so a
            // square image takes the width branch.
            if (image.width.toFloat() / maxDimension >= image.height.toFloat() / maxDimension) {
                newWidth = maxDimension.toInt()
                newHeight = (maxDimension / image.width * image.height).toInt()
            } else {
                newHeight = maxDimension.toInt()
                // Example: 2000x4000 takes this branch, so newHeight is 3150 and newWidth is 3150
                // / 4000 * 2000 = 1575; the float result is truncated by toInt.
                newWidth = (maxDimension / image.height * image.width).toInt()
            }

            // Create the new Bitmap object
            val outputImage = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)

            // Calculate the scaling factor
            val scaleX = newWidth.toFloat() / image.width
            val scaleY = newHeight.toFloat() / image.height

            // Set up the transformation matrix
            val pivotX = newWidth.toFloat() / 2
            val pivotY = newHeight.toFloat() / 2
            val scalingMatrix = Matrix()
            scalingMatrix.setScale(scaleX, scaleY, pivotX, pivotY)
            val canvas = Canvas(outputImage)
            canvas.setMatrix(scalingMatrix)
            // The source is drawn centered on the pivot and scaled about that pivot, so its left
            // edge lands at pivotX - newWidth / 2 = 0 and the whole image fills the output
            // exactly.
            canvas.drawBitmap(image, pivotX - image.width/2, pivotY - image.height/2, Paint(Paint.FILTER_BITMAP_FLAG))

            return outputImage
        } else {
            Timber.d("NOT RESIZING BITMAP")
        }
        return image
    }
}
