/*
 * Builds hidden map overlays for a batch of routes. For each route it adds a dotted geodesic
 * polygon outline, an optional text label rendered from a layout into a marker icon, and icon
 * markers for the route's marker points. These are grouped into one Perimeters per route. The
 * whole batch is then appended to fragment.perimetersOptions as a single PerimetersOptions. Every
 * overlay is created invisible, and updatePerimetersVisibility, called last, decides what to show.
 */
package com.bradara.feature.map.presentation.views.map

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.bradara.feature.map.domain.models.Route
import com.bradara.feature.map.presentation.extensions.tintDrawable
import com.bradara.feature.map.presentation.extensions.viewToBitmap
import com.bradara.uel.R
import java.util.Locale

class DrawRoutesObserver(private val fragment: MainMapFragment) :
    Function1<List<Route>, Unit> {

    override fun invoke(routes: List<com.bradara.feature.map.domain.models.Route>) {
        val perimeters = arrayListOf<Perimeters>()
        routes.forEach {
            // The vertices follow the order of routePoints, and the polygon closes from the last
            // point back to the first.
            val polygonOptions = PolygonOptions()
            it.routePoints.forEach { point ->
                polygonOptions.add(
                    LatLng(point.lat, point.lng)
                )
            }
            // A dot followed by a 16 px gap, repeated along the outline.
            val pattern = listOf(
                Dot(),
                Gap(16f)
            )
            // The route's fillColor string sets the stroke colour. toColorInt throws
            // IllegalArgumentException on a string it cannot parse, which aborts the whole batch.
            polygonOptions.strokeColor(
                it.fillColor.toColorInt()
            )

            polygonOptions.strokePattern(pattern)
            polygonOptions.strokeWidth(8F)
            polygonOptions.geodesic(true)
            val perimeter = mutableListOf<Polygon>()
            // Hidden here so no outline flashes on screen before updatePerimetersVisibility runs.
            polygonOptions.visible(false)
            perimeter.add(
                fragment.map.addPolygon(polygonOptions)
            )
            // A label needs both label coordinates and labelText. Otherwise label is null and the
            // Perimeters entry has no label marker.
            val label = if (it.labelPoint?.lat != null && it.labelPoint.lng != null) {
                if (it.labelText != null) {
                    // Inflated with no parent because the view is only drawn into a bitmap and
                    // never attached to a hierarchy.
                    val view = LayoutInflater.from(fragment.context).inflate(
                        R.layout.routes_label_perimeter,
                        null
                    ).apply {
                        isVisible = false
                    }
                    view.findViewById<TextView>(R.id.text_label).apply {
                        setTextColor(Color.WHITE)
                        text = it.labelText
                        val backgroundDrawable: Drawable = background
                        // Tints the label's background with the route colour so the label matches
                        // its outline.
                        backgroundDrawable.tintDrawable(it.fillColor.toColorInt(), false)
                    }
                    val bitmap = view.viewToBitmap(fragment.activity)
                    val options =
                        MarkerOptions().visible(false)
                            .position(LatLng(it.labelPoint.lat, it.labelPoint.lng))
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    // The returned marker, possibly null, is the value of this branch and becomes
                    // the route's label.
                    fragment.map.addMarker(options)


                } else {
                    null
                }
            } else {
                null
            }
            val markers = arrayListOf<Marker>()
            it.markerPoints.forEach { point ->
                if (point.type != null && point.angle != null) {
                    // Builds the drawable name from type and angle. For example, type "Arrow" with
                    // angle 90 gives "arrow90". A point missing either value gets no marker.
                    val iconName = (point.type.lowercase(Locale.ROOT) + point.angle)
                        .lowercase(Locale.ROOT)
                    val resourceString = "@drawable/$iconName"
                    // Looks the drawable up by name in the app's own package.
                    val resourceId =
                        fragment.context?.resources?.getIdentifier(
                            resourceString,
                            null,
                            fragment.context?.packageName
                        )
                    val bitmap = resourceId?.let {
                        BitmapFactory.decodeResource(
                            fragment.context?.resources,
                            it
                        )
                    }
                    val options =
                        MarkerOptions().visible(false)
                            .position(LatLng(point.lat, point.lng))
                            .icon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
                    // Only markers the map actually returned are kept for this route.
                    fragment.map.addMarker(options)?.let { marker ->
                        markers.add(marker)
                    }
                }

            }
            // Copies the markers so later changes to the local list cannot reach the stored
            // Perimeters.
            perimeters.add(Perimeters(markers.toList(), perimeter, label))
        }
        fragment.perimetersOptions.add(PerimetersOptions(perimeters))
        fragment.updatePerimetersVisibility()
    }
}
