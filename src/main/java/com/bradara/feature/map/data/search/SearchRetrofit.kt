package com.bradara.feature.map.data.search

import com.bradara.feature.map.data.search.dto.SearchResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The map service's place search: the places that match a text, in a language and a country.
 */
interface SearchRetrofit {
    /**
     * The error body type is Unit; only success responses carry data.
     */
    @GET("/search")
    suspend fun search(
        @Query("query") query: String,
        @Query("language") language: String,
        @Query("country") country: String
    ): NetworkResponse<SearchResponse, Unit>
}
