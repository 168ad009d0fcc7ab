package com.bradara.feature.map.data.pois

import com.bradara.feature.map.domain.models.POI
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The map service's places: the places of a city with the given tags and categories.
 */
interface POIRetrofit {
    /**
     * The error body type is Unit; only success responses carry data.
     */
    @GET("/pois")
    suspend fun getPOIs(
        @Query("city") cityId: String,
        @Query("tags") tags: String,
        @Query("categories") categories: List<String>
    ): NetworkResponse<List<POI>, Unit>
}
