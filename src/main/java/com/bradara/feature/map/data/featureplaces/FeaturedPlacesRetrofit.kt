package com.bradara.feature.map.data.featureplaces

import com.bradara.feature.map.data.featureplaces.featuredplaces.dto.CategoryDto
import com.bradara.feature.map.domain.models.FeaturedPlaceDetail
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The map service's featured places: the categories and places shown in the featured list, and
 * the detail of one place.
 */
interface FeaturedPlacesRetrofit {
    /**
     * The error body type is Unit; only success responses carry data.
     */
    @GET("/categories")
    suspend fun getCategories(
        @Query("language") language: String,
        @Query("nation") nation: String
    ): NetworkResponse<List<CategoryDto>, Unit>

    @GET("/place")
    suspend fun getFeaturedPlaceDetail(
        @Query("place_id") placeId: String,
        @Query("language") language: String
    ): NetworkResponse<FeaturedPlaceDetail, Unit>
}
