package com.bradara.feature.map.presentation.views.map

/**
 * The kinds of routes drawn on the map: walking routes and closed roads.
 */
enum class RoutesType {
    WALKING,
    CLOSED
}
