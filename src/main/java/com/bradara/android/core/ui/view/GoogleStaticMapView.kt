/*
 * Builds a Google Static Maps request for a latitude and longitude once the view is laid out, and
 * loads the image into this view through Picasso. The view's size is halved and then requested at
 * scale 2, so the image comes back at roughly the view's pixel size. Centre crop covers any
 * remainder. unbind cancels a pending load and clears the drawable.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bradara.android.core.picasso.PicassoProvider
import java.util.Locale

/**
 * Shows a static map image of a location, sized to the view.
 */
class GoogleStaticMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun displayLocation(apiKey: String, latitude: Double, longitude: Double, showMarker: Boolean) {
        // The map is requested at the view's size, which is only known after layout.
        post {
            // A view that still has no size when the posted block runs gets no request at all.
            if (width <= 0 || height <= 0) return@post
            // Locale.US keeps a dot as the decimal separator. %f prints six decimals, for example
            // "48.137154,11.576124".
            val location = String.format(Locale.US, "%f,%f", latitude, longitude)
            val builder = Uri.parse(STATIC_MAP_URL).buildUpon()
                .appendQueryParameter("center", location)
                .appendQueryParameter("zoom", ZOOM)
                .appendQueryParameter("size", "${width / SCALE}x${height / SCALE}")
                .appendQueryParameter("scale", SCALE.toString())
                .appendQueryParameter("key", apiKey)
            if (showMarker) {
                // The marker uses the same coordinates as the map centre.
                builder.appendQueryParameter("markers", location)
            }
            PicassoProvider.with(context).load(builder.build()).into(this)
        }
    }

    fun unbind() {
        PicassoProvider.with(context).cancelRequest(this)
        setImageDrawable(null)
    }

    private companion object {
        const val STATIC_MAP_URL = "https://maps.googleapis.com/maps/api/staticmap"
        const val ZOOM = "15"
        const val SCALE = 2
    }
}
