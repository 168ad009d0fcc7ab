package com.bradara.feature.map.domain.models

/**
 * What a featured place entry opens: a category of places or a single place (POI).
 */
enum class FeaturedPlaceType {
    Category,
    POI
}
