package com.bradara.gaminghub.core.library.api

import retrofit2.http.GET
import retrofit2.http.Query

/** The sponsor service as the hub reads it: the raw JSON array of the sponsors for a key and tag. */
interface GamingHubSponsorsApiInterface {
    @GET("v1/sponsors")
    suspend fun sponsors(
        @Query("competitions") competitions: String,
        @Query("tags") tags: String,
    ): String
}
