package com.bradara.feature.map.data.featureplaces.featuredplaces.dto

import com.bradara.feature.map.domain.models.Category
import com.bradara.feature.map.domain.models.FeaturedPlaceType
import com.bradara.feature.map.domain.models.Location
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A featured list entry as the service sends it. Title, category and type may be missing; such
 * entries can't be shown and are dropped by convertCategories.
 */
@JsonClass(generateAdapter = true)
data class CategoryDto(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "location")
    val location: Location? = null,
    @Json(name = "place_id")
    val placeId: String? = null,
    @Json(name = "type")
    val type: FeaturedPlaceType? = null
)

/**
 * Maps the entries of the featured list to categories, keeping their order and leaving out the
 * entries without title, category or type.
 */
fun convertCategories(categories: List<CategoryDto>): List<Category> =
    categories.mapNotNull { dto ->
        val title = dto.title ?: return@mapNotNull null
        val category = dto.category ?: return@mapNotNull null
        val type = dto.type ?: return@mapNotNull null
        Category(
            title = title,
            category = category,
            location = dto.location,
            placeId = dto.placeId,
            type = type
        )
    }
