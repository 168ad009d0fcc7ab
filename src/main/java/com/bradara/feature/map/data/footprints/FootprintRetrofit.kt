/*
 * Retrofit endpoint for GET /footprints, wrapping the DTO list, or an error body typed as Unit, in
 * NetworkResponse.
 */
package com.bradara.feature.map.data.footprints

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.map.data.footprints.dto.FootprintDto

import retrofit2.http.GET

interface FootprintRetrofit {
    @GET("/footprints")
    suspend fun getFootprints(): NetworkResponse<List<FootprintDto>, Unit>
}
