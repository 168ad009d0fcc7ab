package com.bradara.feature.core.ads

import com.bradara.feature.core.ads.models.Sponsor
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The sponsor service. Null arguments are left out of the query.
 */
interface ISponsorServiceApi {

    /**
     * The sponsors of the competitions and phases in [competitions] ("UCL:TOURNAMENT,...").
     */
    @GET("v1/sponsors")
    suspend fun getSponsors(
        @Query("competitions") competitions: String,
        @Query("tags") tags: String?,
        @Query("language") language: String?,
        @Query("platform") platform: Platform,
        @Query("country") country: String?,
    ): NetworkResponse<List<Sponsor>, Unit>

    enum class Platform {
        ANDROID,
    }
}
