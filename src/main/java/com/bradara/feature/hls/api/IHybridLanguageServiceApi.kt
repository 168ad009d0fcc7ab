package com.bradara.feature.hls.api

import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The hybrid language service: all texts of one language, by competition code (or "generic") and
 * then by text key.
 */
interface IHybridLanguageServiceApi {
    @GET("{language}.json")
    suspend fun getTranslations(
        @Path("language") language: String
    ): NetworkResponse<Map<String, Map<String, String>>, Unit>
}
