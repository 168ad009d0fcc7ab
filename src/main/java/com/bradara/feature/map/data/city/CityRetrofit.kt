package com.bradara.feature.map.data.city

import com.bradara.feature.map.data.city.dto.CityDto
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The map service's city endpoint: the name and the bounds of a host city.
 */
interface CityRetrofit {
    /**
     * The error body type is Unit; only success responses carry data.
     */
    @GET("/city")
    suspend fun getCityPoints(@Query("city") cityId: String): NetworkResponse<CityDto, Unit>
}
