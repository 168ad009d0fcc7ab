/*
 * Pairs a Google Maps Marker with its category, selection flag and optional id.
 */
package com.bradara.feature.map.presentation.views.map

import com.google.android.gms.maps.model.Marker

data class MapMarker(
    val marker: Marker,

    val category: String,

    var isSelected: Boolean = false,

    val markerId: String? = null,

    val normalSize: Boolean = false
)
