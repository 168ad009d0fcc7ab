package com.bradara.feature.map.data.routes

import com.bradara.feature.map.data.routes.dto.RouteDto
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The map service's routes (walking routes, closed roads, perimeters) of a city.
 */
interface RoutesRetrofit {
    /**
     * The error body type is Unit; only success responses carry data.
     */
    @GET("/routes")
    suspend fun getRoutes(
        @Query("city") cityId: String,
        @Query("competition") competitionId: String,
        @Query("language") language: String
    ): NetworkResponse<List<RouteDto>, Unit>
}
