package com.bradara.feature.hls.api.source

import com.bradara.feature.hls.api.IHybridLanguageServiceApi
import com.haroldadmin.cnradapter.NetworkResponse
import javax.inject.Singleton

/**
 * Loads the texts of one language from the hybrid language service.
 */
@Singleton
internal class HybridLanguageRemoteDataSource(
    val hlsApiClient: IHybridLanguageServiceApi
) {
    /**
     * The texts of the language by competition code and text key; a failed request or a
     * non-success response gives a failure.
     */
    suspend fun loadTranslations(languageCode: String): Result<Map<String, Map<String, String>>> =
        runCatching {
            when (val response = hlsApiClient.getTranslations(languageCode)) {
                is NetworkResponse.Success -> response.body
                else -> throw IllegalStateException("No translations for $languageCode")
            }
        }
}
