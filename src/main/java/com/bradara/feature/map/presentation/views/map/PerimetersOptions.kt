/*
 * Groups the Perimeters objects that make up one set of map perimeters.
 */
package com.bradara.feature.map.presentation.views.map

data class PerimetersOptions(
    val perimeters : List<Perimeters>
)
